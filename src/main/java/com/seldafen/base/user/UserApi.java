package com.seldafen.base.user;

import com.seldafen.base.account.DeviceRequestResponse;
import com.seldafen.base.user.address.UserAddressRequest;
import com.seldafen.base.user.address.UserAddressResponse;
import com.seldafen.base.user.balance.UserBalanceResponse;
import com.seldafen.base.user.payment.PaymentOptionsResponse;
import com.seldafen.base.user.referral.UserReferralResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths are relative to the Retrofit base URL. Each method is a Kotlin suspend function, so it
 * takes a Continuation and must be called from a coroutine.
 */
public interface UserApi {
    @POST("v2/user/device")
    Object insertDevice(@Body @NotNull DeviceRequestResponse deviceRequest,
            @NotNull Continuation<? super DeviceRequestResponse> continuation);

    @GET("v2/user/balance")
    Object getBalance(@NotNull Continuation<? super UserBalanceResponse> continuation);

    /**
     * Parsed into UserBalanceResponse, the same type as getBalance.
     */
    @GET("v2/user/balance-details")
    Object getBalanceDetails(@NotNull Continuation<? super UserBalanceResponse> continuation);

    @GET("v2/user/referral")
    Object getUserReferral(@NotNull Continuation<? super UserReferralResponse> continuation);

    /**
     * Despite the get prefix, this is a POST that sends UserAddressRequest as the request body.
     */
    @POST("v2/user/postal-code")
    Object getUserAddress(@Body @NotNull UserAddressRequest request,
            @NotNull Continuation<? super UserAddressResponse> continuation);

    @GET("v2/user/payment-options")
    Object getPaymentOptions(@NotNull Continuation<? super PaymentOptionsResponse> continuation);
}
