/*
 * Builds analytics events for onboarding steps. Each singleton subclass hands its name to a
 * DefaultAnalyticsTimer with the "onb_" prefix, e.g. "onb_login_completed", and its create method
 * turns the step's results into typed params. Most create methods wrap the object and params in a
 * TimedEvent. ToggleReceived instead builds an anonymous Event directly. Callers pick the object
 * for the finished step and pass the values that step produced.
 */
package com.seldafen.base.analytics.onboarding

import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.base.analytics.AnalyticsTimer
import com.seldafen.base.analytics.DefaultAnalyticsTimer
import com.seldafen.base.analytics.Event
import com.seldafen.base.analytics.TimedEvent
import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelection
import com.seldafen.base.user.address.PostalCodeFillType

sealed class OnboardingEvent(name: String) : AnalyticsTimer by DefaultAnalyticsTimer("onb_$name") {

    data object PostalCode : OnboardingEvent(name = "postal_code_completed") {

        /**
         * The input param records how the postal code was entered, as the string carried by
         * PostalCodeFillType.value.
         */
        fun create(type: PostalCodeFillType): Event {
            return TimedEvent(
                event = this,
                params = listOf(
                    Event.Param.String(
                        key = "input",
                        value = type.value
                    )
                )
            )
        }
    }

    data object Login : OnboardingEvent(name = "login_completed") {

        fun create(method: LoginMethod, type: LoginScreenType): Event {
            val loginMethodEventValue = method.value
            // This when has no else branch, so adding a LoginScreenType stops compilation until it
            // is mapped here. Both login variants collapse to "login", so LogInWithEmail with any
            // method reports auth_type "login".
            val authTypeEventValue = when (type) {
                LoginScreenType.CreateAccount -> "sign_up"
                LoginScreenType.LogIn, LoginScreenType.LogInWithEmail -> "login"
            }
            val params = listOf(
                Event.Param.String(
                    key = "method",
                    value = loginMethodEventValue
                ),
                Event.Param.String(
                    key = "auth_type",
                    value = authTypeEventValue
                )
            )
            return TimedEvent(
                event = this,
                params = params
            )
        }
    }

    data object PhoneVerification : OnboardingEvent(name = "phone_ver_completed") {

        fun create(): Event {
            return TimedEvent(
                event = this
            )
        }
    }

    data object Notification : OnboardingEvent(name = "notif_settings_completed") {

        /**
         * The setting supplies the survey toggles and the optional frequency. The push permission
         * state is passed separately and is always reported.
         */
        fun create(
            setting: NotificationSettingsSelection,
            isPushSystemSettingAllowed: Boolean
        ): Event {
            // The frequency param is only added when a frequency is selected
            val params = listOfNotNull(
                Event.Param.Boolean(
                    key = "short_surveys",
                    value = setting.isShortSurveysSelected
                ),
                Event.Param.Boolean(
                    key = "long_surveys",
                    value = setting.isLongSurveysSelected
                ),
                Event.Param.Boolean(
                    key = "notification_permission_granted",
                    value = isPushSystemSettingAllowed
                ),
                setting.frequency?.let {
                    // return@let exits only the let lambda. When frequency is null the whole
                    // expression is null, and listOfNotNull drops it, leaving three params.
                    return@let Event.Param.Int(
                        key = "frequency",
                        value = it.value
                    )
                }
            )
            return TimedEvent(
                event = this,
                params = params
            )
        }
    }

    data object Survey : OnboardingEvent(name = "survey_completed") {

        fun create(): Event {
            return TimedEvent(
                event = this
            )
        }
    }

    data object ToggleReceived : OnboardingEvent(name = "toggle_received") {

        // Plain event without timing data
        fun create(isEnabled: Boolean): Event {
            // Event is created through an anonymous subclass. Its name uses the object's key
            // member instead of passing the object itself, as the TimedEvent calls do.
            return object : Event(
                name = key,
                paramList = listOf(
                    Event.Param.Boolean(
                        key = "value",
                        value = isEnabled
                    )
                )
            ) {}
        }
    }

    data object Completed : OnboardingEvent(name = "completed") {

        /**
         * Completed follows the same no-param timed pattern as Survey and PhoneVerification.
         */
        fun create(): Event {
            return TimedEvent(
                event = this
            )
        }
    }
}
