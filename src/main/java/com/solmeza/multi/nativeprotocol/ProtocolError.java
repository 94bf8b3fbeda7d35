package com.solmeza.multi.nativeprotocol;

/**
 * Error codes the native protocol layer reports with its events (the error argument of
 * CallBackSysEvt / onSysEvt).
 */
public enum ProtocolError {
    /**
     * Only code 0 is declared, so valueOf gives null for every other code.
     */
    SUCCESS(0);

    private int index;

    ProtocolError(int index) {
        this.index = index;
    }

    /**
     * Linear search in declaration order. An unknown code gives null, so it never reads as
     * SUCCESS.
     */
    public static ProtocolError valueOf(int index) {
        // values() builds a new array on each call.
        for (int i = 0; i < values().length; i++)
            if (values()[i].index == index)
                return values()[i];
        return null;
    }
}
