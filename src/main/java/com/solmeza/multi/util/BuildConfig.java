package com.solmeza.multi.util;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
