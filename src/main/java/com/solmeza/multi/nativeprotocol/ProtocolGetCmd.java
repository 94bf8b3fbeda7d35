/*
 * Declares only a private log tag string; the class has no methods.
 */
package com.solmeza.multi.nativeprotocol;

public class ProtocolGetCmd {
    private static String TAG = "ProtocolGetCmd";
}
