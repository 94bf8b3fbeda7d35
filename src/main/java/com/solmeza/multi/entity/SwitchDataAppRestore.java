package com.solmeza.multi.entity;

/**
 * App request to resume the exchange; it carries no fields.
 */
public class SwitchDataAppRestore {
}
