/*
 * Turns raw transactions and payment requests into wallet rows. groupByMonth buckets transactions
 * by a calendar-month key, orders months newest first and emits a header plus an item for each
 * month; toPaymentItems maps each request one-to-one, filling in defaults for missing fields.
 */
package com.seldafen.requ.features.home.wallet

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.transactions.Transaction
import com.seldafen.base.util.DateHolder
import com.seldafen.requ.R
import java.util.Calendar
import java.util.Date

fun groupByMonth(activityList: List<Transaction>): List<WalletItem.ActivityItem> {
    val dateNow = Calendar.getInstance().apply { time = Date() }
    return activityList
        .groupBy {
            val timestamp = it.timestamp?.date
            if (timestamp != null) {
                Calendar.getInstance().apply {
                    time = timestamp
                }.formatMonthKey()
            } else {
                null
            }
        }
        .toSortedMap { a, b -> compareValues(b, a) }
        .flatMap { (key, activityGroups) ->
            val timeStamp = activityGroups.first().timestamp
            // For transactions from March and January of one year, this yields a March header, a
            // March item, a January header and a January item.
            listOf(
                WalletItem.ActivityItem.Header(
                    id = "HEADER_$key",
                    text = timeStamp?.formatAsMonthWithOptionalYearString()?.let {
                        StringResource.Text(it)
                    } ?: StringResource.Id(R.string.text_recent_activity),
                ),
                WalletItem.ActivityItem.Item(null, activityGroups),
            )
        }
}

fun toPaymentItems(paymentList: List<PaymentRequest>): List<WalletItem.Payment> {
    return paymentList.map { request ->
        WalletItem.Payment(
            id = request.id?.toString() ?: "",
            paymentType = request.paymentType,
            paymentStatus = request.paymentStatus,
            paymentAddress = request.paymentAddress,
            cash = Cash(request.amt ?: 0.0, request.paymentCurrency ?: ""),
            timestamp = request.createdDate ?: DateHolder(Date()),
        )
    }
}

// Month key used for grouping; the month is zero-padded so keys sort chronologically as strings.
private fun Calendar.formatMonthKey(): String {
    val month: Int = get(Calendar.MONTH) + 1
    val year: Int = get(Calendar.YEAR)
    return "${year}-${month.toString().padStart(2, '0')}}"
}
