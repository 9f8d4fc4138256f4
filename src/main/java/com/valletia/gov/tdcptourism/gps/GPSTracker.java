/*
 * The constructor gets the system LocationManager and calls getLocation at once, so a fix may be
 * ready right after construction. getLocation and the update callbacks both feed
 * onLocationChanged, which keeps the last Location and its coordinates for the getters to read.
 * The updates it registers continue until stopUsingGPS is called.
 */
package com.valletia.gov.tdcptourism.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * The device's location through LocationManager: the last known fix of the GPS or network
 * provider, with updates while it is in use. Without the location permission it has no fix.
 */
public class GPSTracker implements LocationListener {

    public Context context;
    public Activity activity;
    public LocationManager locationManager;
    public Location location;
    public double latitude, longitude;

    public GPSTracker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    /** True when the GPS or the network provider is enabled. */
    public boolean canGetLocation() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public Location getLocation() {
        try {
            // GPS is tried before network. Each enabled provider is registered for updates (every
            // 60 s or 10 m, on the main looper) until one has a last known fix, so a GPS fix keeps
            // the network provider from being registered.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 60000, 10, this, context.getMainLooper());
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            // no permission yet: no fix
        }
        // This is null when no enabled provider had a last fix or the permission was missing.
        return location;
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    public double getLatitude() {
        // Returns 0 before any fix, so a caller cannot tell this from a real reading of 0.
        return location != null ? latitude : 0;
    }

    public double getLongitude() {
        return location != null ? longitude : 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
