package com.solmeza.multi.nativeprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.stub.ShadowProtocol;

import org.junit.Test;

import java.util.List;

public class ProtocolTimerTest extends AppTest {

    @Test
    public void aSyncNoBandAnswersEndsWithItsTimeoutOnTheLibrarysTimer() throws Exception {
        int timeout = ShadowProtocol.syncTimeoutMs;
        ShadowProtocol.syncTimeoutMs = 100;
        try {
            listen();
            ProtocolUtils.getInstance().startSyncActivityData();
            Thread.sleep(600);
            idle(10);
        } finally {
            ShadowProtocol.syncTimeoutMs = timeout;
        }
        List<Object[]> evts = heard("onSysEvt");
        assertArrayEquals(new Object[]{ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.ACTIVITY_SYNC_TIMEOUT.toIndex(), ShadowProtocol.SYNC_TIMEOUT, 0}, evts.get(evts.size() - 1));
        assertFalse(ProtocolUtils.getInstance().getSyncActivityDataStatus());
    }
}
