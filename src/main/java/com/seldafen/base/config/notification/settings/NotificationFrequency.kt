/*
 * Describes one frequency option, pairing a title with an integer value and a default flag. The
 * enum maps its known values and looks them up.
 */
package com.seldafen.base.config.notification.settings

import com.seldafen.base.app.StringResource

data class NotificationFrequency(
    val title: StringResource,
    val value: Int,
    val default: Boolean,
) {
    enum class Type(val value: Int) {
        Unlimited(1),
        EightPerWeek(72),
        FourPerWeek(36),
        TwoPerWeek(12);

        companion object {
            fun byValue(integer: Int?): Type? {
                // Returns null for a null or unmatched value, for example byValue(36) gives
                // FourPerWeek.
                return entries.firstOrNull { integer != null && it.value == integer }
            }
        }
    }
}
