package app;

import accountdelete.AccountDeleteInjector;
import accountsecurity.screen.AccountSecurityInjector;
import com.seldafen.requ.features.user_delete.DeleteAccountActivity_GeneratedInjector;
import common.UserBalanceActivityInjector;
import components.SplashActivityComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import injection.VerificationActivity_GeneratedInjector;
import com.seldafen.requ.features.profile.ProfileActivity_GeneratedInjector;
import entercode.EnterCodeInjector;
import com.seldafen.requ.features.onboarding.OnboardingActivity_GeneratedInjector;
import com.seldafen.requ.features.request_payment.RequestPaymentActivity_GeneratedInjector;
import app.gift.LegacyPaymentCallback;
import app.gift.SecurityCheckInjector;
import app.gift.VerifyAddressInjector;
import app.gift.WelcomeInjector;
import app.help.legacy.HelpSelectSurveyInjector;
import app.help.legacy.LegacyRalreMexInjector;
import app.help.legacy.LegacyHelpInjector;
import app.help.legacy.LegacyHelpSubInjector;
import app.logging.HomeActivityCallback;
import com.seldafen.requ.features.profile.question.ProfileQuestionActivity_GeneratedInjector;
import com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryActivity_GeneratedInjector;
import displayanswers.DisplayQuestionAnswersInjector;
import app.survey.InitialSurveyCallback;

/**
 * Has no members. It only gathers every activity injector and Hilt's activity entry points into one
 * activity-level type.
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
        SplashActivityComponent,
        UserBalanceActivityInjector,
        VerificationActivity_GeneratedInjector,
        DeleteAccountActivity_GeneratedInjector,
        ProfileActivity_GeneratedInjector,
        ProfileQuestionActivity_GeneratedInjector,
        InitialSurveyCallback,
        ProfileSubcategoryActivity_GeneratedInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        ActivityComponent,
        OnboardingActivity_GeneratedInjector,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        RequestPaymentActivity_GeneratedInjector,
        GeneratedComponent {
}
