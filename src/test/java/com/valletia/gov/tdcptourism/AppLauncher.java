package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.core.util.PreferenceUtil;

import com.valletia.gov.tdcptourism.activity.SplashActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the replacement server with its data file, then the app from its
 * launcher activity, with Robolectric as the host. It grants the permissions the app asks for,
 * gives the device a location, runs the main looper, starts each activity the app's intents name,
 * prints each screen's class and writes a PNG of it under target/screens/. With
 * -Dtdcp.start.user=member a signed-in member (the data file's member 1) is stored first, as an
 * earlier run with a sign-in leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so the app sees none of them denied.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and the fix set before launch, so GPSTracker finds a last known
        // location at 34.01, 72.51.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(34.01);
        location.setLongitude(72.51);
        shadowOf(locationManager).simulateLocation(location);

        // Stored before the splash starts, so its first checks already see a member.
        if ("member".equals(System.getProperty("tdcp.start.user"))) {
            storeSignedInMember(app);
        }

        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 10 screens. The loop ends when a screen starts no activity.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            // Advances the main looper's clock by 3.5 s, so delayed posts such as timed navigation
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            settle();
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            writePng(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
            // Takes only the next started intent. Earlier activities are left running, not
            // finished.
            Intent next = shadowOf(app).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper until the network is quiet for a while (10 s at most). */
    private static void settle() throws InterruptedException {
        // Quiet means 10 idle checks in a row, about 0.5 s with the 50 ms sleeps, in which replies
        // from background threads can post to the looper.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(50);
        }
    }

    private static void storeSignedInMember(Application app) {
        Profile profile = new Profile();
        profile.setMemberId("1");
        profile.setFullname("Sample Visitor");
        profile.save();
        Social social = new Social();
        social.setSnProfileId("1");
        social.setFcmToken("");
        social.save();
        PreferenceUtil.putBoolean(app, true, "KEY_SYNC_13");
        PreferenceUtil.putBoolean(app, true, "user_login");
    }

    private static void writePng(View view, File file) throws Exception {
        // createBitmap throws on a zero size, which a view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
