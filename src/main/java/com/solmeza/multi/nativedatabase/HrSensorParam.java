/*
 * Holds two integer settings, rate and ledSelect, as public fields with accessors and a toString
 * that prints both values.
 */
package com.solmeza.multi.nativedatabase;

public class HrSensorParam {
	public int rate;
	public int ledSelect;
	

	public HrSensorParam() {
		super();
	}


	public int getRate() {
		return rate;
	}


	public void setRate(int rate) {
		this.rate = rate;
	}


	public int getLedSelect() {
		return ledSelect;
	}


	public void setLedSelect(int ledSelect) {
		this.ledSelect = ledSelect;
	}


	@Override
	public String toString() {
		return "HrSensorParam [rate=" + rate + ", ledSelect=" + ledSelect + "]";
	}


}
