/*
 * Holds dId plus seven int settings, each with a public field and a getter and setter that touch
 * the same value. AntilostInfosDao reads and writes every field through the accessors and makes
 * dId the table's primary key, so at most one stored row exists per dId.
 */
package com.solmeza.multi.nativedatabase;

//防丢信息
public class AntilostInfos {
	
	public static final int NOTLINK_NO_ANTI = 0;
	public static final int NOLINK_NEED_ANTI = 1;

	public long dId;          //对应手环的ID    
	public int mode;          //无线模式  0 手机到手环防丢， 1，手环到手机防丢
	public int rss;           //触发RSSI值
	public int anti_delay;    //提醒时间 单位10ms
	public int battStatus;    //是否通知电池状态
	public int is_disconnect_anti;//是否开启断开防丢
	public int anti_disconnect_delay; //断开时间,单位s
	public int repetitions;  //断开重复次数
	
	public AntilostInfos() {
	
	}

	/**
	 * Sets only dId; every other setting stays at the int default 0 until a setter or a direct
	 * field write changes it.
	 */
	public AntilostInfos(long dId) {
		this.dId = dId;
	}
	
	/**
	 * Sets dId and mode only: new AntilostInfos(3, 1) gives mode 1 with rss, anti_delay,
	 * repetitions and the other settings all 0.
	 */
	public AntilostInfos(long dId, int mode) {
		this.dId = dId;
		this.mode = mode;
	}
	
	/**
	 * Argument order matches the ANTILOST_INFOS column order, and AntilostInfosDao.readEntity
	 * calls this constructor with columns offset+0 through offset+7 in that order.
	 */
	public AntilostInfos(long dId, int mode, int rss,int anti_delay,int battStatus,
			int is_disconnect_anti,int anti_disconnect_delay,int repetitions) {
		this.dId = dId;
		this.mode = mode;
		this.rss = rss;
		this.anti_delay = anti_delay;
		this.battStatus = battStatus;
		this.is_disconnect_anti = is_disconnect_anti;
		this.anti_disconnect_delay = anti_disconnect_delay;
		this.repetitions = repetitions;
	}

	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getRss() {
		return rss;
	}

	public void setRss(int rss) {
		this.rss = rss;
	}

	public int getAnti_delay() {
		return anti_delay;
	}

	public void setAnti_delay(int anti_delay) {
		this.anti_delay = anti_delay;
	}

	public int getBattStatus() {
		return battStatus;
	}

	public void setBattStatus(int battStatus) {
		this.battStatus = battStatus;
	}

	public int getIs_disconnect_anti() {
		return is_disconnect_anti;
	}

	public void setIs_disconnect_anti(int is_disconnect_anti) {
		this.is_disconnect_anti = is_disconnect_anti;
	}

	public int getAnti_disconnect_delay() {
		return anti_disconnect_delay;
	}

	public void setAnti_disconnect_delay(int anti_disconnect_delay) {
		this.anti_disconnect_delay = anti_disconnect_delay;
	}

	public int getRepetitions() {
		return repetitions;
	}

	public void setRepetitions(int repetitions) {
		this.repetitions = repetitions;
	}

	@Override
	public String toString() {
		return "AntilostInfos [dId=" + dId + ", mode=" + mode + ", rss=" + rss
				+ ", anti_delay=" + anti_delay + ", battStatus=" + battStatus
				+ ", is_disconnect_anti=" + is_disconnect_anti
				+ ", anti_disconnect_delay=" + anti_disconnect_delay
				+ ", repetitions=" + repetitions + "]";
	}

}
