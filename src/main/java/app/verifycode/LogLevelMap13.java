/*
 * Builds, once when the class loads, a table that numbers five APLogger.Type constants 1 to 5,
 * Info first and Error last.
 */
package app.verifycode;

import com.seldafen.base.app.APLogger;

public abstract class LogLevelMap13 {
    public static final int[] $SwitchMap$com$seldafen$base$app$APLogger$Type;

    // Case table for switches over APLogger.Type, indexed by ordinal.
    static {
        // Sized from values(), so any ordinal is in range; constants not assigned below keep the
        // default 0.
        int[] mapping = new int[APLogger.Type.values().length];
        mapping[APLogger.Type.Info.ordinal()] = 1;
        mapping[APLogger.Type.Verbose.ordinal()] = 2;
        mapping[APLogger.Type.Debug.ordinal()] = 3;
        mapping[APLogger.Type.Warning.ordinal()] = 4;
        mapping[APLogger.Type.Error.ordinal()] = 5;
        $SwitchMap$com$seldafen$base$app$APLogger$Type = mapping;
    }
}
