/*
 * Names each screen by a route template and sends every navigation helper shown here through
 * DestinationNavigator. A template's "{...}" placeholders are filled, in order, by the argument
 * strings the caller passes. DestinationNavigator builds the concrete route, drops the request
 * when the controller has no current back stack entry, logs the attempt, and only then calls
 * NavHostController.navigate.
 */
package app.navigation

import android.util.Log
import androidx.navigation.NavHostController
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.app.APLogger
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation

/**
 * A route is a fixed name, or a name followed by '/' and placeholders; DestinationNavigator relies
 * on the first '/' to split the two.
 */
interface Destination {
    val route: String

    object DestinationNavigator {
        fun navigate(destination: Destination, navHostController: NavHostController, vararg arguments: String) {
            // Everything after the first '/' (the placeholders) is replaced by the arguments
            val route = if (arguments.isEmpty()) destination.route else {
                // Arguments match placeholders by position only, so their count and order must fit
                // the template; e.g. HelpTextAnswer with "billing" and "q1" gives
                // "help/billing/q1". replaceAfter returns a route without '/' unchanged, so any
                // arguments passed for "help" are ignored.
                destination.route.replaceAfter("/", arguments.joinToString("/"))
            }
            // Without a current entry (no graph yet) the navigation is canceled, and the
            // cancellation is only logged.
            if (navHostController.currentBackStackEntry == null) {
                log("Navigation to: ${if (!Constants.isDebug) destination.route else route} canceled!")
            } else {
                log("Navigating to: ${if (Constants.isDebug) route else destination.route}")
                // NavController.navigate throws IllegalArgumentException if the built route
                // matches no destination in the current graph.
                navHostController.navigate(route)
            }
        }

        // Logs to Logcat in debug builds and to Crashlytics; prints to stdout in debug builds if that fails
        private fun log(message: String) {
            // The level is fixed to Info, so only the Log.i branch of the when below runs.
            val type = APLogger.Type.Info
            val debug = Constants.isDebug
            try {
                // APLogger.short decides whether the main-thread flag is prefixed; the same text
                // goes to both Logcat and Crashlytics.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (debug) {
                    when (type) {
                        APLogger.Type.Info -> Log.i("NavDestination", text)
                        APLogger.Type.Verbose -> Log.v("NavDestination", text)
                        APLogger.Type.Debug -> Log.d("NavDestination", text)
                        APLogger.Type.Warning -> Log.w("NavDestination", text, null)
                        APLogger.Type.Error -> Log.e("NavDestination", text, null)
                        else -> {}
                    }
                }
                // Crashlytics receives the breadcrumb in every build type, not only in debug
                // builds.
                Firebase.crashlytics.log("NavDestination: $text")
            } catch (e: Throwable) {
                // Any Throwable from building or sending the log is caught, so logging never makes
                // navigation fail; release builds then log nothing.
                if (debug) {
                    println("[NavDestination]: $message")
                }
            }
        }
    }

    object InitialSurveyDestination : Destination {
        /**
         * navigateWithArgs with "5" builds "initial_survey_question/5".
         */
        override val route = "initial_survey_question/{questionId}"

        fun navigateWithArgs(navHostController: NavHostController, vararg arguments: String) {
            DestinationNavigator.navigate(this, navHostController, *arguments)
        }
    }
    /**
     * Tab routes have no placeholders, so they are used exactly as written.
     */
    enum class TabDestination(override val route: String): Destination {
        Host("home_host"),
        TabSurveys("surveys"),
        TabWallet("wallet"),
        TabInvite("invite"),
        TabProfile("profile");
    }
    enum class AppDestination(override val route: String) : Destination {
        NotificationSettings("notification_settings/{origin}"),
        Help("help"),
        HelpCategory("help/{category}"),
        HelpTextAnswer("help/{category}/{question}"),
        HelpSelectSurvey("help_select_survey"),
        HelpOpenCases("help_open_cases"),
        MessagesSheet("messages_sheet"),
        MoreTransactionsSheet("more_transactions_sheet"),
        ReadDocumentSheet("read_document_sheet/{document}"),
        CashoutSheet("cashout_sheet"),
        SurveyFillOutProfiling("survey_profiling/{surveyId}"),
        Payment("payment/{paymentId}");
        /**
         * Passes the enum constant name of origin as the only argument, which fills the {origin}
         * placeholder of NotificationSettings.
         */
        fun navigate(navHostController: NavHostController, origin: NotificationSettingsNavigation.Origin) {
            navigateWithArgs(navHostController, origin.name)
        }

        fun navigateWithArgs(navHostController: NavHostController, vararg arguments: String) {
            DestinationNavigator.navigate(this, navHostController, *arguments)
        }
    }

    enum class AuthDestination(override val route: String): Destination {
        EntryPoint("entry_point"),
        Login("login"),
        /**
         * The email address itself becomes the path segment after "email_confirmation/".
         */
        EmailConfirmation("email_confirmation/{email}");

        fun navigateWithArgs(navHostController: NavHostController, vararg arguments: String) {
            DestinationNavigator.navigate(this, navHostController, *arguments)
        }
    }

    enum class PhoneDestination(override val route: String): Destination {
        NotSupported("not_supported/{type}"),
        PhoneNumberConfirmation("phone_number_confirmation/{countryCode}"),
        VerifyCode("verify_code/{phoneCode}/{phoneNumber}/{countryCode}"),
        GalraLia("verify_code_resend/{phoneCode}/{phoneNumber}/{countryCode}");

        /**
         * The argument order must match the "{phoneCode}/{phoneNumber}/{countryCode}" placeholders
         * of VerifyCode and GalraLia.
         */
        fun navigate(navHostController: NavHostController, phoneNumber: PhoneNumber) {
            // E.g. phoneCode "+49", number "1511" and countryCode "DE" on VerifyCode give
            // "verify_code/+49/1511/DE".
            navigateWithArgs(navHostController, phoneNumber.country.phoneCode, phoneNumber.number, phoneNumber.country.countryCode)
        }

        fun navigateWithArgs(navHostController: NavHostController, vararg arguments: String) {
            DestinationNavigator.navigate(this, navHostController, *arguments)
        }
    }
}
