/*
 * Holds one payment request as an immutable value, built either directly or from a
 * PaymentRequestRequestResponse by the secondary constructor. That mapping wraps both raw dates in
 * DateHolder, resolves the type through PaymentType.byName and matches the status text against
 * PaymentStatus, falling back to Unknown. The legacy getters unwrap the held dates back to
 * java.util.Date.
 */
package com.seldafen.base.user.payment.request

import com.seldafen.base.R
import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.util.DateHolder
import java.util.Date

/**
 * Built by the payment screens from the user's choice, or from a PaymentRequestRequestResponse
 * through the secondary constructor.
 */
data class PaymentRequest(
    val id: Long?,
    val addresseeName: String?,
    val amt: Double?,
    val confirmationId: String?,
    val counterPartyId: String?,
    val createdDate: DateHolder?,
    val externalBatchId: String?,
    val externalRequestId: String?,
    val externalStatus: String?,
    val installKey: String?,
    val lastModifiedDate: DateHolder?,
    val paymentAddress: String?,
    val paymentCreditAmount: Double?,
    val paymentCurrency: String?,
    val paymentCurrencyAmount: String?,
    val paymentType: PaymentType,
    val paymentMsgCode: String?,
    val paymentStatus: PaymentStatus,
    val paymentStatusDetail: String?,
    val userId: String?,
) {
    /**
     * Both dates are wrapped in a new DateHolder, so on this path createdDate and lastModifiedDate
     * are never null, whatever the response carries.
     */
    constructor(response: PaymentRequestRequestResponse) : this(
        id = response.id,
        addresseeName = response.addresseeName,
        amt = response.amt,
        confirmationId = response.confirmationId,
        counterPartyId = response.counterPartyId,
        createdDate = DateHolder(response.createdDate),
        externalBatchId = response.externalBatchId,
        externalRequestId = response.externalRequestId,
        externalStatus = response.externalStatus,
        installKey = response.installKey,
        lastModifiedDate = DateHolder(response.lastModifiedDate),
        paymentAddress = response.paymentAddress,
        paymentCreditAmount = response.paymentCreditAmount,
        paymentCurrency = response.paymentCurrency,
        paymentCurrencyAmount = response.paymentCurrencyAmount,
        paymentType = PaymentType.byName(response.paymentMethod),
        paymentMsgCode = response.paymentMsgCode,
        paymentStatus = PaymentStatus.values().find {
            // The match ignores case, so "pending" or "PENDING" both give Pending, while null or
            // unmatched text such as "refunded" falls through to Unknown.
            it.name.equals(response.paymentStatus, true)
        } ?: PaymentStatus.Unknown,
        paymentStatusDetail = response.paymentStatusDetail,
        userId = response.userId
    )

    /**
     * Null only when no DateHolder is set; otherwise whatever Date the holder carries.
     */
    val legacyCreatedDate: Date? get() = createdDate?.date

    val legacyLastModifiedDate: Date? get() = lastModifiedDate?.date

    /**
     * Each status carries its display title; Unknown uses literal text rather than a string
     * resource, so it is not localized.
     */
    enum class PaymentStatus(val titleRes: StringResource) {
        Unconfirmed(StringResource.Id(R.string.pymnt_unconfirmed)),
        Pending(StringResource.Id(R.string.pymnt_pending)),
        Complete(StringResource.Id(R.string.pymnt_complete)),
        Failed(StringResource.Id(R.string.pymnt_failed)),
        Unknown(StringResource.Text("Unknown"))
    }
}
