/*
 * Checks the iBeacon commands of ProtocolUtils. Head, UUID and password are written, and each
 * write answers through CommissionCallBack with error 0. Reading the head and UUID back then
 * returns what was written. Answers are collected by a proxy into answers and read after each
 * wait.
 */
package com.solmeza.multi.nativeprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.solmeza.multi.AppTest;
import com.solmeza.multi.ble.CommissionCallBack;
import com.solmeza.multi.entity.IBeaconGetHead;
import com.solmeza.multi.entity.IBeaconGetUUID;
import com.solmeza.multi.entity.IBeaconRetCode;
import com.solmeza.multi.entity.IBeaconWriteHead;
import com.solmeza.multi.entity.IBeaconWritePassWord;
import com.solmeza.multi.entity.IBeaconWriteUUID;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class CommissionTest extends AppTest {

    /** The last answer of each CommissionCallBack method. */
    private final Map<String, Object> answers = new HashMap<>();

    @Test
    public void iBeaconHeadUuidAndPasswordAreWrittenAndReadBack() {
        bound();
        ProtocolUtils sdk = ProtocolUtils.getInstance();
        // A dynamic proxy implements every CommissionCallBack method at once. It stores each
        // call's first argument under the method name, or null for a call without arguments, so a
        // later call of the same method overwrites the earlier one.
        sdk.setCommissionCallBack((CommissionCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CommissionCallBack.class}, (proxy, method, args) -> answers.put(method.getName(), args == null ? null : args[0])));

        // The beacon head 1, 2, 3, 4 and the last value 20 come back in onGetHead as beacon_head
        // and minor.
        sdk.writeHead(new IBeaconWriteHead(true, true, true, new int[]{1, 2, 3, 4}, 10, 20));
        sdk.writeUuid(new IBeaconWriteUUID(new int[]{0xfd, 0xa5, 0x06, 0x93}));
        sdk.writePassWord(new IBeaconWritePassWord(new int[]{1, 9, 8, 4}));
        idle(500);
        assertEquals(0, ((IBeaconRetCode) answers.get("onWriteHead")).err_code);
        assertEquals(0, ((IBeaconRetCode) answers.get("onWriteUuid")).err_code);
        assertEquals(0, ((IBeaconRetCode) answers.get("onWritePassWord")).err_code);
        // The band stub keeps the password as JSON. Parsing it shows that exactly these four
        // values reached the band.
        assertArrayEquals(new int[]{1, 9, 8, 4}, new Gson().fromJson(band.beaconPassword, IBeaconWritePassWord.class).password);

        sdk.getHead();
        sdk.getUuid();
        idle(500);
        IBeaconGetHead head = (IBeaconGetHead) answers.get("onGetHead");
        assertArrayEquals(new int[]{1, 2, 3, 4}, head.beacon_head);
        assertEquals(20, head.minor);
        assertArrayEquals(new int[]{0xfd, 0xa5, 0x06, 0x93}, ((IBeaconGetUUID) answers.get("onGetUuid")).uuid);
    }
}
