/*
 * Pairs a long dId with an int hand. Both fields are public and also have getters and setters, and
 * hand stays 0 when a constructor omits it.
 */
package com.solmeza.multi.nativedatabase;

public class HandParam {

	public long dId;
	
	public int hand;

	public HandParam(){
		
	}
	
	public HandParam(long dId){
		this.dId = dId;
	}
	
	public HandParam(long dId, int hand){
		this.dId = dId;
		this.hand = hand;
	}
	
	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public int getHand() {
		return hand;
	}

	public void setHand(int hand) {
		this.hand = hand;
	}
	
	
}
