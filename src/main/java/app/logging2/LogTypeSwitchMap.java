package app.logging2;

import com.seldafen.base.app.APLogger;

public abstract class LogTypeSwitchMap {
    // Maps each logger type's ordinal to its case index in switch statements
    public static final int[] $SwitchMap$com$seldafen$base$app$APLogger$Type;

    static {
        // Types not assigned below stay 0 and match no case index; mapped types use 1 to 5.
        int[] is = new int[APLogger.Type.values().length];
        is[APLogger.Type.Info.ordinal()] = 1;
        is[APLogger.Type.Verbose.ordinal()] = 2;
        is[APLogger.Type.Debug.ordinal()] = 3;
        is[APLogger.Type.Warning.ordinal()] = 4;
        is[APLogger.Type.Error.ordinal()] = 5;
        $SwitchMap$com$seldafen$base$app$APLogger$Type = is;
    }
}
