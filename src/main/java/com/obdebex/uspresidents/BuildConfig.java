package com.obdebex.uspresidents;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
