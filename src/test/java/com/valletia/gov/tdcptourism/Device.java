package com.valletia.gov.tdcptourism;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the device's part (location allowed and at a place), the app's synced data, and
 * what a screen shows (e.g. a snackbar's text).
 */
class Device {

    /** Location allowed, GPS on, the device at lat,lng. */
    static void at(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the provider is used.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before a location is simulated on it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(manager).simulateLocation(location);
    }

    /** The server's data stored as the app's data update (UpdateDataService: sync 10001 and sites 10002) stores it. */
    static void synced() {
        // Starts the service once, with flags 0 and start id 1.
        Robolectric.buildService(UpdateDataService.class).create().startCommand(0, 1);
        // Waits until all four tables have rows, so callers can read any of them right away.
        ServerRule.waitFor(() -> SugarRecord.count(SitesFound.class) > 0 && SugarRecord.count(HotelRestaurant.class) > 0
                && SugarRecord.count(Districts.class) > 0 && SugarRecord.count(Images.class) > 0);
    }

    /** A dialog's text view's text. */
    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Whether a view under the activity's window shows this text, once the main looper is idle. */
    static boolean shows(android.app.Activity activity, String text) {
        // Lets pending UI updates land before the views are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.forgetSnackbars();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A matching text view that is hidden counts as not shown.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first; the first visible match ends the search.
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
