/*
 * Picks the random generator by Android API level: SystemRandomSource when the level, read once by
 * reflection, is 34 or more or unreadable, else the base class's generator.
 */
package app.random;

import java.lang.reflect.Field;

import kotlin.random.c_2;

import org.jetbrains.annotations.NotNull;

import randombase.RandomSourceBase;
import systemrandom.SystemRandomSource;

public class SdkRandomSource extends RandomSourceBase {

    // Uses SystemRandomSource on SDK 34 and above, or when the SDK version is unknown.
    @Override
    public c_2 createRandom() {
        return isSdkAtLeast(34)
            ? new SystemRandomSource()
            : super.createRandom();
    }

    /**
     * A null level counts as passing; with level 33 and minimum 34 this returns false, so the base
     * generator is used.
     */
    private boolean isSdkAtLeast(int minVersion) {
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        return sdkVersion == null || sdkVersion.intValue() >= minVersion;
    }

    // Holds android.os.Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
    private static final class SdkVersionHolder {

        @NotNull
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

        /**
         * Computed once, when the holder class initializes on its first read from isSdkAtLeast.
         */
        public static final Integer sdkVersion = parseSdkVersion();

        private SdkVersionHolder() {}

        private static Integer parseSdkVersion() {
            try {
                // Reflection avoids a compile-time link to Android; any failure, such as the class
                // missing off-device, falls to the catch and gives null.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = versionClass.getField("SDK_INT");
                Object value = sdkIntField.get(null);
                Integer sdkInt = value instanceof Integer
                    ? (Integer) value
                    : null;
                return sdkInt != null && sdkInt.intValue() > 0
                    ? sdkInt
                    : null;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
