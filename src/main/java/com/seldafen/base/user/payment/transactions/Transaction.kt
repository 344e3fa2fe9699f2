/*
 * Models one account transaction built from a server item, turning its nullable fields into
 * defaults. The secondary constructor fills each field from a
 * TransactionsResponse.TransactionItem: missing ids become empty strings, missing credits become
 * 0.0, and each part of the cash falls back to Cash.undefined. The transaction type is resolved
 * from its raw string through Type.byValue, so unrecognised values map to Unknown rather than
 * throwing.
 */
package com.seldafen.base.user.payment.transactions

import com.seldafen.base.R
import com.seldafen.base.survey.SurveySource
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.util.DateHolder
import java.util.Date
import java.util.Locale

data class Transaction private constructor(
    val id: String,
    val userId: String,
    val credits: Double,
    val cash: Cash,
    val type: Type,
    val surveySource: SurveySource,
    val projectId: String?,
    val timestamp: DateHolder?,
) {

    /**
     * Null when timestamp is null; otherwise it reads the date held by the DateHolder.
     */
    val legacyTimestamp: Date?
        get() = timestamp?.date

    /**
     * A DateHolder is built even when response.timestamp is null, so timestamp is never null on
     * objects created here.
     */
    constructor(response: TransactionsResponse.TransactionItem) : this(
        response.id.orEmpty(),
        response.userId.orEmpty(),
        response.credits ?: 0.0,
        with(Cash) {
            // Amount and currency fall back separately: an item with amt but no ccy keeps its
            // amount and takes only the currency from undefined.
            Cash(response.amt ?: undefined.amount, response.ccy ?: undefined.currencyCode)
        },
        Type.byValue(response.transactionType),
        SurveySource.byValue(response.surveySource),
        response.projectId,
        DateHolder(response.timestamp)
    )

    /**
     * Unknown has an empty value and stringRes 0, which Android treats as no resource, so it has
     * no label to resolve.
     */
    enum class Type(val value: String, val stringRes: Int) {
        AccountInactive("ACCOUNT INACTIVE", R.string.txn_account_inactive),
        AccountTerminated("ACCOUNT TERMINATED", R.string.txn_account_terminated),
        SelnetraGoodwill("SELNETRA GOODWILL", R.string.txn_selnetra_goodwill),
        InAppPurchase("IN APP PURCHASE", R.string.txn_in_app_purchase),
        InviteReferralBonus("INVITE REFERRAL BONUS", R.string.txn_invite_ref_bonus),
        Payment("PAYMENT", R.string.txn_payment),
        PaymentReversal("PAYMENT REVERSAL", R.string.txn_payment_reversal),
        ReserveResponses("RESERVE RESPONSES", R.string.txn_reserve_responses),
        SurveyBroken("SURVEY BROKEN", R.string.txn_survey_broken),
        SurveyComplete("SURVEY COMPLETE", R.string.txn_survey_complete),
        SurveyDeclined("SURVEY DECLINED", R.string.txn_survey_declined),
        SurveyIncomplete("SURVEY INCOMPLETE", R.string.txn_survey_incomplete),
        SurveyResponse("SURVEY RESPONSE", R.string.txn_survey_response),
        SurveyScreenOut("SURVEY SCREEN OUT", R.string.txn_survey_screenout),
        SurveyUnavailable("SURVEY UNAVAILABLE", R.string.txn_survey_unavialable),
        Transfer("TRANSFER", R.string.txn_transfer),
        SurveyAttempt("SURVEY ATTEMPT", R.string.txn_survey_attempt),
        Unknown("", 0);

        // Locale.ROOT keeps the uppercasing independent of the device locale. A null value never
        // matches because every entry's value is non-null, so it yields Unknown, as does "". For
        // example, "Survey Screen Out" gives SurveyScreenOut, but "survey_screenout" gives
        // Unknown.
        companion object {
            // Case-insensitive match on the raw value; anything unmatched maps to Unknown.
            fun byValue(value: String?): Type =
                entries.firstOrNull { it.value == value?.uppercase(Locale.ROOT) }
                    ?: Unknown
        }
    }
}
