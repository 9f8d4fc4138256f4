/*
 * Base screen that subclasses set up through initActivity, which runs the platform onCreate,
 * stores the given screen and creates a GPSTracker once. Each resume asks getCurrentLocation for a
 * fix, which creates the tracker if it is still missing and returns (0, 0) when the tracker
 * reports no location; the up button finishes the stored screen.
 */
package com.valletia.gov.tdcptourism.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.event.Refreshable;

import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.gps.GPSTracker;

public class BaseActivity extends AppCompatActivity implements Refreshable {
    public Activity activity;
    public GPSTracker gpsTracker;

    /**
     * Calls AppCompatActivity.onCreate itself, so a subclass's onCreate calls this in place of
     * super.onCreate and passes itself as activity.
     */
    public void initActivity(Bundle savedState, Activity activity) {
        super.onCreate(savedState);
        this.activity = activity;

        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(this, this);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentLocation();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public LatLng getCurrentLocation() {
        LatLng ll = null;
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(this, this);
        }
        if (gpsTracker != null && gpsTracker.canGetLocation()) {
            gpsTracker.getLocation();
            gpsTracker.stopUsingGPS();
            ll = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        } else {
            gpsTracker.getLocation();
            ll = new LatLng(0, 0);
        }
        return ll;
    }
}
