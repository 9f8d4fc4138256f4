/*
 * Runs the splash screen under Robolectric against the ServerRule server and checks which screen
 * it opens next. Each test sets sync and sign-in preferences or changes the served data, then
 * runSplash() builds the activity, moves the main looper's clock past the animation and waits for
 * either a started activity or an alert dialog. The result is read from the next started intent
 * and from the SugarRecord tables and preferences the sync writes. When a dialog shows instead,
 * runSplash() returns null and the test reads the dialog.
 */
package com.valletia.gov.tdcptourism;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.sun.net.httpserver.HttpServer;
import com.valletia.gov.tdcptourism.activity.LandingActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.activity.SplashActivity;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the host's part: the user allows the permissions, and the device has a location
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Starts the splash and plays its animation; returns the screen it opens next. */
    private Intent runSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor moves Robolectric's clock on by 3500 ms so the delayed work of the animation
        // runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Server replies arrive off the main thread, so the helper polls until a screen has been
        // started or a dialog has been shown.
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunSyncsAndOpensLanding() {
        // With no preferences set, the splash runs a full first sync and then opens the landing
        // screen.
        Intent next = runSplash();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, SugarRecord.count(Districts.class));
        // The stored AppInfo carries the served version code 15.
        assertEquals(15, SugarRecord.first(AppInfo.class).getVersionCode());
        assertTrue(PreferenceUtil.getBoolean(app, "app_sync"));
    }

    @Test
    public void syncedDataAndSignedInUserOpenHomeAfterVersionCheck() {
        // KEY_SYNC_13 and app_sync mark the data as synced, and user_login sends a signed-in user
        // to home instead of landing.
        PreferenceUtil.putBoolean(app, true, "KEY_SYNC_13");
        PreferenceUtil.putBoolean(app, true, "app_sync");
        PreferenceUtil.putBoolean(app, true, "user_login");
        Intent next = runSplash();
        assertEquals(SlidingHomeActivity.class.getName(), next.getComponent().getClassName());
        // the version check (10014) stored the server's app info
        assertEquals("2.2.2", SugarRecord.first(AppInfo.class).getVersionName());
    }

    @Test
    public void newerForcedVersionShowsTheUpdateDialogInsteadOfHome() throws Exception {
        rule.serve(data -> {
            // The served app info is raised to version code 16 and name 2.3.0 and marked as a
            // forced update.
            data.getAsJsonObject("app_info").addProperty("version_code", 16);
            data.getAsJsonObject("app_info").addProperty("version_name", "2.3.0");
            data.getAsJsonObject("app_info").addProperty("force_update", "1");
        });
        PreferenceUtil.putBoolean(app, true, "KEY_SYNC_13");
        PreferenceUtil.putBoolean(app, true, "app_sync");
        PreferenceUtil.putBoolean(app, true, "user_login");

        // With a forced newer version, no screen opens and the update dialog shows instead.
        assertNull(runSplash());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version 2.3.0 is available. Please update the application.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store page for the app's package through a market URI.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valletia.gov.tdcptourism", store.getDataString());
    }

    @Test
    public void refusedVersionCheckStillOpensHome() throws Exception {
        PreferenceUtil.putBoolean(app, true, "KEY_SYNC_13");
        PreferenceUtil.putBoolean(app, true, "app_sync");
        PreferenceUtil.putBoolean(app, true, "user_login");
        // Starts a second server that answers every request with an error status; it is stopped
        // once the splash has run.
        HttpServer refusing = ServerRule.answerAll("application/json", "{\"status\":\"error\",\"message\":\"Under maintenance\"}");
        Intent next = runSplash();
        refusing.stop(0);
        assertEquals(SlidingHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstSyncWithoutContactDetailsStoresNothingAndOffersRetry() throws Exception {
        rule.serve(data -> data.remove("contact_us"));
        // A first sync whose data lacks contact_us stores no districts, leaves app_sync unset and
        // shows the retry dialog.
        assertNull(runSplash());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, SugarRecord.count(Districts.class));
        assertFalse(PreferenceUtil.getBoolean(app, "app_sync"));
    }

    @Test
    public void syncFailureShowsRetryDialogAndRetrySyncs() throws Throwable {
        // Stopping the server makes the first sync fail, so the splash shows its retry dialog.
        rule.server.stop();
        assertEquals(null, runSplash());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);

        // Calling the rule's before() again starts a server, so the retry's sync can succeed and
        // open the landing screen.
        rule.before();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LandingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
