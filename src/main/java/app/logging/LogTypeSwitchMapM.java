/*
 * Static table from APLogger.Type ordinal to case number, built when the class first initializes.
 */
package app.logging;

import com.seldafen.base.app.APLogger;

public abstract class LogTypeSwitchMapM {
    public static final int[] $SwitchMap$com$seldafen$base$app$APLogger$Type;

    static {
        // One entry per enum constant; Error's slot holds 5, unnamed constants hold 0.
        int[] is = new int[APLogger.Type.values().length];
        is[APLogger.Type.Info.ordinal()] = 1;
        is[APLogger.Type.Verbose.ordinal()] = 2;
        is[APLogger.Type.Debug.ordinal()] = 3;
        is[APLogger.Type.Warning.ordinal()] = 4;
        is[APLogger.Type.Error.ordinal()] = 5;
        $SwitchMap$com$seldafen$base$app$APLogger$Type = is;
    }
}
