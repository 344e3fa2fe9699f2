/*
 * Payment kinds, each tied to a drawable icon. byName maps a server name to a constant and falls
 * back to Unknown.
 */
package com.seldafen.base.user.payment

import androidx.annotation.DrawableRes
import com.seldafen.base.R

enum class PaymentType(@DrawableRes val iconRes: Int) {
    Paypal(R.drawable.ic_payment_paypal),
    Revolut(R.drawable.ic_payment_revolut),
    Skrill(R.drawable.ic_payment_skrill),
    Donate(R.drawable.ic_payment_donate),
    GiftCard(R.drawable.ic_payment_gift_card),
    Unknown(R.drawable.ic_payment_unknown);

    /**
     * Returns the same drawable as iconRes, so both sizes show one image.
     */
    @get:DrawableRes
    val iconResLarge: Int
        get() = iconRes

    companion object {
        /**
         * The entry whose name matches exactly; anything else, null included, is Unknown.
         */
        @JvmStatic
        fun byName(name: String?): PaymentType = entries.firstOrNull { it.name == name } ?: Unknown
    }
}
