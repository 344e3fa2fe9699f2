/*
 * Per-class lookup of APLogger.Type ordinals to case numbers, filled at class load.
 */
package app;

import com.seldafen.base.app.APLogger;

public abstract class LoggerTypeMappingZeta {
    /**
     * Example: Error's ordinal holds 5, Info's holds 1; unassigned entries hold 0.
     */
    public static final int[] $SwitchMap$com$seldafen$base$app$APLogger$Type;

    static {
        int[] is = new int[APLogger.Type.values().length];
        is[APLogger.Type.Info.ordinal()] = 1;
        is[APLogger.Type.Verbose.ordinal()] = 2;
        is[APLogger.Type.Debug.ordinal()] = 3;
        is[APLogger.Type.Warning.ordinal()] = 4;
        is[APLogger.Type.Error.ordinal()] = 5;
        $SwitchMap$com$seldafen$base$app$APLogger$Type = is;
    }
}
