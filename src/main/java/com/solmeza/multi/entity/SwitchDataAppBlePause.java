package com.solmeza.multi.entity;

/**
 * Band notice asking the app to pause an app-started exchange; it carries no fields.
 */
public class SwitchDataAppBlePause {
}
