/*
 * Serializable latitude and longitude request body, which can be built straight from an Android
 * Location.
 */
package com.seldafen.base.user.address

import android.location.Location
import kotlinx.serialization.Serializable

@Serializable
data class UserAddressRequest(
    val latitude: Double,
    val longitude: Double,
) {
    constructor(location: Location) : this(latitude = location.latitude, longitude = location.longitude)
}
