package com.seldafen.requ;

/**
 * The build constants that the Android build writes for the app. This build is a release build
 * (Constants.isDebug is false).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
