/*
 * Checks the SDK's link management against a Robolectric Bluetooth adapter and the stub band: the
 * status codes of isBluetoothOpen and isAvailable, connect, the two disconnect calls and both
 * kinds of reconnect. The idle calls advance time before each check.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.BLUETOOTH_NOT_OPEN;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.DEVICE_NOT_CONNECT;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solmeza.multi.AppTest;

import org.junit.Test;

/** The link to the band: made, dropped, made again by hand or by itself, and the codes that tell of it. */
public class ProtocolUtilsConnectionTest extends AppTest {

    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    @Test
    public void codesTellWhetherBluetoothIsOnAndTheBandIsLinked() {
        inRange();
        assertEquals(SUCCESS, sdk.isBluetoothOpen());
        // In range with Bluetooth on, but no link yet.
        assertEquals(DEVICE_NOT_CONNECT, sdk.isAvailable());

        shadowOf(adapter).setEnabled(false);
        assertEquals(BLUETOOTH_NOT_OPEN, sdk.isBluetoothOpen());
        // With the adapter off every call answers BLUETOOTH_NOT_OPEN, and two seconds later no
        // link was made anyway.
        assertEquals(BLUETOOTH_NOT_OPEN, sdk.isAvailable());
        assertEquals(BLUETOOTH_NOT_OPEN, sdk.connect(band.address));
        assertEquals(BLUETOOTH_NOT_OPEN, sdk.reConnect());
        idle(2000);
        assertFalse(band.isConnected());
    }

    @Test
    public void connectLinksTheBand() {
        inRange();
        assertEquals(SUCCESS, sdk.connect(band.address));
        idle(100);
        assertTrue(band.isConnected());
        assertEquals(SUCCESS, sdk.isAvailable());
    }

    @Test
    public void setUnConnectDropsTheLink() {
        bound();
        sdk.setUnConnect();
        idle(3000);
        assertFalse(band.isConnected());
        assertEquals(DEVICE_NOT_CONNECT, sdk.isAvailable());
    }

    @Test
    public void reConnectLinksTheBoundBandAgain() {
        bound();
        sdk.setUnConnect();
        // reConnect works on the bound band after setUnConnect; no address is passed.
        assertEquals(SUCCESS, sdk.reConnect());
        idle(1500);
        assertTrue(band.isConnected());
        assertEquals(SUCCESS, sdk.isAvailable());
    }

    @Test
    public void theLinkComesBackByItselfWhenTheBandIsBackInRange() {
        bound();
        band.leave();
        idle(3000);
        assertEquals(DEVICE_NOT_CONNECT, sdk.isAvailable());

        // No reConnect call here: coming back in range alone restores the link.
        band.appear(adapter);
        idle(100);
        assertTrue(band.isConnected());
        assertEquals(SUCCESS, sdk.isAvailable());
    }

    @Test
    public void afterSetNewUnConnectALaterDropIsNotReconnected() {
        bound();
        sdk.setNewUnConnect();
        // The link is gone at once, with no idle.
        assertFalse(band.isConnected());
        // A manual reConnect still works; only the automatic one is switched off.
        sdk.reConnect();
        idle(1500);
        assertTrue(band.isConnected());

        band.leave();
        band.appear(adapter);
        // Three seconds, as long as the automatic reconnect was given in the test above, yet the
        // link stays down.
        idle(3000);
        assertFalse(band.isConnected());
        assertEquals(DEVICE_NOT_CONNECT, sdk.isAvailable());
    }
}
