package com.solmeza.multi.entity;

/**
 * App request to pause the exchange; it carries no fields.
 */
public class SwitchDataAppPause {
}
