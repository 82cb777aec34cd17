/*
 * Returns a last-known device location, preferring the GPS provider and falling back to the
 * network provider, and reports whether either provider is enabled. getInstance builds one
 * instance on the application context and caches it in a static field. getLocation leans on
 * getNetworkLocation when GPS is off or has no cached fix, and again after any exception, so
 * results come only from getLastKnownLocation or are null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationHelper {

    public Context context;
    
    public static LocationHelper instance;

    /**
     * Keeps the application context rather than the caller's, so the cached instance does not hold
     * an activity; later calls ignore their context argument.
     */
    public static LocationHelper getInstance(Context context){
        if (instance == null){
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public LocationHelper(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            if (context == null) {
                return null;
            }
            LocationManager manager = (LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);
            //条件判断
            if (manager == null) return null;
            Location location = null;
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = getNetworkLocation();
                }
            } else {
                location = getNetworkLocation();
            }
            return location;
        } catch (Exception e) {
            Log.e("f",e.getMessage());
        }
        // Reached only after an exception above, for instance a SecurityException when location
        // permission is missing; the network lookup has its own catch.
        return getNetworkLocation();
    }

    @SuppressLint("MissingPermission")
    public final Location getNetworkLocation() {
        LocationManager manager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        //条件判断
        if (manager == null) return null;
        Location location = null;
        try {
            // Returns null without querying when the network provider is off.
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Requests a single update on the static listener, which is then dropped by the
                // platform. The return value is still the cached fix; no new fix is awaited.
                manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener,
                        null);
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            Log.e("f",e.getMessage());
        }
        return location;
    }

    /**
     * Static and shared by every helper; its callbacks only log, so the requested single update is
     * discarded.
     */
    public static LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {

        }

        public void onProviderDisabled(String provider) {
            Log.d("f", "onProviderDisabled");
        }

        public void onProviderEnabled(String provider) {
            Log.d("f", "onProviderEnabled");
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("f", "onStatusChanged");
        }
    };

    public boolean isLocationEnabled() {
        LocationManager mgr = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null) return false;
        // True if either provider is on; permission is not checked here.
        return mgr.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

}
