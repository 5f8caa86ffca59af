package com.quararel.soupmaker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
