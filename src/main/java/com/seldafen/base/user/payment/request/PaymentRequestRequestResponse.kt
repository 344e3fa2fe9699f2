/*
 * Holds a payment request as a flat record of nullable strings, numbers and an id, in a form
 * kotlinx.serialization can encode and decode. The secondary constructor builds it from a
 * PaymentRequest by copying most fields as they are and turning the dates and the two enums into
 * text. Nothing in it checks or changes values after it is built.
 */
package com.seldafen.base.user.payment.request

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding treats each key as optional and gives null for any
 * key that is missing. The PaymentRequest's paymentType is stored under paymentMethod, so the wire
 * name and the model name differ. paymentCurrencyAmount is a String while amt and
 * paymentCreditAmount are Doubles, so the two kinds of amount are read and formatted differently.
 */
@Serializable
data class PaymentRequestRequestResponse(
    val id: Long? = null,
    val addresseeName: String? = null,
    val amt: Double? = null,
    val confirmationId: String? = null,
    val counterPartyId: String? = null,
    val createdDate: String? = null,
    val externalBatchId: String? = null,
    val externalRequestId: String? = null,
    val externalStatus: String? = null,
    val installKey: String? = null,
    val lastModifiedDate: String? = null,
    val paymentAddress: String? = null,
    val paymentCreditAmount: Double? = null,
    val paymentCurrency: String? = null,
    val paymentCurrencyAmount: String? = null,
    val paymentMethod: String? = null,
    val paymentMsgCode: String? = null,
    val paymentStatus: String? = null,
    val paymentStatusDetail: String? = null,
    val userId: String? = null
) {
    /**
     * Enum names go out as wire strings, so renaming a PaymentType or PaymentStatus constant
     * changes what is sent. An Unknown status becomes null rather than the text "Unknown". Both
     * dates are sent in the network format, and a null date stays null.
     */
    constructor(paymentRequest: PaymentRequest): this(
        id = paymentRequest.id,
        addresseeName = paymentRequest.addresseeName,
        amt = paymentRequest.amt,
        confirmationId = paymentRequest.confirmationId,
        counterPartyId = paymentRequest.counterPartyId,
        createdDate = paymentRequest.createdDate?.formatAsNetworkString(),
        externalBatchId = paymentRequest.externalBatchId,
        externalRequestId = paymentRequest.externalRequestId,
        externalStatus = paymentRequest.externalStatus,
        installKey = paymentRequest.installKey,
        lastModifiedDate = paymentRequest.lastModifiedDate?.formatAsNetworkString(),
        paymentAddress = paymentRequest.paymentAddress,
        paymentCreditAmount = paymentRequest.paymentCreditAmount,
        paymentCurrency = paymentRequest.paymentCurrency,
        paymentCurrencyAmount = paymentRequest.paymentCurrencyAmount,
        paymentMethod = paymentRequest.paymentType.name,
        paymentMsgCode = paymentRequest.paymentMsgCode,
        paymentStatus = if (paymentRequest.paymentStatus == PaymentRequest.PaymentStatus.Unknown) null else paymentRequest.paymentStatus.name,
        paymentStatusDetail = paymentRequest.paymentStatusDetail,
        userId = paymentRequest.userId
    )
}
