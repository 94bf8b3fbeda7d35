/*
 * Callback with one method per iBeacon UUID, head or password operation; the three write results
 * all arrive as an IBeaconRetCode.
 */
package com.solmeza.multi.ble;

import com.solmeza.multi.entity.IBeaconGetHead;
import com.solmeza.multi.entity.IBeaconGetUUID;
import com.solmeza.multi.entity.IBeaconRetCode;

public interface CommissionCallBack {
	
	public void onGetUuid(IBeaconGetUUID iBeaconGetUUID);
	
	public void onWriteUuid(IBeaconRetCode iBeaconRetCode);
	
	public void onGetHead(IBeaconGetHead iBeaconGetHead);
	
	public void onWriteHead(IBeaconRetCode iBeaconRetCode);
	
	public void onWritePassWord(IBeaconRetCode iBeaconRetCode);

}
