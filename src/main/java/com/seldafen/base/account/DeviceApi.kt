/*
 * Declares the Retrofit suspend calls to the device API. Each path is an absolute URL built from
 * BASE_URL, so Retrofit's configured base URL is not used for these calls. Every call except
 * postInviteInstalled returns the decoded body and throws on a non-2xx status; postInviteInstalled
 * returns the raw Response and leaves the status check to the caller.
 */
package com.seldafen.base.account

import com.seldafen.base.account.phone.verify.VerifyPhoneNumberRequest
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberResponse
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeRequest
import com.seldafen.base.account.security.SecurityStatusResponse
import com.seldafen.base.account.security.verify.VerifySecurityStatusRequest
import com.seldafen.base.account.security.verify.VerifySecurityStatusResponse
import com.seldafen.base.app.invite.InstallCampaignRequest
import com.seldafen.base.charity.CharitiesResponse
import com.seldafen.base.user.delete.UserDeletionResponse
import com.seldafen.base.user.help.HelpDataResponse
import com.seldafen.base.user.help.cases.RalreMexResponse
import com.seldafen.base.user.messages.UserMessagesResponse
import com.seldafen.base.user.payment.gift.GiftOptionsResponse
import com.seldafen.base.user.payment.request.PaymentRequestRequestResponse
import com.seldafen.base.user.payment.transactions.TransactionsResponse
import com.seldafen.base.user.payment.verify.VerifyPaymentAddressRequestResponse
import com.seldafen.base.user.referral.CreateUserReferralRequest
import com.seldafen.base.user.referral.CreateUserReferralResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The device endpoints of the backend. Like the legacy survey calls, they give full URLs, which
 * override the Retrofit base URL.
 */
interface DeviceApi {
    /**
     * Sends the phone number; the code check below answers with this same response type.
     */
    @POST("$BASE_URL/verifyPhoneNumber")
    suspend fun verifyPhoneNumber(@Body phoneNumber: VerifyPhoneNumberRequest): VerifyPhoneNumberResponse

    @POST("$BASE_URL/verifyPhoneNumberCode")
    suspend fun verifyPhoneNumberCode(@Body request: VerifyPhoneNumberCodeRequest): VerifyPhoneNumberResponse

    @GET("$BASE_URL/getSecurityStatus")
    suspend fun getSecurityStatus(): SecurityStatusResponse

    /**
     * A separate endpoint from getSecurityStatus, but its reply decodes into the same
     * SecurityStatusResponse.
     */
    @GET("$BASE_URL/getVerificationStatus")
    suspend fun getVerificationStatus(): SecurityStatusResponse

    @POST("$BASE_URL/verifySecurityStatus")
    suspend fun verifySecurityStatus(@Body request: VerifySecurityStatusRequest): VerifySecurityStatusResponse

    /**
     * Takes no parameters and sends no body.
     */
    @DELETE("$BASE_URL/deleteUser")
    suspend fun deleteUser(): UserDeletionResponse

    @POST("$BASE_URL/createUserReferral")
    suspend fun createUserReferral(@Body request: CreateUserReferralRequest): CreateUserReferralResponse

    @GET("$BASE_URL/getHelpData")
    suspend fun getHelpData(): HelpDataResponse

    /**
     * The Kotlin name differs from the endpoint path getUserCases.
     */
    @GET("$BASE_URL/getUserCases")
    suspend fun getUserRalreMex(): RalreMexResponse

    /**
     * The same HelpCaseItemRequestResponse type is both the request body and the decoded reply.
     */
    @POST("$BASE_URL/createHelpCase")
    suspend fun createUserHelpCase(
        @Body helpCase: RalreMexResponse.HelpCaseItemRequestResponse,
    ): RalreMexResponse.HelpCaseItemRequestResponse

    @GET("$BASE_URL/getUserNotifications")
    suspend fun getUserMessages(): UserMessagesResponse

    /**
     * RequestPayment and cancelPayment send and receive the same PaymentRequestRequestResponse
     * type on separate paths.
     */
    @POST("$BASE_URL/requestPayment")
    suspend fun requestPayment(@Body request: PaymentRequestRequestResponse): PaymentRequestRequestResponse

    @POST("$BASE_URL/cancelPayment")
    suspend fun cancelPayment(@Body request: PaymentRequestRequestResponse): PaymentRequestRequestResponse

    @GET("$BASE_URL/getGiftCards")
    suspend fun getGiftCards(): GiftOptionsResponse

    @GET("$BASE_URL/getTransactions")
    suspend fun getTransactions(): TransactionsResponse

    /**
     * The body type is used for both the request and the reply.
     */
    @POST("$BASE_URL/verifyPaymentAddress")
    suspend fun verifyPaymentAddress(
        @Body request: VerifyPaymentAddressRequestResponse,
    ): VerifyPaymentAddressRequestResponse

    @GET("$BASE_URL/getCharities")
    suspend fun getCharities(): CharitiesResponse

    /**
     * With Response<Unit>, a reply without a body still succeeds, and an error status is returned
     * to the caller instead of thrown.
     */
    @POST("$BASE_URL/postInviteInstalled")
    suspend fun postInviteInstalled(@Body request: InstallCampaignRequest): Response<Unit>

    companion object {
        // Joined at compile time, which requires the root URL to be a const too. The segment
        // deviceApi/v1 is appended with no separator, and each path adds its own slash before the
        // endpoint name.
        const val BASE_URL = com.seldafen.web.googmsg.deviceApi.DeviceApi.DEFAULT_ROOT_URL + "deviceApi/v1"
    }
}
