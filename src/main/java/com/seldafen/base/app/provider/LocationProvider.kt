package com.seldafen.base.app.provider

import android.location.Location

interface LocationProvider {
    /**
     * Suspends, and the location comes back wrapped in a Result.
     */
    suspend fun getLastLocation(): Result<Location?>
}
