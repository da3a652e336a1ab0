package com.fenrarel.ThunderBattle;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
