/*
 * Top-level helpers that turn a network response into PaymentOption objects and filter or
 * summarize lists of them. JvmName sets the class name that Java callers use.
 */
@file:JvmName("PaymentOptionKt")

package com.seldafen.base.user.payment

fun PaymentOptionList(
    response: PaymentOptionsResponse
): List<PaymentOption> = response.options?.map { PaymentOption(it) } ?: emptyList()

/**
 * The when has no else branch, so any new PaymentType must be placed in one branch before this
 * compiles.
 */
val List<PaymentOption>.filterCashoutIconPaymentsOnly: List<PaymentOption>
    get() = filter {
        when (it.paymentType) {
            PaymentType.Paypal, PaymentType.Revolut -> true
            PaymentType.Skrill, PaymentType.Donate, PaymentType.Unknown, PaymentType.GiftCard -> false
        }
    }

val List<PaymentOption>.filterDirectPaymentsOnly: List<PaymentOption>
    get() = filter {
        when (it.paymentType) {
            // Matches the cashout icon filter, except that Skrill also counts.
            PaymentType.Paypal, PaymentType.Revolut, PaymentType.Skrill -> true
            PaymentType.Donate, PaymentType.Unknown, PaymentType.GiftCard -> false
        }
    }

/**
 * Returns the Cash of the option with the smallest amount, comparing amounts without regard to
 * currency. An empty list gives Cash.undefined.
 */
val List<PaymentOption>.payoutMinimumCash: Cash
    get() = minByOrNull { it.minimumCash.amount }?.minimumCash ?: Cash.undefined
