package app.help.legacy;

import com.seldafen.requ.features.help.HelpSelectSurveyActivity;

/**
 * Separate interface per activity type, so each activity gets its own injection entry point.
 */
public interface HelpSelectSurveyInjector {
    /**
     * Inject dependencies into the specified activity.
     */
    void inject(HelpSelectSurveyActivity activity);
}
