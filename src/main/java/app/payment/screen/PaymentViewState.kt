/*
 * Holds the immutable data shown for one payment request and derives a countdown from its
 * timestamp. The remaining time is recomputed from the current clock on every read of isExpired or
 * remainingLabel, so those values change over time while the fields stay fixed.
 */
package app.payment.screen

import com.seldafen.base.user.payment.Cash
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.util.DateHolder
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * Represents the state for payment screen.
 * All fields are immutable.
 */
data class PaymentViewState internal constructor(
    val paymentId: String?,
    val timestamp: DateHolder,
    val cash: Cash,
    val paymentType: PaymentType,
    val paymentStatus: PaymentRequest.PaymentStatus,
    val paymentAddress: String?,
    val transactionId: String?
) {
    /**
     * Computed once at construction, unlike the getters below that are evaluated on each access.
     */
    val hasPaymentId: Boolean = paymentId != null

    val isExpired: Boolean get() = remainingTime.inWholeSeconds <= 0L

    // Time left of the 72-hour window that starts at the timestamp, never below zero.
    private val remainingTime: Duration
        get() {
            // A timestamp in the future gives a negative delta, so the remaining time can then
            // exceed 72 hours.
            val delta = (DateHolder(Date()).date.time - timestamp.date.time).milliseconds
            return (72.hours - delta).coerceAtLeast(Duration.ZERO)
        }

    val remainingLabel: String get() {
        // Picks the largest unit with a nonzero whole value, rounded to no decimals: 0h 0m 50s
        // shows "50s", 0h 30m shows "30m", 5h 10m shows "5h".
        return when (remainingTime.inWholeHours == 0L && remainingTime.inWholeMinutes == 0L) {
            true -> remainingTime.toString(DurationUnit.SECONDS, decimals = 0)
            false -> remainingTime.toString(
                unit = when (remainingTime.inWholeHours) {
                    0L -> DurationUnit.MINUTES
                    else -> DurationUnit.HOURS
                },
                decimals = 0,
            )
        }
    }
}
