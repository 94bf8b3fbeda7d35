package com.solmeza.multi.entity;

/**
 * Band request to pause a band-started exchange; it carries no fields.
 */
public class SwitchDataBlePause {
}
