package app.help.legacy;

import com.seldafen.requ.features.help.LegacyHelpActivity;

/**
 * Separate interface per activity type, so each activity gets its own injection entry point.
 */
public interface LegacyHelpInjector {
    /**
     * Inject dependencies into the specified activity.
     */
    void inject(LegacyHelpActivity activity);
}
