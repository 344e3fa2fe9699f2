package app.help.legacy;

import com.seldafen.requ.features.help.LegacyRalreMexActivity;

/**
 * Separate interface per activity type, so each activity gets its own injection entry point.
 */
public interface LegacyRalreMexInjector {
    /**
     * Inject dependencies into the specified activity.
     */
    void inject(LegacyRalreMexActivity activity);
}
