package app;

import accountdelete.AccountDeleteInjector;
import accountsecurity.screen.AccountSecurityInjector;
import activities.ActivityComponentBuilder;
import builders.AppEntryPoint;
import builders.ComponentBuilders;
import callbacks.ScreenCallbacks;
import components.ComponentMarker;
import dashboard.DashboardActivityInjector;
import detail.DetailActivityInjector;
import entercode.EnterCodeInjector;
import entry.EntryActivityInjector;
import fragments.FragmentHostInjector;
import app.gift.LegacyPaymentCallback;
import app.gift.SecurityCheckInjector;
import app.gift.VerifyAddressInjector;
import app.gift.WelcomeInjector;
import app.help.legacy.HelpSelectSurveyInjector;
import app.help.legacy.LegacyRalreMexInjector;
import app.help.legacy.LegacyHelpInjector;
import app.help.legacy.LegacyHelpSubInjector;
import app.logging.HomeActivityCallback;
import main.MainActivityInjector;
import managers.AppManagers;
import overview.OverviewActivityInjector;
import questions.DisplayQuestionAnswersInjector;
import scopes.AppScope;
import settings.SettingsActivityInjector;
import app.survey.InitialSurveyCallback;

/**
 * Has no members. It only gathers every injector and builder interface into one application-level
 * type.
 */
public abstract class AppComponentBase
    implements LegacyPaymentCallback,
        SecurityCheckInjector,
        VerifyAddressInjector,
        WelcomeInjector,
        AccountDeleteInjector,
        AccountSecurityInjector,
        DisplayQuestionAnswersInjector,
        EnterCodeInjector,
        HelpSelectSurveyInjector,
        LegacyHelpSubInjector,
        LegacyHelpInjector,
        LegacyRalreMexInjector,
        HomeActivityCallback,
        EntryActivityInjector,
        MainActivityInjector,
        DetailActivityInjector,
        OverviewActivityInjector,
        DashboardActivityInjector,
        SettingsActivityInjector,
        InitialSurveyCallback,
        FragmentHostInjector,
        ActivityComponentBuilder,
        ScreenCallbacks,
        AppScope,
        ComponentBuilders.AppBuilder,
        AppEntryPoint,
        AppManagers.AppEntry,
        ComponentMarker {
}
