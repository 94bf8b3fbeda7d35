/*
 * Entity that NoticeOnOffDao stores and loads: a dId key followed by thirteen independent on/off
 * flags, one per field. Every flag defaults to false, so an object built by the no-argument or
 * dId-only constructor reads as all off until the setters or the full constructor set them. The
 * DAO builds loaded objects through the full constructor and fills reused objects through the
 * setters, so both must cover the same fields in the same order. Each getter and setter reads or
 * writes exactly the field it is named after, with no checks or side effects.
 */
package com.solmeza.multi.nativedatabase;

public class NoticeOnOff {

    /**
     * Row key in NOTICE_ON_OFF. After an insert the DAO overwrites it with the rowid.
     */
    private long dId;
    /**
     * Field names begin with capitals, and the DAO's Properties use these same spellings as
     * property names, so a rename has to be made in both places.
     */
    private boolean CallonOff;
    private boolean MsgonOff;
    private boolean EmailonOff;
    private boolean WxonOff;
    private boolean QQonOff;
    private boolean WeiboonOff;
    private boolean FacebookonOff;
    private boolean TwitteronOff;
    private boolean WhatsapponOff;
    private boolean MessengeronOff;
    private boolean InstagramonOff;
    private boolean LinkedinonOff;
    private boolean CalendaronOff;

    public NoticeOnOff() {
    }

    public NoticeOnOff(long dId) {
        this.dId = dId;
    }

    /**
     * Thirteen booleans in a row let a swapped argument compile without error.
     * NoticeOnOffDao.readEntity passes them in exactly this order, from Call at cursor offset+1 to
     * Calendar at offset+13, so reordering this list mislabels every flag read from the database.
     */
    public NoticeOnOff(long dId, boolean CallonOff, boolean MsgonOff, boolean EmailonOff, boolean WxonOff, boolean QQonOff, boolean WeiboonOff, boolean FacebookonOff, boolean TwitteronOff, boolean WhatsapponOff, boolean MessengeronOff, boolean InstagramonOff, boolean LinkedinonOff, boolean CalendaronOff) {
        this.dId = dId;
        this.CallonOff = CallonOff;
        this.MsgonOff = MsgonOff;
        this.EmailonOff = EmailonOff;
        this.WxonOff = WxonOff;
        this.QQonOff = QQonOff;
        this.WeiboonOff = WeiboonOff;
        this.FacebookonOff = FacebookonOff;
        this.TwitteronOff = TwitteronOff;
        this.WhatsapponOff = WhatsapponOff;
        this.MessengeronOff = MessengeronOff;
        this.InstagramonOff = InstagramonOff;
        this.LinkedinonOff = LinkedinonOff;
        this.CalendaronOff = CalendaronOff;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getCallonOff() {
        return CallonOff;
    }

    public void setCallonOff(boolean CallonOff) {
        this.CallonOff = CallonOff;
    }

    public boolean getMsgonOff() {
        return MsgonOff;
    }

    public void setMsgonOff(boolean MsgonOff) {
        this.MsgonOff = MsgonOff;
    }

    public boolean getEmailonOff() {
        return EmailonOff;
    }

    public void setEmailonOff(boolean EmailonOff) {
        this.EmailonOff = EmailonOff;
    }

    public boolean getWxonOff() {
        return WxonOff;
    }

    public void setWxonOff(boolean WxonOff) {
        this.WxonOff = WxonOff;
    }

    public boolean getQQonOff() {
        return QQonOff;
    }

    public void setQQonOff(boolean QQonOff) {
        this.QQonOff = QQonOff;
    }

    public boolean getWeiboonOff() {
        return WeiboonOff;
    }

    public void setWeiboonOff(boolean WeiboonOff) {
        this.WeiboonOff = WeiboonOff;
    }

    public boolean getFacebookonOff() {
        return FacebookonOff;
    }

    public void setFacebookonOff(boolean FacebookonOff) {
        this.FacebookonOff = FacebookonOff;
    }

    public boolean getTwitteronOff() {
        return TwitteronOff;
    }

    public void setTwitteronOff(boolean TwitteronOff) {
        this.TwitteronOff = TwitteronOff;
    }

    public boolean getWhatsapponOff() {
        return WhatsapponOff;
    }

    public void setWhatsapponOff(boolean WhatsapponOff) {
        this.WhatsapponOff = WhatsapponOff;
    }

    public boolean getMessengeronOff() {
        return MessengeronOff;
    }

    public void setMessengeronOff(boolean MessengeronOff) {
        this.MessengeronOff = MessengeronOff;
    }

    public boolean getInstagramonOff() {
        return InstagramonOff;
    }

    public void setInstagramonOff(boolean InstagramonOff) {
        this.InstagramonOff = InstagramonOff;
    }

    public boolean getLinkedinonOff() {
        return LinkedinonOff;
    }

    public void setLinkedinonOff(boolean LinkedinonOff) {
        this.LinkedinonOff = LinkedinonOff;
    }

    public boolean getCalendaronOff() {
        return CalendaronOff;
    }

    public void setCalendaronOff(boolean CalendaronOff) {
        this.CalendaronOff = CalendaronOff;
    }

}
