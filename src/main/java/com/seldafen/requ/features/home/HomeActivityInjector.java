/*
 * Each method takes a HomeActivity and one dependency and makes a single unchecked field
 * assignment, overwriting any earlier value. This only compiles because those HomeActivity fields
 * are reachable from this package.
 */
package com.seldafen.requ.features.home;

import app.qualador.QualaDorOperation;

import com.seldafen.base.app.notification.NotificationTokenRepository;

/**
 * Static setters that write the injected members straight into HomeActivity fields.
 */
public abstract class HomeActivityInjector {

    public static void injectNotificationTokenRepository(HomeActivity activity, NotificationTokenRepository notificationTokenRepository) {
        activity.notificationTokenRepository = notificationTokenRepository;
    }

    /**
     * Writes the qualaDorInteractor field.
     */
    public static void injectHomePreferencesInteractor(HomeActivity activity, QualaDorOperation qualaDorInteractor) {
        activity.qualaDorInteractor = qualaDorInteractor;
    }

    public static void injectViewModelFactory(HomeActivity activity, HomeViewModel.Factory assistedFactory) {
        activity.assistedFactory = assistedFactory;
    }
}
