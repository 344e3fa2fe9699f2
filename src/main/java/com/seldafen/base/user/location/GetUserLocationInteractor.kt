/*
 * Reads the device's last known location through the location provider, switched onto the IO
 * dispatcher.
 */
package com.seldafen.base.user.location

import android.location.Location
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.provider.LocationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetUserLocationInteractor @Inject constructor(
    private val locationProvider: LocationProvider,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The provider's Result is returned as is, so a null location inside a success is passed
     * through to the caller.
     */
    suspend operator fun invoke(): Result<Location?> = withContext(ioDispatcher) {
        locationProvider.getLastLocation()
    }
}
