/*
 * Plain holder for what one band reports it can do: 46 boolean capability flags, one alarmCount
 * and the band key dId. Values get in through the 48-argument constructor, through setters, or by
 * writing the public fields directly. None of these paths validates or derives anything, so no
 * field is kept in step with another.
 */
package com.solmeza.multi.nativedatabase;

/**
 * Function table of a band in FUNCTION_INFOS, one row per dId; each flag says whether the band
 * supports that function, alarmCount is how many alarms it holds and notice is true when any
 * message notification is supported.
 */
public class FunctionInfos {

    /**
     * Primitive long: the no-arg constructor leaves it 0, so the key has to be assigned before the
     * object refers to a real row.
     */
    public long dId;
    /**
     * Every flag is a primitive boolean, so a flag that was never set reads false. That looks the
     * same as an explicit false, and code reading an instance cannot tell the two apart.
     */
    public boolean stepCalculation;
    public boolean sleepMonitor;
    public boolean singleSport;
    public boolean realtimeData;
    public boolean deviceUpdate;
    public boolean heartRate;
    public boolean ancs;
    /**
     * Plain int with no bounds check. It is never compared with the alarm type flags below, so
     * alarmCount 0 together with alarmWakeUp true, or a negative count, is stored as given.
     */
    public int alarmCount;
    public boolean alarmWakeUp;
    public boolean alarmSleep;
    public boolean alarmSport;
    public boolean alarmMedicine;
    public boolean alarmDating;
    public boolean alarmParty;
    public boolean alarmMetting;
    public boolean alarmCustom;
    public boolean bleControlTakePhoto;
    public boolean bleControlMusic;
    public boolean calling;
    public boolean callingContact;
    public boolean callingNum;
    public boolean noticeMessage;
    /**
     * Stored like the other flags, not computed from the notice fields around it. Calling
     * setNoticeEmail(true) leaves notice unchanged, so keeping it in line with the per-channel
     * flags is up to whoever fills the object.
     */
    public boolean notice;
    public boolean noticeEmail;
    public boolean noticeQQ;
    public boolean noticeWeixin;
    public boolean noticeSinaWeibo;
    public boolean noticeFacebook;
    public boolean noticeTwitter;
    public boolean whatsapp;
    public boolean messengre;
    public boolean instagram;
    public boolean linked_in;
    public boolean sedentariness;
    public boolean antilost;
    public boolean onetouchCalling;
    public boolean findPhone;
    public boolean findDevice;
    public boolean defaultConfig;
    public boolean upHandGestrue;
    public boolean staticHR;
    public boolean doNotDisturb;
    public boolean displayMode;
    public boolean heartRateMonitor;
    public boolean tipInfoContact;
    public boolean tipInfoNum;
    public boolean tipInfoContent;

    /**
     * Leaves dId and alarmCount 0 and every flag false; fields are then filled through setters or
     * by writing the public fields.
     */
    public FunctionInfos() {
    }

    /**
     * Arguments are positional in field declaration order: dId first, stepCalculation through ancs
     * as positions two to eight, alarmCount ninth, then the remaining flags ending with
     * tipInfoContent. Since 46 of the 48 parameters are boolean, swapping two flags still
     * compiles. A change to this list has to be matched at every call site argument by argument.
     */
    public FunctionInfos(long dId, boolean stepCalculation, boolean sleepMonitor, boolean singleSport, boolean realtimeData, boolean deviceUpdate, boolean heartRate, boolean ancs, int alarmCount, boolean alarmWakeUp, boolean alarmSleep, boolean alarmSport, boolean alarmMedicine, boolean alarmDating, boolean alarmParty, boolean alarmMetting, boolean alarmCustom, boolean bleControlTakePhoto, boolean bleControlMusic, boolean calling, boolean callingContact, boolean callingNum, boolean noticeMessage, boolean notice, boolean noticeEmail, boolean noticeQQ, boolean noticeWeixin, boolean noticeSinaWeibo, boolean noticeFacebook, boolean noticeTwitter, boolean whatsapp, boolean messengre, boolean instagram, boolean linked_in, boolean sedentariness, boolean antilost, boolean onetouchCalling, boolean findPhone, boolean findDevice, boolean defaultConfig, boolean upHandGestrue, boolean staticHR, boolean doNotDisturb, boolean displayMode, boolean heartRateMonitor, boolean tipInfoContact, boolean tipInfoNum, boolean tipInfoContent) {
        this.dId = dId;
        this.stepCalculation = stepCalculation;
        this.sleepMonitor = sleepMonitor;
        this.singleSport = singleSport;
        this.realtimeData = realtimeData;
        this.deviceUpdate = deviceUpdate;
        this.heartRate = heartRate;
        this.ancs = ancs;
        // The only int argument. A call that shifts the boolean arguments across this position
        // fails to compile, but a shift that stays among the flags after it does not.
        this.alarmCount = alarmCount;
        this.alarmWakeUp = alarmWakeUp;
        this.alarmSleep = alarmSleep;
        this.alarmSport = alarmSport;
        this.alarmMedicine = alarmMedicine;
        this.alarmDating = alarmDating;
        this.alarmParty = alarmParty;
        this.alarmMetting = alarmMetting;
        this.alarmCustom = alarmCustom;
        this.bleControlTakePhoto = bleControlTakePhoto;
        this.bleControlMusic = bleControlMusic;
        this.calling = calling;
        this.callingContact = callingContact;
        this.callingNum = callingNum;
        this.noticeMessage = noticeMessage;
        // Copied as passed, with no link to the per-channel values in the neighbouring arguments.
        this.notice = notice;
        this.noticeEmail = noticeEmail;
        this.noticeQQ = noticeQQ;
        this.noticeWeixin = noticeWeixin;
        this.noticeSinaWeibo = noticeSinaWeibo;
        this.noticeFacebook = noticeFacebook;
        this.noticeTwitter = noticeTwitter;
        this.whatsapp = whatsapp;
        this.messengre = messengre;
        this.instagram = instagram;
        this.linked_in = linked_in;
        this.sedentariness = sedentariness;
        this.antilost = antilost;
        this.onetouchCalling = onetouchCalling;
        this.findPhone = findPhone;
        this.findDevice = findDevice;
        this.defaultConfig = defaultConfig;
        this.upHandGestrue = upHandGestrue;
        this.staticHR = staticHR;
        this.doNotDisturb = doNotDisturb;
        this.displayMode = displayMode;
        this.heartRateMonitor = heartRateMonitor;
        this.tipInfoContact = tipInfoContact;
        this.tipInfoNum = tipInfoNum;
        this.tipInfoContent = tipInfoContent;
    }

    /**
     * Getters use the get prefix even for booleans, such as getAncs rather than isAncs; each
     * simply returns the field.
     */
    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getStepCalculation() {
        return stepCalculation;
    }

    public void setStepCalculation(boolean stepCalculation) {
        this.stepCalculation = stepCalculation;
    }

    public boolean getSleepMonitor() {
        return sleepMonitor;
    }

    public void setSleepMonitor(boolean sleepMonitor) {
        this.sleepMonitor = sleepMonitor;
    }

    public boolean getSingleSport() {
        return singleSport;
    }

    public void setSingleSport(boolean singleSport) {
        this.singleSport = singleSport;
    }

    public boolean getRealtimeData() {
        return realtimeData;
    }

    public void setRealtimeData(boolean realtimeData) {
        this.realtimeData = realtimeData;
    }

    public boolean getDeviceUpdate() {
        return deviceUpdate;
    }

    public void setDeviceUpdate(boolean deviceUpdate) {
        this.deviceUpdate = deviceUpdate;
    }

    public boolean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(boolean heartRate) {
        this.heartRate = heartRate;
    }

    public boolean getAncs() {
        return ancs;
    }

    public void setAncs(boolean ancs) {
        this.ancs = ancs;
    }

    /**
     * Returns the stored count as is, including zero or negative values; nothing clamps it to the
     * alarm flags.
     */
    public int getAlarmCount() {
        return alarmCount;
    }

    /**
     * Assigns without checking against alarmWakeUp, alarmSleep or the other alarm type flags.
     */
    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public boolean getAlarmWakeUp() {
        return alarmWakeUp;
    }

    public void setAlarmWakeUp(boolean alarmWakeUp) {
        this.alarmWakeUp = alarmWakeUp;
    }

    public boolean getAlarmSleep() {
        return alarmSleep;
    }

    public void setAlarmSleep(boolean alarmSleep) {
        this.alarmSleep = alarmSleep;
    }

    public boolean getAlarmSport() {
        return alarmSport;
    }

    public void setAlarmSport(boolean alarmSport) {
        this.alarmSport = alarmSport;
    }

    public boolean getAlarmMedicine() {
        return alarmMedicine;
    }

    public void setAlarmMedicine(boolean alarmMedicine) {
        this.alarmMedicine = alarmMedicine;
    }

    public boolean getAlarmDating() {
        return alarmDating;
    }

    public void setAlarmDating(boolean alarmDating) {
        this.alarmDating = alarmDating;
    }

    public boolean getAlarmParty() {
        return alarmParty;
    }

    public void setAlarmParty(boolean alarmParty) {
        this.alarmParty = alarmParty;
    }

    public boolean getAlarmMetting() {
        return alarmMetting;
    }

    public void setAlarmMetting(boolean alarmMetting) {
        this.alarmMetting = alarmMetting;
    }

    public boolean getAlarmCustom() {
        return alarmCustom;
    }

    public void setAlarmCustom(boolean alarmCustom) {
        this.alarmCustom = alarmCustom;
    }

    public boolean getBleControlTakePhoto() {
        return bleControlTakePhoto;
    }

    public void setBleControlTakePhoto(boolean bleControlTakePhoto) {
        this.bleControlTakePhoto = bleControlTakePhoto;
    }

    public boolean getBleControlMusic() {
        return bleControlMusic;
    }

    public void setBleControlMusic(boolean bleControlMusic) {
        this.bleControlMusic = bleControlMusic;
    }

    public boolean getCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean getCallingContact() {
        return callingContact;
    }

    public void setCallingContact(boolean callingContact) {
        this.callingContact = callingContact;
    }

    public boolean getCallingNum() {
        return callingNum;
    }

    public void setCallingNum(boolean callingNum) {
        this.callingNum = callingNum;
    }

    public boolean getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(boolean noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    /**
     * Reads only the stored notice field; it does not inspect noticeMessage, noticeEmail or any
     * other per-channel flag.
     */
    public boolean getNotice() {
        return notice;
    }

    /**
     * Changing notice here does not touch any per-channel flag, and changing those flags does not
     * touch notice.
     */
    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean getNoticeEmail() {
        return noticeEmail;
    }

    public void setNoticeEmail(boolean noticeEmail) {
        this.noticeEmail = noticeEmail;
    }

    public boolean getNoticeQQ() {
        return noticeQQ;
    }

    public void setNoticeQQ(boolean noticeQQ) {
        this.noticeQQ = noticeQQ;
    }

    public boolean getNoticeWeixin() {
        return noticeWeixin;
    }

    public void setNoticeWeixin(boolean noticeWeixin) {
        this.noticeWeixin = noticeWeixin;
    }

    public boolean getNoticeSinaWeibo() {
        return noticeSinaWeibo;
    }

    public void setNoticeSinaWeibo(boolean noticeSinaWeibo) {
        this.noticeSinaWeibo = noticeSinaWeibo;
    }

    public boolean getNoticeFacebook() {
        return noticeFacebook;
    }

    public void setNoticeFacebook(boolean noticeFacebook) {
        this.noticeFacebook = noticeFacebook;
    }

    public boolean getNoticeTwitter() {
        return noticeTwitter;
    }

    public void setNoticeTwitter(boolean noticeTwitter) {
        this.noticeTwitter = noticeTwitter;
    }

    public boolean getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

    public boolean getMessengre() {
        return messengre;
    }

    public void setMessengre(boolean messengre) {
        this.messengre = messengre;
    }

    public boolean getInstagram() {
        return instagram;
    }

    public void setInstagram(boolean instagram) {
        this.instagram = instagram;
    }

    /**
     * The accessor names keep the underscore from the field name exactly as written.
     */
    public boolean getLinked_in() {
        return linked_in;
    }

    public void setLinked_in(boolean linked_in) {
        this.linked_in = linked_in;
    }

    public boolean getSedentariness() {
        return sedentariness;
    }

    public void setSedentariness(boolean sedentariness) {
        this.sedentariness = sedentariness;
    }

    public boolean getAntilost() {
        return antilost;
    }

    public void setAntilost(boolean antilost) {
        this.antilost = antilost;
    }

    public boolean getOnetouchCalling() {
        return onetouchCalling;
    }

    public void setOnetouchCalling(boolean onetouchCalling) {
        this.onetouchCalling = onetouchCalling;
    }

    public boolean getFindPhone() {
        return findPhone;
    }

    public void setFindPhone(boolean findPhone) {
        this.findPhone = findPhone;
    }

    public boolean getFindDevice() {
        return findDevice;
    }

    public void setFindDevice(boolean findDevice) {
        this.findDevice = findDevice;
    }

    public boolean getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(boolean defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public boolean getUpHandGestrue() {
        return upHandGestrue;
    }

    public void setUpHandGestrue(boolean upHandGestrue) {
        this.upHandGestrue = upHandGestrue;
    }

    public boolean getStaticHR() {
        return staticHR;
    }

    public void setStaticHR(boolean staticHR) {
        this.staticHR = staticHR;
    }

    /**
     * Returns whether the band reports support for the feature; the period itself is held
     * separately in DoNotDisturb rows keyed by dId.
     */
    public boolean getDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public boolean getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(boolean displayMode) {
        this.displayMode = displayMode;
    }

    public boolean getHeartRateMonitor() {
        return heartRateMonitor;
    }

    public void setHeartRateMonitor(boolean heartRateMonitor) {
        this.heartRateMonitor = heartRateMonitor;
    }

    public boolean getTipInfoContact() {
        return tipInfoContact;
    }

    public void setTipInfoContact(boolean tipInfoContact) {
        this.tipInfoContact = tipInfoContact;
    }

    public boolean getTipInfoNum() {
        return tipInfoNum;
    }

    public void setTipInfoNum(boolean tipInfoNum) {
        this.tipInfoNum = tipInfoNum;
    }

    public boolean getTipInfoContent() {
        return tipInfoContent;
    }

    /**
     * Last setter. Like every other setter here it assigns one field with no checks or side
     * effects, so flipping a flag changes nothing else in the object.
     */
    public void setTipInfoContent(boolean tipInfoContent) {
        this.tipInfoContent = tipInfoContent;
    }
}
