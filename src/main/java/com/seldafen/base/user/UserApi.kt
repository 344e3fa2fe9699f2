package com.seldafen.base.user

import com.seldafen.base.account.DeviceRequestResponse
import com.seldafen.base.user.address.UserAddressRequest
import com.seldafen.base.user.address.UserAddressResponse
import com.seldafen.base.user.balance.UserBalanceResponse
import com.seldafen.base.user.payment.PaymentOptionsResponse
import com.seldafen.base.user.referral.UserReferralResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths are relative to the Retrofit base URL. Each method is a suspend function, so it must be
 * called from a coroutine.
 */
interface UserApi {
    @POST("v2/user/device")
    suspend fun insertDevice(@Body deviceRequest: DeviceRequestResponse): DeviceRequestResponse

    @GET("v2/user/balance")
    suspend fun getBalance(): UserBalanceResponse

    /**
     * Parsed into UserBalanceResponse, the same type as getBalance.
     */
    @GET("v2/user/balance-details")
    suspend fun getBalanceDetails(): UserBalanceResponse

    @GET("v2/user/referral")
    suspend fun getUserReferral(): UserReferralResponse

    /**
     * Despite the get prefix, this is a POST that sends UserAddressRequest as the request body.
     */
    @POST("v2/user/postal-code")
    suspend fun getUserAddress(@Body request: UserAddressRequest): UserAddressResponse

    @GET("v2/user/payment-options")
    suspend fun getPaymentOptions(): PaymentOptionsResponse
}
