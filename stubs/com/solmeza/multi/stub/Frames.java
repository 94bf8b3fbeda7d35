/*
 * STAND-IN framing, shared by the two stand-ins of this folder: the native protocol library
 * (ShadowProtocol, ShadowProtocolSetCmd) and the wristband (Wristband). A message is a Message
 * object as JSON, split over packets of at most 20 bytes: byte 0 is a CmdID group, byte 1 the
 * packet's number with bit 7 set on the last one, byte 2 how many payload bytes follow. This
 * framing is the stand-ins' own and says nothing of the real band's protocol.
 */
package com.solmeza.multi.stub;

import com.google.gson.Gson;
import com.solmeza.multi.ble.CmdID;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Frames {

    static final int PACKET_SIZE = 20;
    private static final int HEADER = 3;
    private static final int LAST = 0x80;
    static final Gson GSON = new Gson();

    /** One message between the app's protocol library and the band. */
    public static class Message {
        public String kind;
        public int base;
        public int type;
        public int error;
        public int value;
        public String body;

        public Message(String kind, int base, int type, int error, int value, String body) {
            this.kind = kind;
            this.base = base;
            this.type = type;
            this.error = error;
            this.value = value;
            this.body = body;
        }

        static Message of(String kind, int type, Object body) {
            return new Message(kind, 0, type, 0, 0, body == null ? null : body instanceof String ? (String) body : GSON.toJson(body));
        }
    }

    /** A day record of the band (the entity as JSON) with its items. */
    static class Day {
        String record;
        int[] items;

        Day(Object record, int[] items) {
            this.record = GSON.toJson(record);
            this.items = items;
        }
    }

    private Frames() {
    }

    /** The CmdID group of a message, from the kind and the range of its event code. */
    static byte group(Message m) {
        if (m.kind.startsWith("sport") || m.kind.startsWith("sleep") || m.kind.startsWith("heart")
                || m.type == ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex()) return CmdID.ID_CMD_HEALTH_DATA;
        int t = m.type;
        if (t >= 100 && t < 200) return CmdID.ID_CMD_SETTINGS;
        if (t >= 200 && t < 300) return CmdID.ID_CMD_BIND_UNBIND;
        if (t >= 300 && t < 400) return CmdID.ID_CMD_GET_INFO;
        if (t >= 400 && t < 410) return CmdID.ID_CMD_WARE_UPDATE;
        if (t >= 410 && t < 500) return CmdID.ID_CMD_NOTIFY;
        if (t >= 550 && t < 600) return CmdID.ID_CMD_BLE_CONTROL;
        return CmdID.ID_CMD_APP_CONTROL;
    }

    /** Splits a message into packets of at most 20 bytes. */
    static List<byte[]> split(Message m) {
        byte[] data = GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        int room = PACKET_SIZE - HEADER;
        List<byte[]> packets = new ArrayList<>();
        for (int off = 0, n = 0; off < data.length; off += room, n++) {
            int len = Math.min(room, data.length - off);
            byte[] p = new byte[HEADER + len];
            p[0] = group(m);
            p[1] = (byte) ((n & 0x7f) | (off + len == data.length ? LAST : 0));
            p[2] = (byte) len;
            System.arraycopy(data, off, p, HEADER, len);
            packets.add(p);
        }
        return packets;
    }

    /** Gathers packets (padded or not) back into messages, one buffer per group. */
    static class Joiner {
        private final Map<Byte, ByteArrayOutputStream> parts = new HashMap<>();

        /** @return the whole message when this packet was its last one, else null */
        Message add(byte[] p) {
            if (p.length < HEADER) return null;
            int len = Math.min(p[2] & 0xff, p.length - HEADER);
            ByteArrayOutputStream buf = parts.get(p[0]);
            if (buf == null || (p[1] & 0x7f) == 0) {
                buf = new ByteArrayOutputStream();
                parts.put(p[0], buf);
            }
            buf.write(p, HEADER, len);
            if ((p[1] & LAST) == 0) return null;
            parts.remove(p[0]);
            return GSON.fromJson(new String(buf.toByteArray(), StandardCharsets.UTF_8), Message.class);
        }
    }
}
