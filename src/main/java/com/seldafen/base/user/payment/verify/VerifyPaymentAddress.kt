/*
 * Holds a payment address verification record with nullable email, payment id, code and verified
 * flag, buildable from a request response.
 */
package com.seldafen.base.user.payment.verify

data class VerifyPaymentAddress(val email: String?, val paymentId: String?, val verificationCode: String?, val verified: Boolean?){

    /**
     * Copies each response field unchanged, so nulls in the response stay null here.
     */
    constructor(response: VerifyPaymentAddressRequestResponse): this(
            response.email,
            response.paymentId,
            response.verificationCode,
            response.verified
    )

}
