/*
 * Base screen that subclasses set up through initActivity, which runs the platform onCreate,
 * stores the given screen and creates a GPSTracker once. Each resume reads the current location
 * and then asks AppUtil to check for an app update, with a callback that does nothing.
 * getCurrentLocation creates the tracker if it is still missing and falls back to (0, 0) when
 * there is no fix.
 */
package com.valletia.gov.tdcptourism.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.SimpleCallback;
import app.core.util.AppUtil;
import app.event.Refreshable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.gps.GPSTracker;

public class TDCPActivity extends AppCompatActivity implements Refreshable {
    public Activity activity;
    public GPSTracker gpsTracker;
    /**
     * Set when the instance is built from getClass(), so it holds the runtime subclass name, not
     * TDCPActivity.
     */
    public String className = this.getClass().getName();


    /**
     * Runs AppCompatActivity.onCreate here, so a subclass's onCreate calls this instead of
     * super.onCreate.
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
            // Finishes the screen passed to initActivity; the item still goes to the superclass,
            // whose result is returned.
            this.activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentLocation();

        AppUtil.checkAppUpdate(this, new SimpleCallback() {
            @Override
            public void run() {

            }
        });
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
            // The tracker is stopped before the coordinates are read, so latitude and longitude
            // come from the getLocation call just before.
            gpsTracker.getLocation();
            gpsTracker.stopUsingGPS();
            ll = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        } else {
            gpsTracker.getLocation();
            // Without a fix the result is the valid coordinate (0, 0), not null, and getLocation
            // is still called.
            ll = new LatLng(0, 0);
        }
        return ll;
    }

    /**
     * The "sent for review" reply of a contribution: its OK reports success to the caller and
     * closes the screen.
     */
    public void showSuccessDialog(String msg) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.content(msg);
        dialog.positiveText(android.R.string.ok);
        // Reads the color through the application's static instance, so TDCPApplication.onCreate
        // must have run first.
        dialog.positiveColor(TDCPApplication.getAppResources().getColor(R.color.app_header_bg));
        dialog.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog sweetAlertDialog) {
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.build().show();
    }
}
