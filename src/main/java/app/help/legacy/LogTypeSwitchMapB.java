/*
 * Static table mapping APLogger.Type ordinals to case numbers 1 to 5, filled once when the class
 * initialises.
 */
package app.help.legacy;

import com.seldafen.base.app.APLogger;

public abstract class LogTypeSwitchMapB {
    /* Maps APLogger.Type ordinals to switch case indices */
    public static final int[] $SwitchMap$com$seldafen$base$app$APLogger$Type;

    static {
        // Sized to every enum constant; types not set below keep 0.
        int[] map = new int[APLogger.Type.values().length];
        map[APLogger.Type.Info.ordinal()] = 1;
        map[APLogger.Type.Verbose.ordinal()] = 2;
        map[APLogger.Type.Debug.ordinal()] = 3;
        map[APLogger.Type.Warning.ordinal()] = 4;
        map[APLogger.Type.Error.ordinal()] = 5;
        $SwitchMap$com$seldafen$base$app$APLogger$Type = map;
    }
}
