package com.seldafen.requ;

/**
 * The build constants that the Android build writes for the app. This Maven build makes a debug
 * build, so AppCrashlyticsPlugin keeps crash collection off and no report leaves the machine.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
