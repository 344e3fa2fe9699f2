/*
 * Models the app's user-facing errors as a sealed hierarchy in which each case supplies a
 * StringResource for a short alert. Cases that also implement ScreenError add a title, an
 * explanation and button text for a full-screen error state. Every case is a singleton object
 * except FromBackend, which carries the server's text. The companion functions convert lower-level
 * causes (date-of-birth exceptions, HTTP status codes, Google sign-in Status values and permission
 * exceptions) into these cases, so callers can map a failure without choosing a case by hand.
 */
package com.seldafen.base.app

import com.google.android.gms.common.api.Status
import com.seldafen.base.R
import com.seldafen.base.app.permission.PermissionException
import com.seldafen.base.user.date_of_birth.DateOfBirthException

/**
 * Sealed, so a when over APError inside this module can be exhaustive without an else branch. The
 * grouping objects DateOfBirthError, NetworkError and GoogleSignInError do not implement APError;
 * only the objects nested inside them do.
 */
sealed interface APError {
    /**
     * Id points at a string resource, while Text holds a literal string, as FromBackend uses.
     */
    val alertRes: StringResource

    data object MissingWebkit: APError {
        override val alertRes = StringResource.Id(R.string.error_webkit)
    }

    /**
     * Does not extend APError, but each implementer in this hierarchy implements both. That lets
     * one value drive either an alert or a full screen.
     */
    sealed interface ScreenError {
        val titleRes: StringResource
        val explanationRes: StringResource
        val buttonRes: StringResource
    }

    data object SomethingWentWrong: APError, ScreenError {
        override val titleRes = StringResource.Id(R.string.error_something_went_wrong_title)
        override val explanationRes = StringResource.Id(R.string.error_something_went_wrong_explanation)
        override val alertRes = StringResource.Id(R.string.error_general)
        override val buttonRes = StringResource.Id(R.string.button_retry)
    }

    data object ScreenLoading: APError, ScreenError {
        /**
         * Unlike the other screen errors, the title here is id 0 rather than a named string, so
         * whatever renders ScreenError must cope with a zero id.
         */
        override val titleRes = StringResource.Id(0)
        override val explanationRes = StringResource.Id(R.string.error_screen_loading_explanation)
        override val alertRes = StringResource.Id(R.string.error_general)
        override val buttonRes = StringResource.Id(R.string.button_retry)
    }

    data object AccountDeleted: APError, ScreenError {
        override val titleRes = StringResource.Id(R.string.error_account_deleted_title)
        override val explanationRes = StringResource.Id(R.string.error_account_deleted_explanation)
        override val alertRes = StringResource.Id(R.string.error_general)
        override val buttonRes = StringResource.Id(R.string.error_account_deleted_button)
    }

    data object VpnNotPermitted: APError, ScreenError {
        override val titleRes = StringResource.Id(R.string.error_vpn_not_permitted_title)
        override val explanationRes = StringResource.Id(R.string.error_vpn_not_permitted_explanation)
        /**
         * The alert reuses the title string instead of the general error text used by the cases
         * above.
         */
        override val alertRes = StringResource.Id(R.string.error_vpn_not_permitted_title)
        override val buttonRes = StringResource.Id(R.string.button_retry)
    }

    data object CountryNotPermitted: APError, ScreenError {
        override val titleRes = StringResource.Id(R.string.error_country_not_permitted_title)
        override val explanationRes = StringResource.Id(R.string.error_country_not_permitted_explanation)
        /**
         * As with VpnNotPermitted, the alert text is the same resource as the title.
         */
        override val alertRes = StringResource.Id(R.string.error_country_not_permitted_title)
        override val buttonRes = StringResource.Id(R.string.button_retry)
    }

    data object LocationPermissionMissing: APError {
        override val alertRes = StringResource.Id(R.string.error_permission_location_not_granted)
    }

    /**
     * Serves only as a namespace. It shares its name with the companion factory, and Kotlin tells
     * them apart by usage: a call with an argument reaches the function, while
     * DateOfBirthError.TooShort reaches the nested object.
     */
    data object DateOfBirthError {
        data object InvalidMonth: APError {
            override val alertRes = StringResource.Id(R.string.error_date_of_birth_invalid_month)
        }

        data object TooShort: APError {
            override val alertRes = StringResource.Id(R.string.error_date_of_birth_too_short)
        }

        data object TooLong: APError {
            override val alertRes = StringResource.Id(R.string.error_date_of_birth_too_long)
        }

        data object YearInTheFuture: APError {
            override val alertRes = StringResource.Id(R.string.error_date_of_birth_year_in_the_future)
        }

        data object YearTooFarIntoPast: APError {
            override val alertRes = StringResource.Id(R.string.error_date_of_birth_year_too_far_into_past)
        }

    }

    data object NetworkError {
        data object HttpUnreachable: APError {
            override val alertRes = StringResource.Id(R.string.error_network_unreachable)
        }

        data object NetworkUnknown: APError {
            override val alertRes = StringResource.Id(R.string.error_network_unknown)
        }

        data object HttpUnauthorized: APError {
            override val alertRes = StringResource.Id(R.string.error_network_unauthorized)
        }

        data object HttpForbidden: APError {
            override val alertRes = StringResource.Id(R.string.error_network_forbidden)
        }

        data object HttpNotFound: APError {
            override val alertRes = StringResource.Id(R.string.error_network_not_found)
        }

        data object ServerError: APError {
            override val alertRes = StringResource.Id(R.string.error_network_server_error)
        }

    }

    /**
     * Shows the backend message verbatim. statusCode takes part in equality but not in the alert
     * text.
     */
    data class FromBackend(
        val message: String,
        val statusCode: Int
    ): APError {
        override val alertRes = StringResource.Text(message)
    }

    data object OptionNotSelected: APError {
        override val alertRes = StringResource.Id(R.string.error_options_nothing_selected)
    }

    data object GoogleSignInError {
        data object GoogleInterrupted: APError {
            override val alertRes = StringResource.Id(R.string.error_google_sign_in_interrupted)
        }

        data object GoogleUnknown: APError {
            override val alertRes = StringResource.Id(R.string.error_google_sign_in_unknown)
        }

        data object GoogleNetwork: APError {
            override val alertRes = StringResource.Id(R.string.error_google_sign_in_network)
        }

    }

    data object EmailSignInError: APError {
        override val alertRes = StringResource.Id(R.string.error_email_sign_in_invalid)
    }

    data object UndetectedPostalCode: APError {
        override val alertRes = StringResource.Id(R.string.error_postal_code_undetected)
    }

    data object EmptyPostalCode: APError {
        override val alertRes = StringResource.Id(R.string.error_postal_code_empty)
    }

    companion object {
        /**
         * The when has no else branch, so DateOfBirthException must be a closed type. Adding a
         * subtype stops this from compiling until it is mapped.
         */
        fun DateOfBirthError(cause: DateOfBirthException): APError =
            when (cause) {
                is DateOfBirthException.TooShort -> DateOfBirthError.TooShort
                is DateOfBirthException.TooLong -> DateOfBirthError.TooLong
                is DateOfBirthException.InvalidMonth -> DateOfBirthError.InvalidMonth
                is DateOfBirthException.YearInTheFuture -> DateOfBirthError.YearInTheFuture
                is DateOfBirthException.YearTooFarIntoPast -> DateOfBirthError.YearTooFarIntoPast
            }

        /**
         * Codes are handled in this order: 401, 403 and 404 get their own cases, other 4xx codes
         * become NetworkUnknown, any 5xx becomes ServerError, and everything else becomes
         * NetworkUnknown. For example, 418 gives NetworkUnknown, 503 gives ServerError, and 302
         * gives NetworkUnknown. HttpUnreachable is never produced here.
         */
        fun NetworkError(code: Int): APError =
            when (code) {
                in 400..499 -> when (code) {
                    401 -> NetworkError.HttpUnauthorized
                    403 -> NetworkError.HttpForbidden
                    404 -> NetworkError.HttpNotFound
                    else -> NetworkError.NetworkUnknown
                }
                in 500..599 -> NetworkError.ServerError
                else -> NetworkError.NetworkUnknown
            }

        /**
         * Matches by equality against the Status constants. A null status, and any status not
         * listed, falls through to GoogleUnknown, which is the same result as
         * RESULT_INTERNAL_ERROR.
         */
        fun GoogleSignInError(status: Status?): APError =
            when (status) {
                Status.RESULT_INTERRUPTED -> GoogleSignInError.GoogleInterrupted
                Status.RESULT_INTERNAL_ERROR -> GoogleSignInError.GoogleUnknown
                // Timeouts and a dead client are both reported to the user as network problems.
                Status.RESULT_TIMEOUT, Status.RESULT_DEAD_CLIENT -> GoogleSignInError.GoogleNetwork
                else -> GoogleSignInError.GoogleUnknown
            }

        /**
         * The return type is narrowed to LocationPermissionMissing, so callers receive that object
         * directly. NotGranted is the only branch, and the when still has to be exhaustive.
         */
        fun PermissionError(
            cause: PermissionException,
        ): LocationPermissionMissing =
            when (cause) {
                is PermissionException.NotGranted -> LocationPermissionMissing
            }
    }
}
