package com.solmeza.multi.entity;

/**
 * Band request to resume a band-started exchange; it carries no fields.
 */
public class SwitchDataBleRestore {
}
