/*
 * Holds one postal code, built from the backend response or from a geocoder result; a missing code
 * becomes an empty string.
 */
package com.seldafen.base.user.address

import android.location.Address

data class UserAddress (
    val postalCode: String,
) {
    constructor(response: UserAddressResponse) : this(
        postalCode = response.postalCode ?: "",
    )

    constructor(geocodingResponse: List<Address>?) : this(
        postalCode = geocodingResponse?.firstOrNull()?.postalCode ?: "",
    )
}
