/*
 * Defines the app's errors as a sealed hierarchy, so a when over them can cover every case. Fixed
 * conditions are singletons, and cases that carry a value build their message from it.
 */
package com.seldafen.base

sealed class GeneralException(message: String, cause: Throwable? = null)
    : Exception(message, cause) {

    data object NotLoggedIn : GeneralException("Not logged in!", null)

    data object NothingSelected : GeneralException("Nothing is selected", null)

    data object EmptyPostalCode : GeneralException("Empty postal code", null)

    data object MockedData : GeneralException("Mocked data", null)

    /**
     * When the cause has no message, a generic text is used instead.
     */
    class External(override val cause: Throwable)
        : GeneralException(cause.message ?: "Some external call failed!", cause)

    data class Retry(val action: String) : GeneralException(
        message = "Action $action should be retried!",
        cause = null
    )

    data class SurveyNotFound(val surveyId: String)
        : GeneralException("Survey $surveyId could not be found!", null)

    /**
     * Keeps the backend's text as the message, next to its status code.
     */
    data class FromBackend(
        override val message: String,
        val statusCode: Int,
    ) : GeneralException(message, null)

}
