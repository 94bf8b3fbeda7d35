package com.solmeza.multi.entity;

/**
 * Weather display switch sent to the band.
 */
public class WeatherSwitch {

	/** 天气开关 */
	public boolean on_off;
}
