/*
 * Checks the SDK's callback timers, which run on real java.util.Timer threads: a sync the band
 * never answers ends with a timeout event, and restarting one timer must not pile up threads.
 */
package com.solmeza.multi.nativeprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.stub.ShadowProtocol;

import org.junit.Test;

import java.util.List;

public class ProtocolTimerTest extends AppTest {

    @Test
    public void aSyncNoBandAnswersEndsWithItsTimeoutOnTheLibrarysTimer() throws Exception {
        int timeout = ShadowProtocol.syncTimeoutMs;
        // A short stub timeout, put back in the finally block so later tests see the stub's usual
        // value.
        ShadowProtocol.syncTimeoutMs = 100;
        try {
            listen();
            ProtocolUtils.getInstance().startSyncActivityData();
            // A real sleep, since the timer runs on its own thread and does not follow idle.
            Thread.sleep(600);
            idle(10);
        } finally {
            ShadowProtocol.syncTimeoutMs = timeout;
        }
        List<Object[]> evts = heard("onSysEvt");
        assertArrayEquals(new Object[]{ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.ACTIVITY_SYNC_TIMEOUT.toIndex(), ShadowProtocol.SYNC_TIMEOUT, 0}, evts.get(evts.size() - 1));
        assertFalse(ProtocolUtils.getInstance().getSyncActivityDataStatus());
    }

    @Test
    public void restartingATimerKeepsNoMoreTimerThreadsRunning() throws Exception {
        Protocol protocol = Protocol.getInstance();
        int id = protocol.callBackTimerCrate();
        long before = timerThreads();
        for (int i = 0; i < 5; i++) protocol.callBackTimerStart(id, 60000);
        protocol.callBackTimerStop(id);
        Thread.sleep(200);
        // Passes only if stopping ends a Timer- thread that was alive after creation, and none of
        // the five starts leaves one running.
        assertTrue(timerThreads() < before);
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).count();
    }
}
