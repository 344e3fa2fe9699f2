/*
 * Caches the device's last known location from Google Play services' fused location provider, but
 * only when fine location permission is granted. Permission is checked once, in the constructor.
 * createFusedClient must be called before getLastLocation can request anything. getLastLocation
 * starts an asynchronous request and returns the location already cached, so a new value appears
 * only on a later call.
 */
package app.gift;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.seldafen.base.app.APLogger;

public class LocationManager2 {
    public Location lastLocation;
    /**
     * Captured at construction, so a permission granted later is not seen by this instance.
     */
    public boolean hasPermission;

    private final Context context;
    protected FusedLocationProviderClient fusedClient;

    public LocationManager2(Context context){
        hasPermission = LocationManager2.hasLocationPermission(context);
        this.context = context;
    }

    public static boolean hasLocationPermission(Context context){
        return(ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * A null result, meaning no known location, keeps the earlier cached value.
     */
    private void updateLastLocation(Location location){
        if(location != null)
            lastLocation = location;
    }

    public void createFusedClient(){
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public Location getLastLocation(){
        if(fusedClient != null){
            if(hasPermission){
                try {
                    // The success listener runs later, so the value returned below comes from an
                    // earlier request or is null.
                    fusedClient.getLastLocation()
                            .addOnSuccessListener((location) -> {
                                updateLastLocation(location);
                            });
                }catch (Exception ex){
                    APLogger.INSTANCE.e("Unable to get last location: "+ex.getLocalizedMessage(), null, "LocationManager");
                }
            }
            else{
                APLogger.INSTANCE.w("location permission not granted", null, "LocationManager");
            }
        }
        return lastLocation;
    }
}
