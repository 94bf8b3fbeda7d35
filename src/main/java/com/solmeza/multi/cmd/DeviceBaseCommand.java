package com.solmeza.multi.cmd;

/**
 * Base of ProtocolUtils.
 */
public class DeviceBaseCommand {
}
