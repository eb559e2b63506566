package com.belsavik.snakeotronic;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
