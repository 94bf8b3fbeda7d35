package com.solmeza.multi.entity;

/**
 * Weather display switch sent to the band.
 */
public class WeatherSwitch {

	/** 天气开关 */
	public boolean on_off;

	public WeatherSwitch() {
	}

	public WeatherSwitch(boolean on_off) {
		super();
		this.on_off = on_off;
	}

	public boolean isOn_off() {
		return on_off;
	}

	public void setOn_off(boolean on_off) {
		this.on_off = on_off;
	}

	@Override
	public String toString() {
		return "WeatherSwitch [on_off=" + on_off + "]";
	}

}
