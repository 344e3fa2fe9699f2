/*
 * Turns any Throwable into an APError case so callers can report errors in one shape. The when
 * checks its branches from top to bottom, so the first matching type wins, and any unknown type
 * falls back to SomethingWentWrong. A GeneralException.External is unwrapped by calling the mapper
 * again on its cause.
 */
package com.seldafen.base.app

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.seldafen.base.GeneralException
import com.seldafen.base.app.network.APNetworkException
import com.seldafen.base.app.permission.PermissionException
import com.seldafen.base.user.date_of_birth.DateOfBirthException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * This function has the same name as the APError type, so call sites read like a constructor.
 * mockedReturnBackendMessage changes only the APNetworkException branch. InterruptedIOException
 * also matches its subclass SocketTimeoutException, so timeouts map to HttpUnreachable.
 */
fun APError(cause: Throwable, mockedReturnBackendMessage: Boolean = false): APError = when (cause) {
    is PermissionException -> APError.PermissionError(cause)

    is GeneralException -> when (cause) {
        is GeneralException.MockedData, is GeneralException.NotLoggedIn,
        is GeneralException.Retry, is GeneralException.SurveyNotFound ->
            APError.SomethingWentWrong

        is GeneralException.NothingSelected -> APError.OptionNotSelected
        is GeneralException.FromBackend -> APError.FromBackend(
            message = cause.message,
            statusCode = cause.statusCode
        )

        is GeneralException.External -> APError(cause.cause)
        is GeneralException.EmptyPostalCode -> APError.EmptyPostalCode
    }

    is HttpException -> APError.NetworkError(cause.code())
    is InterruptedIOException -> APError.NetworkError.HttpUnreachable
    is APNetworkException -> if (cause.hasBackendError && mockedReturnBackendMessage) {
        // The backend message is shown only when hasBackendError and the flag are both true. For
        // example, hasBackendError true with the flag false gives NetworkError(statusCode) and
        // drops the message.
        APError.FromBackend(cause.message, cause.statusCode)
    } else APError.NetworkError(cause.statusCode)

    is UnknownHostException, is ConnectException -> APError.NetworkError.HttpUnreachable
    is FirebaseNetworkException -> APError.GoogleSignInError.GoogleNetwork
    is FirebaseAuthActionCodeException -> APError.EmailSignInError

    is DateOfBirthException -> APError.DateOfBirthError(cause)
    else -> APError.SomethingWentWrong
}
