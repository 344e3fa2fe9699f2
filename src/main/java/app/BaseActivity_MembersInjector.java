/*
 * Hands each injected service to a BaseActivity by assigning it to one field. Each setter writes a
 * different field and reads nothing, so the calls can come in any order, and repeating one
 * replaces the earlier value. The fields stay unset until these run, so injection must come before
 * the activity uses them.
 */
package app;

import com.seldafen.base.account.logout.LogoutObservationInteractor;
import com.seldafen.base.analytics.AnalyticsTimerRepository;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;

/**
 * Static setters that write the injected services straight into BaseActivity fields. They check
 * nothing and accept null.
 */
public abstract class BaseActivity_MembersInjector {
    public static void injectAnalyticsTimerRepository(BaseActivity activity, AnalyticsTimerRepository analyticsTimerRepository) {
        activity.analyticsTimerRepository = analyticsTimerRepository;
    }

    /**
     * Stores the OnboardingRouter in the activity's appNavigator field.
     */
    public static void injectOnboardingRouter(BaseActivity activity, OnboardingRouter taskScheduler) {
        // The parameter named taskScheduler carries the OnboardingRouter.
        activity.appNavigator = taskScheduler;
    }

    /**
     * Only the interactor object is stored; it is not called here, so no install key is read at
     * injection time.
     */
    public static void injectInstallKeyInteractor(BaseActivity activity, GetInstallKeyInteractor installKeyInteractor) {
        activity.installKeyInteractor = installKeyInteractor;
    }

    public static void injectIsFeatureToggleEnabledInteractor(BaseActivity activity, IsFeatureToggleEnabledInteractor featureToggleInteractor) {
        activity.isFeatureToggleEnabledInteractor = featureToggleInteractor;
    }

    public static void injectLogoutObservationInteractor(BaseActivity activity, LogoutObservationInteractor logoutObservationInteractor) {
        activity.logoutObservationInteractor = logoutObservationInteractor;
    }
}
