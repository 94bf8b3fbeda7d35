/*
 * Holds two public int targets, step count and sleep time, printed by toString.
 */
package com.solmeza.multi.nativedatabase;

public class Goal {

	public int sport_step;
	public int sleep_time;
	@Override
	public String toString() {
		return "Goal [sport_step=" + sport_step + ", sleep_time=" + sleep_time
				+ "]";
	}
	
	
}
