package app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import accountsecurity.AccountSecurityViewModelKey;
import auth.GoogleIdTokenProvider;
import auth.TokenProvider;
import cashout.CashoutViewModelKey;
import app.config.AppModule;
import displayanswers.DisplayQuestionAnswersViewModelKey;
import document.ReadDocumentViewModelKey;
import emailconfirmation.EmailConfirmationViewModelKey;
import entercode.EnterCodeViewModelKey;
import entrypoint.EntryPointViewModelKey;
import filloutprofiling.SurveyFillOutProfilingViewModelKey;
import app.help.legacy.HelpViewModelProvider;
import app.help.legacy.LegacyRalreMexViewModelProvider;
import app.help.legacy.LegacyHelpCreateCaseViewModelProvider;
import app.help.legacy.LegacyHelpViewModelProvider;
import ralremex.RalreMexViewModelKey;
import helpcategory.HelpCategoryViewModelKey;
import helpselectsurvey.HelpSelectSurveyViewModelKey;
import helptextanswer.HelpTextAnswerViewModelKey;
import app.qualador.QualaDorOperation;
import app.survey.InitialSurveyViewModelResolver;
import app.survey.initial.ViewModelResolver;
import invite.InviteViewModelKey;
import login.LoginViewModelKey;
import messages.MessagesViewModelKey;
import app.injection.FirebaseServiceFields;
import app.injection.PassthroughNotificationMessageReceiver;
import app.injection.SurveyAttemptMessageReceiver;
import app.injection.SurveyCompletionReceiver;
import app.injection.SurveyNotificationReceiver;
import app.injection.SyncDeviceMessageReceiver;
import moretransactions.MoreTransactionsViewModelKey;
import myprofile.MyProfileViewModelKey;
import notificationsettings.NotificationSettingsViewModelKey;
import notsupported.SecurityNotSupportedViewModelKey;
import onboarding.OnboardingViewModelKey;
import payment.PaymentViewModelKey;
import phonenumber.PhoneNumberConfirmationViewModelKey;
import phonenumber.PhoneNumberSharedStateHolder;
import profile.ProfileViewModelKey;
import profilequestion.ProfileQuestionViewModelKey;
import profilesubcategory.ProfileSubcategoryViewModelKey;
import requestpayment.RequestPaymentViewModelKey;
import surveys.SurveysViewModelKey;
import userbalance.UserBalanceTransactionViewModelKey;
import userbalance.UserBalanceViewModelKey;
import userdelete.DeleteAccountViewModelKey;
import app.verify.legacy.LegacyVerifySecurityStatusInteractor;
import verification.VerificationViewModelKey;
import app.verifycode.VerifyCodeViewModelResolver;
import galralia.GalraLiaViewModelKey;
import wallet.WalletViewModelKey;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;
import com.seldafen.base.account.GetAccountInteractor;
import com.seldafen.base.account.InsertDeviceInteractor;
import com.seldafen.base.account.access_token.GetAccessTokenInteractor;
import com.seldafen.base.account.login.SaveLoginMethodInteractor;
import com.seldafen.base.account.login.email.LoginWithEmailRepository;
import com.seldafen.base.account.login.email.SendLoginLinkToEmailInteractor;
import com.seldafen.base.account.login.email.ValidateEmailInteractor;
import com.seldafen.base.account.login.google.LoginWithGoogleIdTokenInteractor;
import com.seldafen.base.account.logout.LogoutInteractor;
import com.seldafen.base.account.logout.LogoutObservationInteractor;
import com.seldafen.base.account.logout.LogoutRepository;
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor;
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor;
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeInteractor;
import com.seldafen.base.account.security.GetSecurityActionInteractor;
import com.seldafen.base.account.security.GetSecurityStatusInteractor;
import com.seldafen.base.account.security.GetVerificationStatusInteractor;
import com.seldafen.base.account.security.IsAccountSecurityCheckRequiredInteractor;
import com.seldafen.base.account.security.verify.VerifySecurityStatusInteractor;
import com.seldafen.base.analytics.AnalyticsTimerRepository;
import com.seldafen.base.app.AppConfig;
import com.seldafen.base.app.di.BaseModule_Companion_ProvidePhoneNumberUtilFactory;
import com.seldafen.base.app.di.DispatchersModule_Companion_ProvidesIoDispatcherFactory;
import com.seldafen.base.app.di.DispatchersModule_Companion_ProvidesMainDispatcherFactory;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.app.invite.PostInviteInteractor;
import com.seldafen.base.app.invite.SyncInviteInstalledWorker;
import com.seldafen.base.app.invite.SyncInviteInstalledWorker_AssistedFactory;
import com.seldafen.base.app.network.ApiModule_Companion_ProvideConfigApiFactory;
import com.seldafen.base.app.network.ApiModule_Companion_ProvideDeviceApiFactory;
import com.seldafen.base.app.network.ApiModule_Companion_ProvideSurveyApiFactory;
import com.seldafen.base.app.network.ApiModule_Companion_ProvideUserApiFactory;
import com.seldafen.base.app.network.NetworkAuthorizationInterceptor;
import com.seldafen.base.app.network.NetworkExceptionInterceptor;
import com.seldafen.base.app.network.NetworkModule_Companion_ProvideLoggingInterceptorFactory;
import com.seldafen.base.app.network.NetworkModule_Companion_ProvideOkHttpClientFactory;
import com.seldafen.base.app.network.NetworkModule_Companion_ProvideRetrofitFactory;
import com.seldafen.base.app.network.UserAgentHeaderInterceptor;
import com.seldafen.base.app.network.XHeadersInterceptor;
import com.seldafen.base.app.notification.NotificationTokenRepository;
import com.seldafen.base.app.provider.DeepLinkProvider;
import com.seldafen.base.app.rating.ShowAppRatingInteractor;
import com.seldafen.base.charity.CharityDatabase;
import com.seldafen.base.charity.GetStoredCharitiesInteractor;
import com.seldafen.base.charity.SyncGetCharitiesWorker;
import com.seldafen.base.charity.SyncGetCharitiesWorker_AssistedFactory;
import com.seldafen.base.charity.UpdateFreshCharitiesInteractor;
import com.seldafen.base.config.ConfigApi;
import com.seldafen.base.config.device.SyncDeviceWorker;
import com.seldafen.base.config.device.SyncDeviceWorker_AssistedFactory;
import com.seldafen.base.config.document.GetDocumentInteractor;
import com.seldafen.base.config.feature_toggles.GetFreshFeatureTogglesInteractor;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;
import com.seldafen.base.config.feature_toggles.SaveFeatureToggleInteractor;
import com.seldafen.base.config.notification.settings.GetNotificationSettingsInteractor;
import com.seldafen.base.config.notification.settings.selection.SetNotificationSettingsInteractor;
import com.seldafen.base.legacy_survey.GetLegacySurveyInteractor;
import com.seldafen.base.legacy_survey.GetStoredUserActiveLegacySurveysInteractor;
import com.seldafen.base.legacy_survey.GetUserActiveLegacySurveysInteractor;
import com.seldafen.base.legacy_survey.LegacySurveyDatabase;
import com.seldafen.base.legacy_survey.SurveyApi;
import com.seldafen.base.legacy_survey.initial.GetLegacyInitialSurveyInteractor;
import com.seldafen.base.legacy_survey.user_response.InsertUserResponseInteractor;
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDatabase;
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor;
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker;
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker_AssistedFactory;
import com.seldafen.base.legacy_survey.user_response.UpdateUserResponseInteractor;
import com.seldafen.base.legacy_survey.user_response.UserResponseDatabase;
import com.seldafen.base.survey.GetCachedSurveyInteractor;
import com.seldafen.base.survey.GetUserActiveSurveysInteractor;
import com.seldafen.base.survey.ShowWelcomeInteractor;
import com.seldafen.base.survey.initial.GetInitialSurveyInteractor;
import com.seldafen.base.survey.initial.SetInitialSurveyCompletedInteractor;
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor;
import com.seldafen.base.user.UserApi;
import com.seldafen.base.user.address.GetUserAddressInteractor;
import com.seldafen.base.user.balance.GetCachedUserBalanceInteractor;
import com.seldafen.base.user.balance.GetUserBalanceInteractor;
import com.seldafen.base.user.date_of_birth.ValidateDateOfBirthInteractor;
import com.seldafen.base.user.delete.DeleteUserInteractor;
import com.seldafen.base.user.help.GetHelpQuestionsInteractor;
import com.seldafen.base.user.help.cases.CreateHelpCaseInteractor;
import com.seldafen.base.user.help.cases.GetRalreMexInteractor;
import com.seldafen.base.user.location.GetUserLocationInteractor;
import com.seldafen.base.user.messages.GetFreshUserMessageInteractor;
import com.seldafen.base.user.messages.GetStoredUserMessageInteractor;
import com.seldafen.base.user.messages.GetUnreadMessagesInteractor;
import com.seldafen.base.user.messages.SyncGetUserMessagesWorker;
import com.seldafen.base.user.messages.SyncGetUserMessagesWorker_AssistedFactory;
import com.seldafen.base.user.messages.UserMessageDatabase;
import com.seldafen.base.user.messages.UserMessageRepository;
import com.seldafen.base.user.payment.GetPaymentOptionsInteractor;
import com.seldafen.base.user.payment.PaymentOptionDatabase;
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker;
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker_AssistedFactory;
import com.seldafen.base.user.payment.cancel.CancelPaymentInteractor;
import com.seldafen.base.user.payment.gift.GetGiftOptionsInteractor;
import com.seldafen.base.user.payment.gift.GiftOptionDatabase;
import com.seldafen.base.user.payment.gift.UpdateFreshGiftOptionsInteractor;
import com.seldafen.base.user.payment.request.RequestPaymentInteractor;
import com.seldafen.base.user.payment.transactions.GetTransactionsInteractor;
import com.seldafen.base.user.payment.verify.VerifyPaymentAddressInteractor;
import com.seldafen.base.user.profile.GetProfileCategoriesInteractor;
import com.seldafen.base.user.profile.question.GetProfileQuestionInteractor;
import com.seldafen.base.user.profile.question.SaveProfileQuestionInteractor;
import com.seldafen.base.user.profile.subcategory.GetProfileSubcategoriesInteractor;
import com.seldafen.base.user.referral.CreateUserReferralInteractor;
import com.seldafen.base.user.referral.GetUserReferralInteractor;
import com.seldafen.requ.LegacyPaymentActivity;
import com.seldafen.requ.SecurityCheckActivity;
import com.seldafen.requ.SecurityCheckInjector;
import com.seldafen.requ.VerifyAddressActivity;
import com.seldafen.requ.VerifyAddressInjector;
import com.seldafen.requ.WelcomeActivity;
import com.seldafen.requ.WelcomeInjector;
import com.seldafen.requ.app.APApp;
import com.seldafen.requ.app.notification.APFirebaseMessagingService;
import com.seldafen.requ.app.workers.SyncGetSurveyWorker;
import com.seldafen.requ.features.account.delete.AccountDeleteSuccessActivity;
import com.seldafen.requ.features.account.security.AccountSecurityActivity;
import com.seldafen.requ.features.account.security.AccountSecurityViewModel;
import com.seldafen.requ.features.account.security.not_supported.SecurityNotSupportedViewModel;
import com.seldafen.requ.features.account.security.phone_number.PhoneNumberConfirmationViewModel;
import com.seldafen.requ.features.account.security.verify_code.VerifyCodeViewModel;
import com.seldafen.requ.features.account.security.verify_code_resend.GalraLiaViewModel;
import com.seldafen.requ.features.cashout.CashoutViewModel;
import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersActivity;
import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersViewModel;
import com.seldafen.requ.features.document.ReadDocumentViewModel;
import com.seldafen.requ.features.enter_code.EnterCodeActivity;
import com.seldafen.requ.features.enter_code.EnterCodeViewModel;
import com.seldafen.requ.features.help.HelpSelectSurveyActivity;
import com.seldafen.requ.features.help.HelpViewModel;
import com.seldafen.requ.features.help.LegacyHelpActivity;
import com.seldafen.requ.features.help.LegacyHelpActivitySub;
import com.seldafen.requ.features.help.LegacyRalreMexActivity;
import com.seldafen.requ.features.help.LegacyRalreMexViewModel;
import com.seldafen.requ.features.help.LegacyHelpCreateCaseViewModel;
import com.seldafen.requ.features.help.LegacyHelpViewModel;
import com.seldafen.requ.features.help.cases.RalreMexViewModel;
import com.seldafen.requ.features.help.category.HelpCategoryViewModel;
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewModel;
import com.seldafen.requ.features.help.text_answer.HelpTextAnswerViewModel;
import com.seldafen.requ.features.home.HomeActivity;
import com.seldafen.requ.features.home.HomeActivityInjector;
import com.seldafen.requ.features.home.HomeViewModel;
import com.seldafen.requ.features.home.invite.InviteViewModel;
import com.seldafen.requ.features.home.my_profile.MyProfileViewModel;
import com.seldafen.requ.features.home.surveys.SurveysViewModel;
import com.seldafen.requ.features.home.surveys.fill_out.SurveyFillOutProfilingViewModel;
import com.seldafen.requ.features.home.wallet.WalletViewModel;
import com.seldafen.requ.features.home.wallet.more_transactions.MoreTransactionsViewModel;
import com.seldafen.requ.features.home.wallet.payment.PaymentViewModel;
import com.seldafen.requ.features.messages.MessagesViewModel;
import com.seldafen.requ.features.notification.settings.NotificationSettingsViewModel;
import com.seldafen.requ.features.onboarding.OnboardingActivity;
import com.seldafen.requ.features.onboarding.OnboardingSharedStateHolder;
import com.seldafen.requ.features.onboarding.OnboardingViewModel;
import com.seldafen.requ.features.onboarding.email_confirmation.EmailConfirmationViewModel;
import com.seldafen.requ.features.onboarding.entry_point.EntryPointViewModel;
import com.seldafen.requ.features.onboarding.login.LoginViewModel;
import com.seldafen.requ.features.profile.ProfileActivity;
import com.seldafen.requ.features.profile.ProfileViewModel;
import com.seldafen.requ.features.profile.question.ProfileQuestionActivity;
import com.seldafen.requ.features.profile.question.ProfileQuestionViewModel;
import com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryActivity;
import com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryViewModel;
import com.seldafen.requ.features.request_payment.RequestPaymentActivity;
import com.seldafen.requ.features.request_payment.RequestPaymentDialog;
import com.seldafen.requ.features.request_payment.RequestPaymentViewModel;
import com.seldafen.requ.features.splash.SplashActivity;
import com.seldafen.requ.features.splash.SplashActivityInjector;
import com.seldafen.requ.features.splash.SplashViewModel;
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity;
import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder;
import com.seldafen.requ.features.survey.initial.InitialSurveyHostViewModel;
import com.seldafen.requ.features.survey.initial.question.InitialSurveyQuestionViewModel;
import com.seldafen.requ.features.user_balance.UserBalanceActivity;
import com.seldafen.requ.features.user_balance.UserBalanceBottomSheet;
import com.seldafen.requ.features.user_balance.UserBalanceBottomSheetInjector;
import com.seldafen.requ.features.user_balance.UserBalanceTransactionViewModel;
import com.seldafen.requ.features.user_balance.UserBalanceViewModel;
import com.seldafen.requ.features.user_delete.DeleteAccountActivity;
import com.seldafen.requ.features.user_delete.DeleteAccountViewModel;
import com.seldafen.requ.features.verification.VerificationActivity;
import com.seldafen.requ.features.verification.VerificationViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Entry point. Call builder(), then module(...), then build(). The returned ConfigComponentBase
 * is the root from which activity-retained and service components are built.
 */
public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor is private, so instances come only from builder(). A builder may be reused;
   * each build() reads the module set most recently.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder module(ApplicationContextModule appModule) {
      // A null module is rejected here with a NullPointerException, so a missing argument surfaces
      // at the call site rather than later at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if appModule was never set. The module supplies the
     * application Context from which every database, SharedPreferences and AppConfig binding here
     * is built. Each build() returns a separate component with its own singletons, databases
     * included, so two components built this way share nothing.
     */
    public ConfigComponentBase build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Application-level component. Bindings held in provider fields are one instance per component.
   * The private create and provide methods build a new object on every call, so only the fields
   * behave as singletons. Subcomponents reach this component only through the appComponentImpl
   * reference they are given.
   */
  private static final class AppComponentImpl extends ConfigComponentBase {
    private final ApplicationContextModule appModule;

    /**
     * Self reference handed to the nested builders and SwitchingProviders so they can reach this
     * component's provider fields and private factory methods.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<LoginWithEmailRepository> loginWithEmailRepositoryProvider;

    private Provider<MemoryCache> memoryCacheProvider;

    private Provider<LogoutRepository> logoutRepositoryProvider;

    private Provider<LogoutInteractor> logoutInteractorProvider;

    private Provider<GetAccountInteractor> getAccountInteractorProvider;

    private Provider<SyncDeviceWorker_AssistedFactory> syncDeviceWorker_AssistedFactoryProvider;

    private Provider<CharityDatabase> charityDatabaseProvider;

    private Provider<SyncGetCharitiesWorker_AssistedFactory> syncGetCharitiesWorker_AssistedFactoryProvider;

    private Provider<PaymentOptionDatabase> paymentOptionDatabaseProvider;

    private Provider<GiftOptionDatabase> giftOptionDatabaseProvider;

    private Provider<SyncGetPaymentOptionsWorker_AssistedFactory> syncGetPaymentOptionsWorker_AssistedFactoryProvider;

    private Provider<LegacySurveyDatabase> legacySurveyDatabaseProvider;

    private Provider<WorkerAssistedFactory<SyncGetSurveyWorker>> syncGetSurveyWorkerCreatorProvider;

    private Provider<UserMessageDatabase> userMessageDatabaseProvider;

    private Provider<UserMessageRepository> userMessageRepositoryProvider;

    private Provider<SyncGetUserMessagesWorker_AssistedFactory> syncGetUserMessagesWorker_AssistedFactoryProvider;

    private Provider<SyncInviteInstalledWorker_AssistedFactory> syncInviteInstalledWorker_AssistedFactoryProvider;

    private Provider<UserResponseDatabase> userResponseDatabaseProvider;

    private Provider<SyncUserResponseWorker_AssistedFactory> syncUserResponseWorker_AssistedFactoryProvider;

    private Provider<OnboardingRouter> onboardingRouterProvider;

    private Provider<LogoutObservationInteractor> logoutObservationInteractorProvider;

    private Provider<ResponseAnswerDatabase> responseAnswerDatabaseProvider;

    private AppComponentImpl(ApplicationContextModule appModule) {
      this.appModule = appModule;
      initialize(appModule);
    }

    /**
     * A new AppConfig per call from the application Context. The user-agent interceptor, the
     * X-headers interceptor and InsertDeviceInteractor each receive their own.
     */
    private AppConfig provideAppConfig() {
      return AppModule.Companion.createAppConfig(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    private ConfigApi provideConfigApi() {
      return ApiModule_Companion_ProvideConfigApiFactory.provideConfigApi(createRetrofit());
    }

    private TokenProvider createTokenProvider() {
      return new TokenProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    private DeviceApi provideDeviceApi() {
      return ApiModule_Companion_ProvideDeviceApiFactory.provideDeviceApi(createRetrofit());
    }

    /**
     * Holds only the clock and the IO dispatcher. A new one is built for every auth interceptor.
     */
    private GetAccessTokenInteractor createGetAccessTokenInteractor() {
      return new GetAccessTokenInteractor(AppModule.Companion.createFirebaseAuth(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Combines a new DeviceApi with the memoized UserMessageRepository. It is built once per
     * SyncGetUserMessagesWorker.
     */
    private GetFreshUserMessageInteractor createGetFreshUserMessageInteractor() {
      return new GetFreshUserMessageInteractor(provideDeviceApi(), userMessageRepositoryProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Every consumer gets its own instance over SharedPreferences, including each activity, bottom
     * sheet and several view models.
     */
    private GetInstallKeyInteractor createGetInstallKeyInteractor() {
      return new GetInstallKeyInteractor(provideSharedPreferences());
    }

    private GetLegacySurveyInteractor createGetLegacySurveyInteractor() {
      return new GetLegacySurveyInteractor(createSurveyApi(), legacySurveyDatabaseProvider.get(), createGetInstallKeyInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built separately for the Cashout, Surveys, UserBalance and Wallet view models and for each
     * payment-options worker. The PaymentOptionDatabase and MemoryCache inside are shared.
     */
    private GetPaymentOptionsInteractor createGetPaymentOptionsInteractor() {
      return new GetPaymentOptionsInteractor(createUserApi(), paymentOptionDatabaseProvider.get(), createUpdateFreshGiftOptionsInteractor(), memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * A new HiltWorkerFactory over a new map on each call. The map's values are the memoized
     * assisted-factory providers.
     */
    private HiltWorkerFactory createWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(buildWorkerMap());
    }

    /**
     * Every provider field is assigned here, inside the constructor, before the component is
     * returned to the builder's caller. That is what lets the lazy switch cases read sibling
     * fields in any order. DoubleCheck memoizes with locking, so each binding wrapped in it yields
     * one instance for the life of this component, even if several threads ask for it first at the
     * same time. SingleCheck memoizes without locking and wraps only the worker factories. A race
     * on the first call can hand out two factories, and the two behave alike because each one only
     * forwards to this component.
     */
    private void initialize(final ApplicationContextModule appModule) {
      // Memoized, so LogoutRepository, SplashViewModel and the onboarding view models all hold the
      // same instance.
      this.loginWithEmailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginWithEmailRepository>(appComponentImpl, 3));
      this.memoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<MemoryCache>(appComponentImpl, 4));
      this.logoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LogoutRepository>(appComponentImpl, 2));
      this.logoutInteractorProvider = DoubleCheck.provider(new SwitchingProvider<LogoutInteractor>(appComponentImpl, 1));
      this.getAccountInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GetAccountInteractor>(appComponentImpl, 5));
      this.syncDeviceWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncDeviceWorker_AssistedFactory>(appComponentImpl, 0));
      this.charityDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CharityDatabase>(appComponentImpl, 7));
      this.syncGetCharitiesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncGetCharitiesWorker_AssistedFactory>(appComponentImpl, 6));
      this.paymentOptionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<PaymentOptionDatabase>(appComponentImpl, 9));
      this.giftOptionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GiftOptionDatabase>(appComponentImpl, 10));
      this.syncGetPaymentOptionsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncGetPaymentOptionsWorker_AssistedFactory>(appComponentImpl, 8));
      this.legacySurveyDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LegacySurveyDatabase>(appComponentImpl, 12));
      this.syncGetSurveyWorkerCreatorProvider = SingleCheck.provider(new SwitchingProvider<WorkerAssistedFactory<SyncGetSurveyWorker>>(appComponentImpl, 11));
      this.userMessageDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UserMessageDatabase>(appComponentImpl, 15));
      this.userMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserMessageRepository>(appComponentImpl, 14));
      this.syncGetUserMessagesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncGetUserMessagesWorker_AssistedFactory>(appComponentImpl, 13));
      this.syncInviteInstalledWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncInviteInstalledWorker_AssistedFactory>(appComponentImpl, 16));
      this.userResponseDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UserResponseDatabase>(appComponentImpl, 18));
      this.syncUserResponseWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncUserResponseWorker_AssistedFactory>(appComponentImpl, 17));
      this.onboardingRouterProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingRouter>(appComponentImpl, 19));
      // Both logout bindings wrap the memoized LogoutRepository. Code that observes logout and
      // code that performs it therefore work on one repository.
      this.logoutObservationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<LogoutObservationInteractor>(appComponentImpl, 20));
      this.responseAnswerDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ResponseAnswerDatabase>(appComponentImpl, 21));
    }

    /**
     * Called only from inject(APApp). Each setter receives a newly built object. The worker
     * factory wraps a new map, but the map's values are the memoized assisted-factory providers,
     * so every lookup resolves to the same factories.
     */
    private APApp injectApp(APApp instance) {
      AppFieldSetters.setNetworkClient(instance, createWorkerFactory());
      AppFieldSetters.setInstallKeyInteractor(instance, createGetInstallKeyInteractor());
      AppFieldSetters.setSharedPreferences(instance, provideSharedPreferences());
      return instance;
    }

    /**
     * Reached only through SyncDeviceWorker's factory. It combines a new UserApi, preferences,
     * AppConfig and notification-token repository with the shared GetAccountInteractor.
     */
    private InsertDeviceInteractor createInsertDeviceInteractor() {
      return new InsertDeviceInteractor(createUserApi(), createGetInstallKeyInteractor(), provideSharedPreferences(), getAccountInteractorProvider.get(), provideAppConfig(), createNotificationTokenRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(appModule), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private InsertUserResponseInteractor createInsertUserResponseInteractor() {
      return new InsertUserResponseInteractor(createSurveyApi(), createGetInstallKeyInteractor(), createIsFeatureToggleEnabledInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built new for almost every consumer. OnboardingRouter keeps the one it received when it was
     * first created.
     */
    private IsFeatureToggleEnabledInteractor createIsFeatureToggleEnabledInteractor() {
      return new IsFeatureToggleEnabledInteractor(provideSharedPreferences());
    }

    /**
     * Keys are fully qualified worker class names. HiltWorkerFactory looks up the factory by the
     * class name it is asked to create. Renaming or moving a worker class without updating its key
     * here means this factory finds no entry for it. The raw Provider casts are needed because
     * Java generics do not make Provider<SyncDeviceWorker_AssistedFactory> a subtype of
     * Provider<WorkerAssistedFactory<? extends ListenableWorker>>. The expected size of 7 equals
     * the seven entries but is only a sizing hint. build() throws if the same key is put twice.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> buildWorkerMap() {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(7).put("com.seldafen.base.config.device.SyncDeviceWorker", (Provider) syncDeviceWorker_AssistedFactoryProvider).put("com.seldafen.base.charity.SyncGetCharitiesWorker", (Provider) syncGetCharitiesWorker_AssistedFactoryProvider).put("com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker", (Provider) syncGetPaymentOptionsWorker_AssistedFactoryProvider).put("com.seldafen.requ.app.workers.SyncGetSurveyWorker", (Provider) syncGetSurveyWorkerCreatorProvider).put("com.seldafen.base.user.messages.SyncGetUserMessagesWorker", (Provider) syncGetUserMessagesWorker_AssistedFactoryProvider).put("com.seldafen.base.app.invite.SyncInviteInstalledWorker", (Provider) syncInviteInstalledWorker_AssistedFactoryProvider).put("com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker", (Provider) syncUserResponseWorker_AssistedFactoryProvider).build();
    }

    /**
     * The access-token interactor is new for each interceptor, but the LogoutInteractor is the
     * application-wide memoized instance. Whatever this interceptor does with it therefore acts on
     * the same LogoutRepository that LogoutObservationInteractor and every other logout user
     * holds.
     */
    private NetworkAuthorizationInterceptor createAuthInterceptor() {
      return new NetworkAuthorizationInterceptor(createGetAccessTokenInteractor(), logoutInteractorProvider.get());
    }

    private NotificationTokenRepository createNotificationTokenRepository() {
      return new NotificationTokenRepository(provideSharedPreferences());
    }

    /**
     * Runs once per Retrofit build, so each API gets its own interceptor instances. That means a
     * new logging interceptor and new header interceptors, each with a new AppConfig and
     * GetInstallKeyInteractor. It also means an auth interceptor with its own
     * GetAccessTokenInteractor and a new NetworkExceptionInterceptor. The arguments arrive at
     * provideOkHttpClient in this order; how they are registered is decided there.
     */
    private OkHttpClient createOkHttpClient() {
      return NetworkModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(NetworkModule_Companion_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(), createXHeadersInterceptor(), createUserAgentInterceptor(), createAuthInterceptor(), new NetworkExceptionInterceptor());
    }

    private PostInviteInteractor createPostInviteInteractor() {
      return new PostInviteInteractor(provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher(), createGetInstallKeyInteractor(), provideSharedPreferences());
    }

    /**
     * Nothing here caches the Retrofit instance. Every call runs provideRetrofit again on top of a
     * newly assembled interceptor set, and so does every createUserApi, createSurveyApi,
     * provideConfigApi and provideDeviceApi. Interactors built moments apart therefore hold
     * distinct Retrofit objects.
     */
    private Retrofit createRetrofit() {
      return NetworkModule_Companion_ProvideRetrofitFactory.provideRetrofit(createOkHttpClient());
    }

    private SaveLoginMethodInteractor createSaveLoginMethodInteractor() {
      return new SaveLoginMethodInteractor(provideSharedPreferences());
    }

    /**
     * Called again for every dependency that needs preferences; nothing in this component memoizes
     * the result.
     */
    private SharedPreferences provideSharedPreferences() {
      return AppModule.Companion.getPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    private SurveyApi createSurveyApi() {
      return ApiModule_Companion_ProvideSurveyApiFactory.provideSurveyApi(createRetrofit());
    }

    /**
     * Pairs a new InsertUserResponseInteractor with the memoized UserResponseDatabase. The worker,
     * the completion interactor and the answer-update interactor all write through that database.
     */
    private SyncUserResponseInteractor createSyncUserResponseInteractor() {
      return new SyncUserResponseInteractor(createInsertUserResponseInteractor(), userResponseDatabaseProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private UpdateFreshCharitiesInteractor createUpdateFreshCharitiesInteractor() {
      return new UpdateFreshCharitiesInteractor(provideDeviceApi(), charityDatabaseProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built separately inside GetPaymentOptionsInteractor and GetGiftOptionsInteractor, each over
     * the shared GiftOptionDatabase.
     */
    private UpdateFreshGiftOptionsInteractor createUpdateFreshGiftOptionsInteractor() {
      return new UpdateFreshGiftOptionsInteractor(provideDeviceApi(), giftOptionDatabaseProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    private UserAgentHeaderInterceptor createUserAgentInterceptor() {
      return new UserAgentHeaderInterceptor(provideAppConfig());
    }

    private UserApi createUserApi() {
      return ApiModule_Companion_ProvideUserApiFactory.provideUserApi(createRetrofit());
    }

    private XHeadersInterceptor createXHeadersInterceptor() {
      return new XHeadersInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), provideAppConfig(), createGetInstallKeyInteractor());
    }

    /**
     * Returns a new builder on every call, each tied to this application component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(appComponentImpl);
    }

    @Override
    public void inject(APApp app) {
      injectApp(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new builder on every call, so each retained scope gets a separate component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * build() requires a SavedStateHandleHolder. Each build makes a new retained component with
     * its own lifecycle and state holders. Activity components created from it share those
     * holders.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      private final AppComponentImpl appComponentImpl;

      private SavedStateHandleHolder savedStateHandleHolder;

      private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(
          SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
      }

      @Override
      public AnalyticsComponentBase build() {
        // Throws when the holder was never supplied; the setter above has already rejected null.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
      }
    }

    /**
     * Requires the Activity before build(). The new component keeps a reference to the retained
     * component it came from. Activity instances created from the same retained component
     * therefore reach the same state holders and the same view model factory source.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private Activity activity;

      private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppComponentBase build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
      }
    }

    /**
     * Requires the Fragment before build(). The new component is nested under the activity
     * component that created it and uses that activity's view model factory.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private Fragment fragment;

      private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
      }

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public ServiceComponentBase build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
      }
    }

    /**
     * Both SavedStateHandle and ViewModelLifecycle must be set, or build() throws. Calling a
     * setter again replaces the earlier value, so a reused builder builds with whatever was set
     * last.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      @Override
      public ProfileComponentBase build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Requires the Service before build(). Each build gives a new ServiceComponentImpl tied to
     * this application component.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      private final AppComponentImpl appComponentImpl;

      private Service service;

      private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public ViewComponentBase build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(appComponentImpl, service);
      }
    }

    /**
     * A fragment receives only the members listed in its inject method. View models reach a
     * fragment through the parent activity's factory, not through anything held here.
     */
    private static final class FragmentComponentImpl extends ServiceComponentBase {
      private final FragmentComponentImpl fragmentComponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private FragmentComponentImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
      }

      /**
       * The install-key interactor is built anew for each bottom sheet instance.
       */
      private UserBalanceBottomSheet injectUserBalanceBottomSheet(UserBalanceBottomSheet instance) {
        UserBalanceBottomSheetInjector.injectGetInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments use their host activity's factory. A view model requested from a fragment is
        // therefore built against the same retained component and key set as one requested from
        // the activity, and both see the same shared state holders.
        return activityComponentImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public void inject(RequestPaymentDialog requestPaymentDialog) {
      }

      @Override
      public void inject(UserBalanceBottomSheet userBalanceBottomSheet) {
        injectUserBalanceBottomSheet(userBalanceBottomSheet);
      }
    }

    /**
     * One per activity instance. Helper methods here build new interactors on every call. Only the
     * two view-model factory providers are memoized, and only for this activity.
     */
    private static final class ActivityComponentImpl extends AppComponentBase {
      private final ActivityComponentImpl activityComponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private Provider<HomeViewModel.Factory> homeViewModelFactoryProvider;

      private Provider<SplashViewModel.Factory> splashViewModelFactoryProvider;

      private ActivityComponentImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        initialize(activityParam);
      }

      /**
       * New on every call. ActivityComponentImpl and ViewModelComponentImpl each have their own
       * copy of this method, so an activity and its view models never hold the same
       * AnalyticsTimerRepository instance.
       */
      private AnalyticsTimerRepository getAnalyticsTimerRepository() {
        return new AnalyticsTimerRepository(appComponentImpl.provideSharedPreferences());
      }

      private CancelPaymentInteractor getCancelPaymentInteractor() {
        return new CancelPaymentInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetFreshFeatureTogglesInteractor getFreshFeatureTogglesInteractor() {
        return new GetFreshFeatureTogglesInteractor(getSaveFeatureToggleInteractor(), appComponentImpl.provideConfigApi(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetInitialSurveyInteractor getInitialSurveyInteractor() {
        // Shares the application-wide MemoryCache with every other interactor that takes one. The
        // SurveyApi under it is built new for each instance.
        return new GetInitialSurveyInteractor(appComponentImpl.createSurveyApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Builds both of its dependencies anew as well. Each GetSecurityActionInteractor therefore
       * has its own status and check-required interactors.
       */
      private GetSecurityActionInteractor getSecurityActionInteractor() {
        return new GetSecurityActionInteractor(getIsAccountSecurityCheckRequiredInteractor(), getSecurityStatusInteractor());
      }

      /**
       * Each instance gets its own DeviceApi, and so its own Retrofit build, along with
       * SharedPreferences and the IO dispatcher.
       */
      private GetSecurityStatusInteractor getSecurityStatusInteractor() {
        return new GetSecurityStatusInteractor(appComponentImpl.provideSharedPreferences(), appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Both factory providers use SingleCheck. A race on first use could create two factories,
       * and they behave alike because each only forwards to this component.
       */
      private void initialize(final Activity activityParam) {
        this.homeViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<HomeViewModel.Factory>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
        this.splashViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<SplashViewModel.Factory>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 1));
      }

      /**
       * Every activity injector below sets the same five base members in the same order:
       * onboarding router, feature-toggle check, logout observation, analytics timer and install
       * key. Members specific to the activity follow. The router and logout observer are
       * application singletons; the other three are new for each activity.
       */
      private AccountDeleteSuccessActivity injectAccountDeleteSuccessActivity(AccountDeleteSuccessActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private DisplayQuestionAnswersActivity injectDisplayQuestionAnswersActivity(DisplayQuestionAnswersActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private EnterCodeActivity injectEnterCodeActivity(EnterCodeActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private HelpSelectSurveyActivity injectHelpSelectSurveyActivity(HelpSelectSurveyActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      /**
       * Besides the base members, HomeActivity receives a new NotificationTokenRepository, a new
       * HomePreferencesInteractor and this activity's memoized HomeViewModel.Factory.
       */
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        HomeActivityInjector.injectNotificationTokenRepository(instance, appComponentImpl.createNotificationTokenRepository());
        HomeActivityInjector.injectHomePreferencesInteractor(instance, getHomePreferencesInteractor());
        HomeActivityInjector.injectViewModelFactory(instance, homeViewModelFactoryProvider.get());
        return instance;
      }

      private InitialSurveyHostActivity injectInitialSurveyHostActivity(InitialSurveyHostActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private LegacyHelpActivity injectLegacyHelpActivity(LegacyHelpActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private LegacyHelpActivitySub injectLegacyHelpActivitySub(LegacyHelpActivitySub instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private LegacyRalreMexActivity injectLegacyRalreMexActivity(LegacyRalreMexActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private LegacyPaymentActivity injectLegacyPaymentActivity(LegacyPaymentActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private ProfileQuestionActivity injectProfileQuestionActivity(ProfileQuestionActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private ProfileSubcategoryActivity injectProfileSubcategoryActivity(ProfileSubcategoryActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private RequestPaymentActivity injectRequestPaymentActivity(RequestPaymentActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      /**
       * Besides the base members, SecurityCheckActivity receives status and phone-verification
       * interactors from this activity component. These are separate from the instances built for
       * any view model.
       */
      private SecurityCheckActivity injectSecurityCheckActivity(SecurityCheckActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        SecurityCheckInjector.injectGetSecurityStatusInteractor(instance, getSecurityStatusInteractor());
        SecurityCheckInjector.injectVerifyPhoneNumberInteractor(instance, getVerifyPhoneNumberInteractor());
        SecurityCheckInjector.injectVerifyPhoneNumberCodeInteractor(instance, getVerifyPhoneNumberCodeInteractor());
        return instance;
      }

      /**
       * Besides the base members, SplashActivity receives this activity's memoized
       * SplashViewModel.Factory.
       */
      private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        SplashActivityInjector.injectViewModelFactory(instance, splashViewModelFactoryProvider.get());
        return instance;
      }

      private UserBalanceActivity injectUserBalanceActivity(UserBalanceActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        return instance;
      }

      /**
       * Besides the base members, VerifyAddressActivity receives payment-address verification and
       * cancel-payment interactors, each built on its own DeviceApi.
       */
      private VerifyAddressActivity injectVerifyAddressActivity(VerifyAddressActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        VerifyAddressInjector.injectVerifyPaymentAddressInteractor(instance, getVerifyPaymentAddressInteractor());
        VerifyAddressInjector.injectCancelPaymentInteractor(instance, getCancelPaymentInteractor());
        return instance;
      }

      /**
       * Besides the base members, WelcomeActivity receives a new SaveLoginMethodInteractor over
       * SharedPreferences.
       */
      private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
        BaseActivity_MembersInjector.injectOnboardingRouter(instance, appComponentImpl.onboardingRouterProvider.get());
        BaseActivity_MembersInjector.injectIsFeatureToggleEnabledInteractor(instance, appComponentImpl.createIsFeatureToggleEnabledInteractor());
        BaseActivity_MembersInjector.injectLogoutObservationInteractor(instance, appComponentImpl.logoutObservationInteractorProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsTimerRepository(instance, getAnalyticsTimerRepository());
        BaseActivity_MembersInjector.injectInstallKeyInteractor(instance, appComponentImpl.createGetInstallKeyInteractor());
        WelcomeInjector.injectSaveLoginMethodInteractor(instance, appComponentImpl.createSaveLoginMethodInteractor());
        return instance;
      }

      private IsAccountSecurityCheckRequiredInteractor getIsAccountSecurityCheckRequiredInteractor() {
        return new IsAccountSecurityCheckRequiredInteractor(appComponentImpl.provideSharedPreferences());
      }

      private QualaDorOperation getHomePreferencesInteractor() {
        return new QualaDorOperation(appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private SaveFeatureToggleInteractor getSaveFeatureToggleInteractor() {
        return new SaveFeatureToggleInteractor(appComponentImpl.provideSharedPreferences());
      }

      /**
       * Wraps a new GetInitialSurveyInteractor, so the only state it shares with other instances
       * is what lives in SharedPreferences and the MemoryCache.
       */
      private ShowInitialSurveyInteractor getShowInitialSurveyInteractor() {
        return new ShowInitialSurveyInteractor(appComponentImpl.provideSharedPreferences(), getInitialSurveyInteractor());
      }

      private VerifyPaymentAddressInteractor getVerifyPaymentAddressInteractor() {
        return new VerifyPaymentAddressInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private VerifyPhoneNumberCodeInteractor getVerifyPhoneNumberCodeInteractor() {
        return new VerifyPhoneNumberCodeInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private VerifyPhoneNumberInteractor getVerifyPhoneNumberInteractor() {
        return new VerifyPhoneNumberInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ViewModelComponentBuilder is handed over on every call, and each build() on it
        // makes a separate ViewModelComponentImpl with its own SavedStateHandle. All of those
        // components point at this activity's retained component and so share its state holders.
        // The key set decides which view model classes this factory serves.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
      }

      @Override
      public void inject(LegacyRalreMexActivity legacyRalreMexActivity) {
        injectLegacyRalreMexActivity(legacyRalreMexActivity);
      }

      @Override
      public void inject(DisplayQuestionAnswersActivity displayQuestionAnswersActivity) {
        injectDisplayQuestionAnswersActivity(displayQuestionAnswersActivity);
      }

      @Override
      public void inject(AccountDeleteSuccessActivity accountDeleteSuccessActivity) {
        injectAccountDeleteSuccessActivity(accountDeleteSuccessActivity);
      }

      @Override
      public void inject(DeleteAccountActivity deleteAccountActivity) {
        injectDeleteAccountActivity(deleteAccountActivity);
      }

      @Override
      public void inject(VerificationActivity verificationActivity) {
        injectVerificationActivity(verificationActivity);
      }

      @Override
      public void inject(AccountSecurityActivity accountSecurityActivity) {
        injectAccountSecurityActivity(accountSecurityActivity);
      }

      @Override
      public void onLegacyPayment(LegacyPaymentActivity legacyPaymentActivity) {
        injectLegacyPaymentActivity(legacyPaymentActivity);
      }

      @Override
      public void inject(UserBalanceActivity userBalanceActivity) {
        injectUserBalanceActivity(userBalanceActivity);
      }

      @Override
      public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
      }

      @Override
      public void injectInto(VerifyAddressActivity verifyAddressActivity) {
        injectVerifyAddressActivity(verifyAddressActivity);
      }

      @Override
      public void inject(ProfileQuestionActivity profileQuestionActivity) {
        injectProfileQuestionActivity(profileQuestionActivity);
      }

      @Override
      public Set<String> getViewModelKeys() {
        // This ImmutableSet.of overload takes six leading elements plus a varargs array. The set
        // therefore holds 6 + 34 = 40 names, the same count as the view model map. Unlike the map
        // builder, the set silently drops duplicates. A repeated key would shrink it to 39 with no
        // error, and the view model behind the lost name would stop being routed to the map.
        return ImmutableSet.of(AccountSecurityViewModelKey.provide(), CashoutViewModelKey.provide(), DeleteAccountViewModelKey.provide(), DisplayQuestionAnswersViewModelKey.provide(), EmailConfirmationViewModelKey.provide(), EnterCodeViewModelKey.provide(), new String[]{EntryPointViewModelKey.provide(), RalreMexViewModelKey.provide(), HelpCategoryViewModelKey.provide(), HelpSelectSurveyViewModelKey.provide(), HelpTextAnswerViewModelKey.provide(), HelpViewModelProvider.resolveViewModel(), InitialSurveyViewModelResolver.resolveViewModelClass(), ViewModelResolver.resolveViewModelClass(), InviteViewModelKey.provide(), LegacyRalreMexViewModelProvider.resolveViewModel(), LegacyHelpCreateCaseViewModelProvider.resolveViewModel(), LegacyHelpViewModelProvider.resolveViewModel(), LoginViewModelKey.provide(), MessagesViewModelKey.provide(), MoreTransactionsViewModelKey.provide(), MyProfileViewModelKey.provide(), NotificationSettingsViewModelKey.provide(), OnboardingViewModelKey.provide(), PaymentViewModelKey.provide(), PhoneNumberConfirmationViewModelKey.provide(), ProfileQuestionViewModelKey.provide(), ProfileSubcategoryViewModelKey.provide(), ProfileViewModelKey.provide(), ReadDocumentViewModelKey.provide(), RequestPaymentViewModelKey.provide(), SecurityNotSupportedViewModelKey.provide(), SurveyFillOutProfilingViewModelKey.provide(), SurveysViewModelKey.provide(), UserBalanceTransactionViewModelKey.provide(), UserBalanceViewModelKey.provide(), VerificationViewModelKey.provide(), GalraLiaViewModelKey.provide(), VerifyCodeViewModelResolver.resolveViewModelClassName(), WalletViewModelKey.provide()});
      }

      @Override
      public void inject(LegacyHelpActivitySub legacyHelpActivitySub) {
        injectLegacyHelpActivitySub(legacyHelpActivitySub);
      }

      @Override
      public void inject(ProfileActivity profileActivity) {
        injectProfileActivity(profileActivity);
      }

      @Override
      public void inject(LegacyHelpActivity legacyHelpActivity) {
        injectLegacyHelpActivity(legacyHelpActivity);
      }

      @Override
      public void onHomeActivityReady(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
      }

      @Override
      public void injectInto(SecurityCheckActivity securityCheckActivity) {
        injectSecurityCheckActivity(securityCheckActivity);
      }

      @Override
      public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
      }

      @Override
      public void inject(ProfileSubcategoryActivity profileSubcategoryActivity) {
        injectProfileSubcategoryActivity(profileSubcategoryActivity);
      }

      @Override
      public void onInitialSurveyHost(InitialSurveyHostActivity initialSurveyHostActivity) {
        injectInitialSurveyHostActivity(initialSurveyHostActivity);
      }

      @Override
      public void inject(RequestPaymentActivity requestPaymentActivity) {
        injectRequestPaymentActivity(requestPaymentActivity);
      }

      @Override
      public void inject(HelpSelectSurveyActivity helpSelectSurveyActivity) {
        injectHelpSelectSurveyActivity(helpSelectSurveyActivity);
      }

      @Override
      public void inject(EnterCodeActivity enterCodeActivity) {
        injectEnterCodeActivity(enterCodeActivity);
      }

      @Override
      public void injectInto(WelcomeActivity welcomeActivity) {
        injectWelcomeActivity(welcomeActivity);
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
      }

      /**
       * One provider class serves both bindings, chosen by id. This component therefore needs no
       * separate provider class per factory.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final int id;

        SwitchingProvider(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl, int id) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Id 0 builds the HomeViewModel.Factory and id 1 builds the SplashViewModel.Factory.
          // Each factory is memoized for this activity component, but every create() call
          // constructs a new view model with newly built interactors.
          switch (id) {
            case 0:
            // HomeViewModel needs a SavedStateHandle and a DeepLinkProvider supplied by the caller
            // at create time. It is therefore built through this factory and does not appear in
            // the view model map. The account and logout interactors are the application-wide
            // singletons, while the feature-toggle interactor is new on each create().
            return (T) new HomeViewModel.Factory() {
              @Override
              public HomeViewModel create(SavedStateHandle savedStateHandle, DeepLinkProvider provider) {
                return new HomeViewModel(savedStateHandle, provider, appComponentImpl.getAccountInteractorProvider.get(), appComponentImpl.logoutInteractorProvider.get(), appComponentImpl.createIsFeatureToggleEnabledInteractor());
              }
            };

            case 1:
            // The feature-toggle, security-action and initial-survey interactors come from
            // activityComponentImpl's helpers. They are built anew on each create() and are
            // separate from the copies that ViewModelComponentImpl builds for the same types. The
            // DeepLinkProvider is the caller's argument and is passed through last.
            return (T) new SplashViewModel.Factory() {
              @Override
              public SplashViewModel create(DeepLinkProvider provider) {
                return new SplashViewModel(appComponentImpl.loginWithEmailRepositoryProvider.get(), activityComponentImpl.getFreshFeatureTogglesInteractor(), appComponentImpl.createIsFeatureToggleEnabledInteractor(), appComponentImpl.getAccountInteractorProvider.get(), activityComponentImpl.getSecurityActionInteractor(), activityComponentImpl.getShowInitialSurveyInteractor(), provider);
              }
            };

            default:
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Lives as long as its retained scope and outlives the activity components built from it. It
     * holds the retained lifecycle and three shared state holders, all memoized with DoubleCheck.
     */
    private static final class ActivityRetainedComponentImpl extends AnalyticsComponentBase {
      private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

      private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

      private Provider<OnboardingSharedStateHolder> onboardingSharedStateHolderProvider;

      private Provider<InitialSurveyHostSharedStateHolder> surveyHostProvider;

      private Provider<PhoneNumberSharedStateHolder> legacyHelperProvider;

      private final AppComponentImpl appComponentImpl;

      private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
          SavedStateHandleHolder savedStateHandleHolderParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(savedStateHandleHolderParam);
      }

      /**
       * Each holder is memoized per activity-retained component, so every view model created under
       * one retained scope receives the same instance. The EmailConfirmation, EntryPoint, Login
       * and Onboarding view models share one OnboardingSharedStateHolder. The initial-survey host
       * and question view models share the holder behind surveyHostProvider. GalraLia and
       * VerifyCode share the holder behind legacyHelperProvider. A newly built retained component
       * gets new holders, so state in them does not cross into another retained scope.
       */
      private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
        this.onboardingSharedStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingSharedStateHolder>(appComponentImpl, activityRetainedComponentImpl, 1));
        this.surveyHostProvider = DoubleCheck.provider(new SwitchingProvider<InitialSurveyHostSharedStateHolder>(appComponentImpl, activityRetainedComponentImpl, 2));
        this.legacyHelperProvider = DoubleCheck.provider(new SwitchingProvider<PhoneNumberSharedStateHolder>(appComponentImpl, activityRetainedComponentImpl, 3));
      }

      /**
       * The provider is memoized, so this always returns the same ActivityRetainedLifecycle for
       * this component.
       */
      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideActivityRetainedLifecycleProvider.get();
      }

      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
      }

      /**
       * Same id-switch scheme as the other providers, limited to bindings of the retained
       * component.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final int id;

        SwitchingProvider(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Ids 0 to 3 pair with the fields set in initialize above. Cases 1 to 3 call the
          // holders' no-argument constructors, so each holder starts from whatever its own class
          // initializes. The DoubleCheck wrapper in initialize, not this switch, is what makes one
          // holder shared per retained component.
          switch (id) {
            case 0:
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

            case 1:
            return (T) new OnboardingSharedStateHolder();

            case 2:
            return (T) new InitialSurveyHostSharedStateHolder();

            case 3:
            return (T) new PhoneNumberSharedStateHolder();

            default:
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * One instance per view model creation. The SavedStateHandle is stored so the switch cases can
     * hand the same handle to the view model they build. View model providers here are not
     * memoized.
     */
    private static final class ViewModelComponentImpl extends ProfileComponentBase {
      private final ViewModelComponentImpl viewModelComponentImpl = this;

      private Provider<AccountSecurityViewModel> accountSecurityViewModelProvider;

      private Provider<CashoutViewModel> cashoutViewModelProvider;

      private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

      private Provider<DisplayQuestionAnswersViewModel> displayQuestionAnswersViewModelProvider;

      private Provider<EmailConfirmationViewModel> emailConfirmationViewModelProvider;

      private Provider<EnterCodeViewModel> enterCodeViewModelProvider;

      private Provider<EntryPointViewModel> entryPointViewModelProvider;

      private Provider<RalreMexViewModel> ralreMexViewModelProvider;

      private Provider<HelpCategoryViewModel> helpCategoryViewModelProvider;

      private Provider<HelpSelectSurveyViewModel> helpSelectSurveyViewModelProvider;

      private Provider<HelpTextAnswerViewModel> helpTextAnswerViewModelProvider;

      private Provider<HelpViewModel> helpViewModelProvider;

      private Provider<InitialSurveyHostViewModel> initialSurveyHostViewModelProvider;

      private Provider<InitialSurveyQuestionViewModel> initialSurveyQuestionViewModelProvider;

      private Provider<InviteViewModel> inviteViewModelProvider;

      private Provider<LegacyRalreMexViewModel> legacyRalreMexViewModelProvider;

      private Provider<LegacyHelpCreateCaseViewModel> legacyHelpCreateCaseViewModelProvider;

      private Provider<LegacyHelpViewModel> legacyHelpViewModelProvider;

      private Provider<LoginViewModel> loginViewModelProvider;

      private Provider<MessagesViewModel> messagesViewModelProvider;

      private Provider<MoreTransactionsViewModel> moreTransactionsViewModelProvider;

      private Provider<MyProfileViewModel> myProfileViewModelProvider;

      private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

      private Provider<OnboardingViewModel> onboardingViewModelProvider;

      private Provider<PaymentViewModel> paymentViewModelProvider;

      private Provider<PhoneNumberConfirmationViewModel> phoneNumberConfirmationViewModelProvider;

      private Provider<ProfileQuestionViewModel> profileQuestionViewModelProvider;

      private Provider<ProfileSubcategoryViewModel> profileSubcategoryViewModelProvider;

      private Provider<ProfileViewModel> profileViewModelProvider;

      private Provider<ReadDocumentViewModel> readDocumentViewModelProvider;

      private Provider<RequestPaymentViewModel> requestPaymentViewModelProvider;

      private Provider<SecurityNotSupportedViewModel> securityNotSupportedViewModelProvider;

      private Provider<SurveyFillOutProfilingViewModel> surveyFillOutProfilingViewModelProvider;

      private Provider<SurveysViewModel> surveysViewModelProvider;

      private Provider<UserBalanceTransactionViewModel> userBalanceTransactionViewModelProvider;

      private Provider<UserBalanceViewModel> userBalanceViewModelProvider;

      private Provider<VerificationViewModel> verificationViewModelProvider;

      private Provider<GalraLiaViewModel> galraLiaViewModelProvider;

      private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

      private Provider<WalletViewModel> walletViewModelProvider;

      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final SavedStateHandle savedStateHandle;

      private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.savedStateHandle = savedStateHandleParam;
        initialize(savedStateHandleParam, viewModelLifecycleParam);
      }

      /**
       * Combines a new install-key interactor with a new VerifySecurityStatusInteractor, each with
       * its own DeviceApi.
       */
      private LegacyVerifySecurityStatusInteractor getLegacyVerifySecurityStatusInteractor() {
        return new LegacyVerifySecurityStatusInteractor(appComponentImpl.createGetInstallKeyInteractor(), getVerifySecurityStatusInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private LoginWithGoogleIdTokenInteractor getLoginWithGoogleIdTokenInteractor() {
        // GoogleIdTokenProvider is constructed directly with no arguments, so each login
        // interactor gets its own.
        return new LoginWithGoogleIdTokenInteractor(AppModule.Companion.createFirebaseAuth(), new GoogleIdTokenProvider(), appComponentImpl.createSaveLoginMethodInteractor());
      }

      private RequestPaymentInteractor getRequestPaymentInteractor() {
        return new RequestPaymentInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private SaveProfileQuestionInteractor getSaveProfileQuestionInteractor() {
        return new SaveProfileQuestionInteractor(appComponentImpl.createSurveyApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private SendLoginLinkToEmailInteractor getSendLoginLinkToEmailInteractor() {
        return new SendLoginLinkToEmailInteractor(appComponentImpl.provideAppConfig(), AppModule.Companion.createFirebaseAuth());
      }

      private SetInitialSurveyCompletedInteractor getSetInitialSurveyCompletedInteractor() {
        // Writes through SharedPreferences and a new SyncUserResponseInteractor. That interactor
        // works on the same memoized UserResponseDatabase as the sync worker.
        return new SetInitialSurveyCompletedInteractor(appComponentImpl.provideSharedPreferences(), appComponentImpl.createSyncUserResponseInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private SetNotificationSettingsInteractor getSetNotificationSettingsInteractor() {
        return new SetNotificationSettingsInteractor(appComponentImpl.provideConfigApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private ShowAppRatingInteractor getShowAppRatingInteractor() {
        return new ShowAppRatingInteractor(appComponentImpl.provideSharedPreferences());
      }

      private ShowInitialSurveyInteractor getShowInitialSurveyInteractor() {
        return new ShowInitialSurveyInteractor(appComponentImpl.provideSharedPreferences(), getInitialSurveyInteractor());
      }

      private ShowWelcomeInteractor getShowWelcomeInteractor() {
        return new ShowWelcomeInteractor(appComponentImpl.provideSharedPreferences(), appComponentImpl.createIsFeatureToggleEnabledInteractor(), appComponentImpl.memoryCacheProvider.get());
      }

      /**
       * The two response databases are the memoized application instances, shared with
       * SyncUserResponseWorker's path. The location and sync interactors are built new for each
       * call.
       */
      private UpdateUserResponseInteractor getUpdateUserResponseInteractor() {
        return new UpdateUserResponseInteractor(appComponentImpl.createGetInstallKeyInteractor(), appComponentImpl.userResponseDatabaseProvider.get(), appComponentImpl.responseAnswerDatabaseProvider.get(), createGetUserLocationInteractor(), appComponentImpl.createSyncUserResponseInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private ValidateDateOfBirthInteractor getValidateDateOfBirthInteractor() {
        return new ValidateDateOfBirthInteractor(DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private ValidatePhoneNumberInteractor getValidatePhoneNumberInteractor() {
        return new ValidatePhoneNumberInteractor(BaseModule_Companion_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil());
      }

      private VerifyPhoneNumberCodeInteractor getVerifyPhoneNumberCodeInteractor() {
        return new VerifyPhoneNumberCodeInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private VerifyPhoneNumberInteractor getVerifyPhoneNumberInteractor() {
        return new VerifyPhoneNumberInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private VerifySecurityStatusInteractor getVerifySecurityStatusInteractor() {
        return new VerifySecurityStatusInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Separate copy of the activity component's helper; see there for why instances are never
       * shared.
       */
      private AnalyticsTimerRepository getAnalyticsTimerRepository() {
        return new AnalyticsTimerRepository(appComponentImpl.provideSharedPreferences());
      }

      private CreateHelpCaseInteractor getCreateHelpCaseInteractor() {
        return new CreateHelpCaseInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private CreateUserReferralInteractor getCreateUserReferralInteractor() {
        return new CreateUserReferralInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.createGetInstallKeyInteractor(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private DeleteUserInteractor getDeleteUserInteractor() {
        return new DeleteUserInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.logoutInteractorProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetCachedSurveyInteractor getCachedSurveyInteractor() {
        return new GetCachedSurveyInteractor(appComponentImpl.memoryCacheProvider.get());
      }

      private GetCachedUserBalanceInteractor getCachedUserBalanceInteractor() {
        return new GetCachedUserBalanceInteractor(appComponentImpl.memoryCacheProvider.get());
      }

      private GetDocumentInteractor getDocumentInteractor() {
        return new GetDocumentInteractor(appComponentImpl.provideConfigApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetGiftOptionsInteractor getGiftOptionsInteractor() {
        // Holds the memoized GiftOptionDatabase, the same instance that
        // GetPaymentOptionsInteractor's update path writes through.
        return new GetGiftOptionsInteractor(appComponentImpl.giftOptionDatabaseProvider.get(), appComponentImpl.createUpdateFreshGiftOptionsInteractor(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetRalreMexInteractor getRalreMexInteractor() {
        return new GetRalreMexInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetHelpQuestionsInteractor getHelpQuestionsInteractor() {
        return new GetHelpQuestionsInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetInitialSurveyInteractor getInitialSurveyInteractor() {
        return new GetInitialSurveyInteractor(appComponentImpl.createSurveyApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetLegacyInitialSurveyInteractor getLegacyInitialSurveyInteractor() {
        return new GetLegacyInitialSurveyInteractor(appComponentImpl.createSurveyApi(), appComponentImpl.legacySurveyDatabaseProvider.get(), appComponentImpl.createGetInstallKeyInteractor(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetNotificationSettingsInteractor getNotificationSettingsInteractor() {
        return new GetNotificationSettingsInteractor(appComponentImpl.provideConfigApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetProfileCategoriesInteractor getProfileCategoriesInteractor() {
        return new GetProfileCategoriesInteractor(appComponentImpl.createSurveyApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetProfileQuestionInteractor getProfileQuestionInteractor() {
        return new GetProfileQuestionInteractor(appComponentImpl.createSurveyApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetProfileSubcategoriesInteractor getProfileSubcategoriesInteractor() {
        return new GetProfileSubcategoriesInteractor(appComponentImpl.createSurveyApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Same construction as the activity component's helper, but the instances here belong to one
       * view model.
       */
      private GetSecurityActionInteractor getSecurityActionInteractor() {
        return new GetSecurityActionInteractor(getIsAccountSecurityCheckRequiredInteractor(), getSecurityStatusInteractor());
      }

      private GetSecurityStatusInteractor getSecurityStatusInteractor() {
        return new GetSecurityStatusInteractor(appComponentImpl.provideSharedPreferences(), appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetStoredCharitiesInteractor getStoredCharitiesInteractor() {
        return new GetStoredCharitiesInteractor(appComponentImpl.charityDatabaseProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetStoredUserActiveLegacySurveysInteractor getStoredUserActiveLegacySurveysInteractor() {
        return new GetStoredUserActiveLegacySurveysInteractor(appComponentImpl.legacySurveyDatabaseProvider.get(), appComponentImpl.createIsFeatureToggleEnabledInteractor(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetStoredUserMessageInteractor getStoredUserMessageInteractor() {
        return new GetStoredUserMessageInteractor(appComponentImpl.userMessageRepositoryProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetTransactionsInteractor getTransactionsInteractor() {
        return new GetTransactionsInteractor(appComponentImpl.provideDeviceApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetUnreadMessagesInteractor getUnreadMessagesInteractor() {
        return new GetUnreadMessagesInteractor(appComponentImpl.userMessageRepositoryProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Holds the same LogoutRepository and GetAccountInteractor instances as the rest of the app,
       * over the memoized LegacySurveyDatabase.
       */
      private GetUserActiveLegacySurveysInteractor createGetUserActiveLegacySurveysInteractor() {
        return new GetUserActiveLegacySurveysInteractor(appComponentImpl.createSurveyApi(), appComponentImpl.legacySurveyDatabaseProvider.get(), appComponentImpl.getAccountInteractorProvider.get(), appComponentImpl.createIsFeatureToggleEnabledInteractor(), appComponentImpl.provideSharedPreferences(), appComponentImpl.logoutRepositoryProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Combines a stored-surveys reader and a network fetcher, both over the memoized
       * LegacySurveyDatabase, with the shared MemoryCache.
       */
      private GetUserActiveSurveysInteractor getUserActiveSurveysInteractor() {
        return new GetUserActiveSurveysInteractor(getStoredUserActiveLegacySurveysInteractor(), createGetUserActiveLegacySurveysInteractor(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetUserAddressInteractor getUserAddressInteractor() {
        // Uses the application Context, not an activity Context, so the interactor can outlive the
        // screen that requested it.
        return new GetUserAddressInteractor(createGetUserLocationInteractor(), appComponentImpl.createUserApi(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetUserBalanceInteractor getUserBalanceInteractor() {
        return new GetUserBalanceInteractor(appComponentImpl.createUserApi(), appComponentImpl.memoryCacheProvider.get(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * The TokenProvider is built from the application Context and is new on each call.
       */
      private GetUserLocationInteractor createGetUserLocationInteractor() {
        return new GetUserLocationInteractor(appComponentImpl.createTokenProvider(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetUserReferralInteractor getUserReferralInteractor() {
        return new GetUserReferralInteractor(appComponentImpl.createUserApi(), appComponentImpl.memoryCacheProvider.get(), appComponentImpl.provideSharedPreferences(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      private GetVerificationStatusInteractor getVerificationStatusInteractor() {
        return new GetVerificationStatusInteractor(appComponentImpl.provideDeviceApi(), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());
      }

      /**
       * Plain SwitchingProviders with no DoubleCheck. The parameters are accepted for the
       * signature; the view models read savedStateHandle from the stored field.
       */
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        this.accountSecurityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
        this.cashoutViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
        this.deleteAccountViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
        this.displayQuestionAnswersViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
        this.emailConfirmationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
        this.enterCodeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
        this.entryPointViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
        this.ralreMexViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
        this.helpCategoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
        this.helpSelectSurveyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
        this.helpTextAnswerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
        this.helpViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
        this.initialSurveyHostViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
        this.initialSurveyQuestionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
        this.inviteViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
        this.legacyRalreMexViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
        this.legacyHelpCreateCaseViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
        this.legacyHelpViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
        this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
        this.messagesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
        this.moreTransactionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
        this.myProfileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
        this.notificationSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
        this.onboardingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
        this.paymentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
        this.phoneNumberConfirmationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
        this.profileQuestionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
        this.profileSubcategoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
        this.profileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
        this.readDocumentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
        this.requestPaymentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
        this.securityNotSupportedViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
        this.surveyFillOutProfilingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
        this.surveysViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
        this.userBalanceTransactionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
        this.userBalanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 35);
        this.verificationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 36);
        this.galraLiaViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 37);
        this.verifyCodeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 38);
        this.walletViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 39);
      }

      private IsAccountSecurityCheckRequiredInteractor getIsAccountSecurityCheckRequiredInteractor() {
        return new IsAccountSecurityCheckRequiredInteractor(appComponentImpl.provideSharedPreferences());
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified view model class names and must match, one for one, the names
        // returned by getViewModelKeys. Hilt only sends a view model request to this map when its
        // class name is in that key set. The expected size of 40 equals the entry count, ids 0 to
        // 39. Each value is an unmemoized SwitchingProvider, so every get() builds a new view
        // model with freshly built interactors; keeping the instance alive is left to the
        // ViewModelStore that asked for it. build() throws on a duplicate key.
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(40).put("com.seldafen.requ.features.account.security.AccountSecurityViewModel", ((Provider) accountSecurityViewModelProvider)).put("com.seldafen.requ.features.cashout.CashoutViewModel", ((Provider) cashoutViewModelProvider)).put("com.seldafen.requ.features.user_delete.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersViewModel", ((Provider) displayQuestionAnswersViewModelProvider)).put("com.seldafen.requ.features.onboarding.email_confirmation.EmailConfirmationViewModel", ((Provider) emailConfirmationViewModelProvider)).put("com.seldafen.requ.features.enter_code.EnterCodeViewModel", ((Provider) enterCodeViewModelProvider)).put("com.seldafen.requ.features.onboarding.entry_point.EntryPointViewModel", ((Provider) entryPointViewModelProvider)).put("com.seldafen.requ.features.help.cases.RalreMexViewModel", ((Provider) ralreMexViewModelProvider)).put("com.seldafen.requ.features.help.category.HelpCategoryViewModel", ((Provider) helpCategoryViewModelProvider)).put("com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewModel", ((Provider) helpSelectSurveyViewModelProvider)).put("com.seldafen.requ.features.help.text_answer.HelpTextAnswerViewModel", ((Provider) helpTextAnswerViewModelProvider)).put("com.seldafen.requ.features.help.HelpViewModel", ((Provider) helpViewModelProvider)).put("com.seldafen.requ.features.survey.initial.InitialSurveyHostViewModel", ((Provider) initialSurveyHostViewModelProvider)).put("com.seldafen.requ.features.survey.initial.question.InitialSurveyQuestionViewModel", ((Provider) initialSurveyQuestionViewModelProvider)).put("com.seldafen.requ.features.home.invite.InviteViewModel", ((Provider) inviteViewModelProvider)).put("com.seldafen.requ.features.help.LegacyRalreMexViewModel", ((Provider) legacyRalreMexViewModelProvider)).put("com.seldafen.requ.features.help.LegacyHelpCreateCaseViewModel", ((Provider) legacyHelpCreateCaseViewModelProvider)).put("com.seldafen.requ.features.help.LegacyHelpViewModel", ((Provider) legacyHelpViewModelProvider)).put("com.seldafen.requ.features.onboarding.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.seldafen.requ.features.messages.MessagesViewModel", ((Provider) messagesViewModelProvider)).put("com.seldafen.requ.features.home.wallet.more_transactions.MoreTransactionsViewModel", ((Provider) moreTransactionsViewModelProvider)).put("com.seldafen.requ.features.home.my_profile.MyProfileViewModel", ((Provider) myProfileViewModelProvider)).put("com.seldafen.requ.features.notification.settings.NotificationSettingsViewModel", ((Provider) notificationSettingsViewModelProvider)).put("com.seldafen.requ.features.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.seldafen.requ.features.home.wallet.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.seldafen.requ.features.account.security.phone_number.PhoneNumberConfirmationViewModel", ((Provider) phoneNumberConfirmationViewModelProvider)).put("com.seldafen.requ.features.profile.question.ProfileQuestionViewModel", ((Provider) profileQuestionViewModelProvider)).put("com.seldafen.requ.features.profile.sub_category.ProfileSubcategoryViewModel", ((Provider) profileSubcategoryViewModelProvider)).put("com.seldafen.requ.features.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.seldafen.requ.features.document.ReadDocumentViewModel", ((Provider) readDocumentViewModelProvider)).put("com.seldafen.requ.features.request_payment.RequestPaymentViewModel", ((Provider) requestPaymentViewModelProvider)).put("com.seldafen.requ.features.account.security.not_supported.SecurityNotSupportedViewModel", ((Provider) securityNotSupportedViewModelProvider)).put("com.seldafen.requ.features.home.surveys.fill_out.SurveyFillOutProfilingViewModel", ((Provider) surveyFillOutProfilingViewModelProvider)).put("com.seldafen.requ.features.home.surveys.SurveysViewModel", ((Provider) surveysViewModelProvider)).put("com.seldafen.requ.features.user_balance.UserBalanceTransactionViewModel", ((Provider) userBalanceTransactionViewModelProvider)).put("com.seldafen.requ.features.user_balance.UserBalanceViewModel", ((Provider) userBalanceViewModelProvider)).put("com.seldafen.requ.features.verification.VerificationViewModel", ((Provider) verificationViewModelProvider)).put("com.seldafen.requ.features.account.security.verify_code_resend.GalraLiaViewModel", ((Provider) galraLiaViewModelProvider)).put("com.seldafen.requ.features.account.security.verify_code.VerifyCodeViewModel", ((Provider) verifyCodeViewModelProvider)).put("com.seldafen.requ.features.home.wallet.WalletViewModel", ((Provider) walletViewModelProvider)).build();
      }

      @Override
      public Map<String, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model here is created through Hilt's assisted-injection path.
        // HomeViewModel and SplashViewModel, which take caller arguments, are built through the
        // factories in the activity component's SwitchingProvider instead.
        return ImmutableMap.<String, Object>of();
      }

      /**
       * One provider class for all forty view models, chosen by id. It holds references to all
       * three enclosing components so each case can draw from the right scope.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl;

        private final int id;

        SwitchingProvider(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ViewModelComponentImpl viewModelComponentImpl, int id) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.viewModelComponentImpl = viewModelComponentImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Ids 0 to 39 follow the field order in initialize and the entry order of
          // getViewModelMap. Constructor arguments are built on every call, so interactors belong
          // to one view model. Anything taken from appComponentImpl's memoized providers (logout,
          // account, login with email, memory cache, databases) is shared across the whole app.
          // Anything taken from activityRetainedComponentImpl is shared across the retained scope
          // only.
          switch (id) {
            case 0:
            return (T) new AccountSecurityViewModel(viewModelComponentImpl.savedStateHandle);

            case 1:
            return (T) new CashoutViewModel(appComponentImpl.createGetPaymentOptionsInteractor(), viewModelComponentImpl.getGiftOptionsInteractor());

            case 2:
            return (T) new DeleteAccountViewModel(viewModelComponentImpl.getDeleteUserInteractor());

            case 3:
            return (T) new DisplayQuestionAnswersViewModel(appComponentImpl.createSyncUserResponseInteractor(), viewModelComponentImpl.getUpdateUserResponseInteractor());

            case 4:
            // Shares the onboarding holder with the EntryPoint, Login and Onboarding view models.
            // It also shares the memoized LoginWithEmailRepository with Login, Onboarding and
            // SplashViewModel.
            return (T) new EmailConfirmationViewModel(activityRetainedComponentImpl.onboardingSharedStateHolderProvider.get(), viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getSendLoginLinkToEmailInteractor(), appComponentImpl.loginWithEmailRepositoryProvider.get(), viewModelComponentImpl.getSecurityActionInteractor(), viewModelComponentImpl.getShowInitialSurveyInteractor());

            case 5:
            return (T) new EnterCodeViewModel(viewModelComponentImpl.getCreateUserReferralInteractor());

            case 6:
            return (T) new EntryPointViewModel(activityRetainedComponentImpl.onboardingSharedStateHolderProvider.get(), viewModelComponentImpl.getDocumentInteractor());

            case 7:
            return (T) new RalreMexViewModel(viewModelComponentImpl.getHelpQuestionsInteractor(), viewModelComponentImpl.getRalreMexInteractor());

            case 8:
            return (T) new HelpCategoryViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getHelpQuestionsInteractor());

            case 9:
            return (T) new HelpSelectSurveyViewModel(viewModelComponentImpl.getStoredUserActiveLegacySurveysInteractor());

            case 10:
            return (T) new HelpTextAnswerViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getHelpQuestionsInteractor());

            case 11:
            return (T) new HelpViewModel(viewModelComponentImpl.getHelpQuestionsInteractor());

            case 12:
            // Shares the surveyHostProvider holder with case 13. The host and each question view
            // model in one retained scope therefore work on a single holder.
            return (T) new InitialSurveyHostViewModel(activityRetainedComponentImpl.surveyHostProvider.get(), viewModelComponentImpl.getInitialSurveyInteractor(), viewModelComponentImpl.getSetInitialSurveyCompletedInteractor(), viewModelComponentImpl.getAnalyticsTimerRepository(), viewModelComponentImpl.getUpdateUserResponseInteractor(), viewModelComponentImpl.getValidateDateOfBirthInteractor());

            case 13:
            return (T) new InitialSurveyQuestionViewModel(viewModelComponentImpl.savedStateHandle, activityRetainedComponentImpl.surveyHostProvider.get(), viewModelComponentImpl.getUserAddressInteractor(), viewModelComponentImpl.getValidateDateOfBirthInteractor());

            case 14:
            return (T) new InviteViewModel(viewModelComponentImpl.getUserReferralInteractor(), viewModelComponentImpl.getDocumentInteractor());

            case 15:
            return (T) new LegacyRalreMexViewModel(viewModelComponentImpl.getRalreMexInteractor());

            case 16:
            return (T) new LegacyHelpCreateCaseViewModel(viewModelComponentImpl.getCreateHelpCaseInteractor(), appComponentImpl.createGetInstallKeyInteractor());

            case 17:
            return (T) new LegacyHelpViewModel(viewModelComponentImpl.getHelpQuestionsInteractor());

            case 18:
            // ValidateEmailInteractor is constructed directly with no arguments. Every other
            // argument is either an application singleton, the shared onboarding holder, or built
            // for this view model.
            return (T) new LoginViewModel(activityRetainedComponentImpl.onboardingSharedStateHolderProvider.get(), appComponentImpl.getAccountInteractorProvider.get(), appComponentImpl.loginWithEmailRepositoryProvider.get(), viewModelComponentImpl.getSendLoginLinkToEmailInteractor(), viewModelComponentImpl.getLoginWithGoogleIdTokenInteractor(), viewModelComponentImpl.getSecurityActionInteractor(), viewModelComponentImpl.getShowInitialSurveyInteractor(), new ValidateEmailInteractor(), appComponentImpl.logoutInteractorProvider.get());

            case 19:
            return (T) new MessagesViewModel(viewModelComponentImpl.getStoredUserMessageInteractor());

            case 20:
            return (T) new MoreTransactionsViewModel(viewModelComponentImpl.getTransactionsInteractor());

            case 21:
            return (T) new MyProfileViewModel(appComponentImpl.getAccountInteractorProvider.get(), appComponentImpl.logoutInteractorProvider.get(), appComponentImpl.createIsFeatureToggleEnabledInteractor());

            case 22:
            return (T) new NotificationSettingsViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getNotificationSettingsInteractor(), viewModelComponentImpl.getSetNotificationSettingsInteractor(), viewModelComponentImpl.getAnalyticsTimerRepository());

            case 23:
            return (T) new OnboardingViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.loginWithEmailRepositoryProvider.get(), activityRetainedComponentImpl.onboardingSharedStateHolderProvider.get(), appComponentImpl.getAccountInteractorProvider.get());

            case 24:
            return (T) new PaymentViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getCachedUserBalanceInteractor(), viewModelComponentImpl.getUserReferralInteractor(), viewModelComponentImpl.getHelpQuestionsInteractor());

            case 25:
            return (T) new PhoneNumberConfirmationViewModel(viewModelComponentImpl.savedStateHandle, BaseModule_Companion_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil(), viewModelComponentImpl.getVerifyPhoneNumberInteractor(), viewModelComponentImpl.getShowInitialSurveyInteractor(), viewModelComponentImpl.getValidatePhoneNumberInteractor(), appComponentImpl.logoutInteractorProvider.get());

            case 26:
            return (T) new ProfileQuestionViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getProfileQuestionInteractor(), viewModelComponentImpl.getSaveProfileQuestionInteractor());

            case 27:
            return (T) new ProfileSubcategoryViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getProfileSubcategoriesInteractor());

            case 28:
            // Takes no SavedStateHandle, so two ProfileViewModel instances differ only in the
            // interactor instance each receives.
            return (T) new ProfileViewModel(viewModelComponentImpl.getProfileCategoriesInteractor());

            case 29:
            return (T) new ReadDocumentViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getDocumentInteractor());

            case 30:
            return (T) new RequestPaymentViewModel(viewModelComponentImpl.getStoredCharitiesInteractor(), viewModelComponentImpl.getRequestPaymentInteractor(), appComponentImpl.createGetInstallKeyInteractor(), appComponentImpl.getAccountInteractorProvider.get());

            case 31:
            return (T) new SecurityNotSupportedViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getSecurityStatusInteractor(), viewModelComponentImpl.getShowInitialSurveyInteractor());

            case 32:
            return (T) new SurveyFillOutProfilingViewModel(viewModelComponentImpl.savedStateHandle, viewModelComponentImpl.getCachedSurveyInteractor());

            case 33:
            return (T) new SurveysViewModel(viewModelComponentImpl.getUnreadMessagesInteractor(), viewModelComponentImpl.getShowWelcomeInteractor(), appComponentImpl.createGetPaymentOptionsInteractor(), viewModelComponentImpl.getUserBalanceInteractor(), viewModelComponentImpl.getUserActiveSurveysInteractor(), viewModelComponentImpl.getLegacyInitialSurveyInteractor(), appComponentImpl.createIsFeatureToggleEnabledInteractor());

            case 34:
            return (T) new UserBalanceTransactionViewModel(viewModelComponentImpl.getTransactionsInteractor());

            case 35:
            return (T) new UserBalanceViewModel(appComponentImpl.createGetPaymentOptionsInteractor(), viewModelComponentImpl.getUserBalanceInteractor(), viewModelComponentImpl.getRequestPaymentInteractor(), appComponentImpl.createGetInstallKeyInteractor(), appComponentImpl.getAccountInteractorProvider.get());

            case 36:
            return (T) new VerificationViewModel(viewModelComponentImpl.getVerificationStatusInteractor(), viewModelComponentImpl.getLegacyVerifySecurityStatusInteractor());

            case 37:
            // Shares the holder behind legacyHelperProvider with case 38.
            return (T) new GalraLiaViewModel(viewModelComponentImpl.savedStateHandle, activityRetainedComponentImpl.legacyHelperProvider.get(), viewModelComponentImpl.getValidatePhoneNumberInteractor());

            case 38:
            // Receives the main dispatcher explicitly, while its interactors carry the IO
            // dispatcher. It shares legacyHelperProvider's holder with case 37.
            return (T) new VerifyCodeViewModel(viewModelComponentImpl.savedStateHandle, DispatchersModule_Companion_ProvidesMainDispatcherFactory.providesMainDispatcher(), activityRetainedComponentImpl.legacyHelperProvider.get(), viewModelComponentImpl.getVerifyPhoneNumberInteractor(), viewModelComponentImpl.getVerifyPhoneNumberCodeInteractor(), viewModelComponentImpl.getShowInitialSurveyInteractor());

            case 39:
            // Every argument is built for this view model except the MemoryCache and
            // PaymentOptionDatabase, which are shared through the interactors.
            return (T) new WalletViewModel(viewModelComponentImpl.getUserBalanceInteractor(), appComponentImpl.createGetPaymentOptionsInteractor(), viewModelComponentImpl.getTransactionsInteractor(), viewModelComponentImpl.getShowAppRatingInteractor());

            default:
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Built per service. Each injection creates new receiver objects and a new
     * NotificationTokenRepository; nothing is memoized at this level.
     */
    private static final class ServiceComponentImpl extends ViewComponentBase {
      private final ServiceComponentImpl serviceComponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void inject(APFirebaseMessagingService aPFirebaseMessagingService) {
        injectAPFirebaseMessagingService(aPFirebaseMessagingService);
      }

      private APFirebaseMessagingService injectAPFirebaseMessagingService(
          APFirebaseMessagingService instance) {
        // Each inject call installs a new set of receivers, so two service instances never share
        // one.
        FirebaseServiceFields.setReceiver(instance, new SurveyNotificationReceiver());
        FirebaseServiceFields.setNotifier(instance, new SurveyCompletionReceiver());
        FirebaseServiceFields.setImageLoader(instance, new SurveyAttemptMessageReceiver());
        FirebaseServiceFields.setTokenRepository(instance, appComponentImpl.createNotificationTokenRepository());
        FirebaseServiceFields.setServiceHandler(instance, new PassthroughNotificationMessageReceiver());
        FirebaseServiceFields.setUpdateChecker(instance, new SyncDeviceMessageReceiver());
        return instance;
      }
    }

    /**
     * One class serves all application-level bindings, chosen by id. The component therefore needs
     * one provider class instead of one per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id passed in initialize selects the case, so ids and cases must stay paired one to
        // one. For example, id 3 builds LoginWithEmailRepository and id 4 builds the MemoryCache.
        // A provider created with an id that has no case fails with an AssertionError on its first
        // get(), not when it is constructed. Each case reads appComponentImpl's provider fields at
        // call time, so a case may use a field that initialize assigns later, as long as every
        // field is set before anything calls get().
        switch (id) {
          case 0:
          // Worker factories build a new interactor for each worker they create. A worker never
          // reuses the interactor, or the Retrofit behind it, of an earlier run. WorkManager
          // supplies the Context and WorkerParameters.
          return (T) new SyncDeviceWorker_AssistedFactory() {
            @Override
            public SyncDeviceWorker create(Context context, WorkerParameters params) {
              return new SyncDeviceWorker(context, params, appComponentImpl.createInsertDeviceInteractor());
            }
          };

          case 1:
          return (T) new LogoutInteractor(appComponentImpl.logoutRepositoryProvider.get());

          case 2:
          // Holds the same LoginWithEmailRepository and MemoryCache instances the rest of the app
          // uses. Changes it makes to them are seen wherever those singletons are injected.
          return (T) new LogoutRepository(appComponentImpl.provideSharedPreferences(), AppModule.Companion.createFirebaseAuth(), appComponentImpl.loginWithEmailRepositoryProvider.get(), appComponentImpl.memoryCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 3:
          return (T) new LoginWithEmailRepository(AppModule.Companion.createFirebaseAuth(), appComponentImpl.provideSharedPreferences(), appComponentImpl.createSaveLoginMethodInteractor());

          case 4:
          // The single MemoryCache of this component, wrapped in DoubleCheck. Every interactor
          // that takes a cache shares this instance.
          return (T) new MemoryCache();

          case 5:
          return (T) new GetAccountInteractor(AppModule.Companion.createFirebaseAuth(), appComponentImpl.provideSharedPreferences());

          case 6:
          return (T) new SyncGetCharitiesWorker_AssistedFactory() {
            @Override
            public SyncGetCharitiesWorker create(Context context, WorkerParameters params) {
              return new SyncGetCharitiesWorker(context, params, appComponentImpl.createUpdateFreshCharitiesInteractor());
            }
          };

          case 7:
          // Each database id (7, 9, 10, 12, 15, 18 and 21) is memoized with DoubleCheck, so each
          // database class is opened once per component. Constructing one elsewhere would create a
          // second, independent instance over the same application Context.
          return (T) new CharityDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 8:
          return (T) new SyncGetPaymentOptionsWorker_AssistedFactory() {
            @Override
            public SyncGetPaymentOptionsWorker create(Context context, WorkerParameters params) {
              return new SyncGetPaymentOptionsWorker(context, params, appComponentImpl.createGetPaymentOptionsInteractor());
            }
          };

          case 9:
          return (T) new PaymentOptionDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 10:
          return (T) new GiftOptionDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 11:
          return (T) new WorkerAssistedFactory<SyncGetSurveyWorker>() {
            @Override
            public SyncGetSurveyWorker create(Context context, WorkerParameters params) {
              return new SyncGetSurveyWorker(context, params, appComponentImpl.createGetLegacySurveyInteractor());
            }
          };

          case 12:
          return (T) new LegacySurveyDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 13:
          return (T) new SyncGetUserMessagesWorker_AssistedFactory() {
            @Override
            public SyncGetUserMessagesWorker create(Context context, WorkerParameters params) {
              return new SyncGetUserMessagesWorker(context, params, appComponentImpl.createGetFreshUserMessageInteractor());
            }
          };

          case 14:
          // Memoized, so the stored, unread and fresh message interactors all work through this
          // one repository and the one UserMessageDatabase it wraps.
          return (T) new UserMessageRepository(appComponentImpl.provideSharedPreferences(), appComponentImpl.userMessageDatabaseProvider.get());

          case 15:
          return (T) new UserMessageDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 16:
          return (T) new SyncInviteInstalledWorker_AssistedFactory() {
            @Override
            public SyncInviteInstalledWorker create(Context context, WorkerParameters params) {
              // Besides the one inside PostInviteInteractor, this worker takes its own
              // SharedPreferences argument.
              return new SyncInviteInstalledWorker(context, params, appComponentImpl.createPostInviteInteractor(), appComponentImpl.provideSharedPreferences());
            }
          };

          case 17:
          return (T) new SyncUserResponseWorker_AssistedFactory() {
            @Override
            public SyncUserResponseWorker create(Context context, WorkerParameters params) {
              return new SyncUserResponseWorker(context, params, appComponentImpl.createSyncUserResponseInteractor());
            }
          };

          case 18:
          return (T) new UserResponseDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 19:
          // The router is memoized, so the IsFeatureToggleEnabledInteractor it captures is built
          // once, when the router is first requested. It is not rebuilt on each use.
          return (T) new OnboardingRouter(appComponentImpl.createIsFeatureToggleEnabledInteractor());

          case 20:
          return (T) new LogoutObservationInteractor(appComponentImpl.logoutRepositoryProvider.get());

          case 21:
          return (T) new ResponseAnswerDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          default:
          throw new AssertionError(id);
        }
      }
    }
  }
}
