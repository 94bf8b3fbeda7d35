package com.solmeza.multi.entity;

/**
 * Weather sent to the band. ProtocolUtils.setWeather sends a negative temperature as
 * its magnitude with bit 0x80 set.
 */
public class WeatherSetData {

	/** 温度 */
	public int temp;

	public WeatherSetData() {
	}

	/**
	 * A negative temp is kept as it is; ProtocolUtils.setWeather encodes it, so -5 is sent as 5 |
	 * 0x80 = 0x85.
	 */
	public WeatherSetData(int temp) {
		super();
		this.temp = temp;
	}

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}
}
