/*
 * Maps a GiftOptionsResponse to GiftOptions; a null options field gives an empty list.
 */
package com.seldafen.base.user.payment.gift

fun GiftOptionList(response: GiftOptionsResponse): List<GiftOption> {
    val optionsData = response.options ?: return emptyList()
    return optionsData.map { GiftOption(it) }
}
