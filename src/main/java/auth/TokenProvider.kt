package auth

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.seldafen.base.app.provider.LocationProvider
import kotlinx.coroutines.tasks.await

/**
 * The device's last known location from the fused location provider. Without the location
 * permission the result is a failure.
 */
class TokenProvider(private val context: Context) : LocationProvider {
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Result<Location?> = runCatching {
        LocationServices.getFusedLocationProviderClient(context).lastLocation.await()
    }
}
