package app;

import com.seldafen.base.account.logout.LogoutObservationInteractor;
import com.seldafen.base.analytics.AnalyticsTimerRepository;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;

/**
 * Static setters that write the injected services straight into BaseActivity fields. They check
 * nothing and accept null.
 */
public abstract class ServiceInjectionSetters {
    public static void setAnalyticsTimerRepository(BaseActivity activity, AnalyticsTimerRepository analyticsTimerRepository) {
        activity.analyticsTimerRepository = analyticsTimerRepository;
    }

    /**
     * Stores the OnboardingRouter in the activity's appNavigator field.
     */
    public static void setTaskScheduler(BaseActivity activity, OnboardingRouter taskScheduler) {
        activity.appNavigator = taskScheduler;
    }

    public static void setInstallKeyInteractor(BaseActivity activity, GetInstallKeyInteractor installKeyInteractor) {
        activity.installKeyInteractor = installKeyInteractor;
    }

    public static void setFeatureToggleInteractor(BaseActivity activity, IsFeatureToggleEnabledInteractor featureToggleInteractor) {
        activity.featureToggleInteractor = featureToggleInteractor;
    }

    public static void setLogoutObservationInteractor(BaseActivity activity, LogoutObservationInteractor logoutObservationInteractor) {
        activity.logoutObservationInteractor = logoutObservationInteractor;
    }
}
