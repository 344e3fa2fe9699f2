package app.help.legacy;

import com.seldafen.requ.features.help.LegacyHelpActivitySub;

/**
 * Separate interface per activity type, so each activity gets its own injection entry point.
 */
public interface LegacyHelpSubInjector {
    /**
     * Inject dependencies into the specified activity.
     */
    void inject(LegacyHelpActivitySub activity);
}
