package com.dorsavia.funpass.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Follows the phone's location through the framework LocationManager (GPS and network providers)
 * and reports fixes and problems to one LocationListener.
 */
public class LocationHelper {

    /**
     * What the helper reports. Each call comes on the main thread.
     */
    public interface LocationListener {
        void onLocationRetrieve(Location location);

        void onLocationFailed();

        void onProviderDisabled();

        void onPermissionDisabled();
    }

    /**
     * Hints passed to the framework: one minute and 100 metres between updates.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 100;

    private final Activity mActivity;
    private final LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Set once updates were asked for; onResume then asks again after onPause removed them.
     */
    private boolean isRegistered;
    private boolean isReceivingUpdates;

    /**
     * One listener serves both providers, so a single removeUpdates call stops both.
     */
    private final android.location.LocationListener updatesListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (locationListener != null && location != null) {
                locationListener.onLocationRetrieve(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Reported only when both providers are off; losing just one keeps updates coming from
            // the other.
            if (locationListener != null && !isLocationEnabled()) {
                locationListener.onProviderDisabled();
            }
        }
    };

    public LocationHelper(Activity activity) {
        mActivity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Whether the app holds a location permission (fine or coarse).
     */
    public boolean isManifestPermissionEnabled() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Whether the GPS or the network location provider is switched on.
     */
    public boolean isLocationEnabled() {
        // Without a location service every check here is false.
        return locationManager != null
                && (isProviderEnabled(LocationManager.GPS_PROVIDER)
                || isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Starts the location updates. Without permission the listener gets onPermissionDisabled,
     * with both providers off onProviderDisabled; otherwise the last known location, if any, is
     * delivered at once and each later fix as it comes.
     */
    public void registerLocationUpdates() {
        if (!isManifestPermissionEnabled()) {
            if (locationListener != null) {
                locationListener.onPermissionDisabled();
            }
            return;
        }
        if (!isLocationEnabled()) {
            if (locationListener != null) {
                locationListener.onProviderDisabled();
            }
            return;
        }
        // Set before the request, so a request that fails is tried again by onResume.
        isRegistered = true;
        // Clears any earlier registration first, so a repeated call starts from a clean state.
        removeUpdates();
        Location lastKnown = null;
        try {
            boolean requested = false;
            // The GPS provider needs the fine permission; the network provider works with either.
            if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS,
                        MIN_DISTANCE_M, updatesListener, Looper.getMainLooper());
                lastKnown = newer(lastKnown, locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                requested = true;
            }
            if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS,
                        MIN_DISTANCE_M, updatesListener, Looper.getMainLooper());
                lastKnown = newer(lastKnown, locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                requested = true;
            }
            if (!requested) {
                // Only the GPS provider is on, and it needs the fine permission.
                if (locationListener != null) {
                    locationListener.onPermissionDisabled();
                }
                return;
            }
            // Reached only after at least one provider accepted the request.
            isReceivingUpdates = true;
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e("LocationHelper", "Location updates failed: " + e.getMessage());
            if (locationListener != null) {
                locationListener.onLocationFailed();
            }
            return;
        }
        // Outside the try, so an exception thrown by the listener propagates and is not reported
        // as onLocationFailed.
        if (lastKnown != null && locationListener != null) {
            locationListener.onLocationRetrieve(lastKnown);
        }
    }

    /**
     * Asks for updates again if they were registered and stopped by onPause.
     */
    public void onResume() {
        // Does nothing if registration was never asked for or updates are still running.
        if (isRegistered && !isReceivingUpdates) {
            registerLocationUpdates();
        }
    }

    /**
     * Stops the updates while the screen is not shown.
     */
    public void onPause() {
        removeUpdates();
    }

    private void removeUpdates() {
        // removeUpdates is called only after updates were requested; the flag is cleared either
        // way.
        if (isReceivingUpdates && locationManager != null) {
            locationManager.removeUpdates(updatesListener);
        }
        isReceivingUpdates = false;
    }

    private boolean isGranted(String permission) {
        return RuntimePermissionUtils.checkPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isProviderEnabled(String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            // The device has no such provider.
            return false;
        }
    }

    private static Location newer(Location current, Location candidate) {
        if (candidate == null) {
            return current;
        }
        // On equal times the current fix stays, so a GPS fix beats a network fix with the same
        // time.
        if (current == null || candidate.getTime() > current.getTime()) {
            return candidate;
        }
        return current;
    }
}
