/*
 * Hands data messages straight to MyFirebaseMessagingService.onMessageReceived, and tokens to
 * onNewToken. Results are read from the Sugar tables, the shadow NotificationManager, the started
 * services and the server's state. setUp signs the user in. The static helpers push,
 * appInForeground and posted are shared with NotificationActivityTest. A "system" push starts
 * UpdateDataService once FOREGROUND_SERVICE is granted; other types are stored and notified, and
 * the notification opens NotificationActivity or SlidingHomeActivity depending on how the process
 * is reported.
 */
package com.valletia.gov.tdcptourism;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import app.core.util.PreferenceUtil;

import com.google.firebase.messaging.RemoteMessage;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;
import com.valletia.gov.tdcptourism.firebase.MyFirebaseMessagingService;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages as Firebase delivers them to MyFirebaseMessagingService, and token refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The default for every test; pushForSignedOutUserIsIgnored turns it back off.
        PreferenceUtil.putBoolean(app, true, "user_login");
    }

    /** A data message as Firebase hands it to the app's messaging service. */
    static void push(String type, String title) {
        // Every push carries the same notification_id "9", priority "3" and an empty images value;
        // only type and title vary, and the description is built from the title.
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("description", title + " in detail");
        data.put("notification_id", "9");
        data.put("priority", "3");
        data.put("schedule_date", "2025-06-01");
        data.put("images", "");
        // A new service instance is created for each push, so only what the app stores or posts
        // carries over from one push to the next.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").setData(data).build());
    }

    /** The host's part: whether Android counts the app's process as foreground (own process only). */
    static void appInForeground(boolean foreground) {
        Application app = RuntimeEnvironment.getApplication();
        // A single entry for this app's own pid and package. setProcesses replaces the whole list,
        // so any earlier entry is dropped.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), new String[]{app.getPackageName()});
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** The system notification posted with that title, or null. */
    static Notification posted(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first notification whose EXTRA_TITLE matches. Null lets callers assert that
        // nothing was posted.
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) return posted;
        }
        return null;
    }

    private int postedCount() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void pushForSignedOutUserIsIgnored() {
        PreferenceUtil.putBoolean(app, false, "user_login");
        // Both kinds are sent to cover both paths: a news push would be stored and notified, a
        // system push would start a service.
        push("news", "Festival");
        push("system", "");
        assertEquals(0, SugarRecord.count(Notifications.class));
        assertEquals(0, postedCount());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void systemPushStartsTheUpdateWhenForegroundServicesAreAllowed() {
        push("system", "");
        // Without the FOREGROUND_SERVICE permission, the system push starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
        push("system", "");
        assertEquals(UpdateDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A system push is neither stored nor shown, even when it starts the update.
        assertEquals(0, SugarRecord.count(Notifications.class));
        assertEquals(0, postedCount());
    }

    @Test
    public void pushIsStoredAndNotifiedOpeningNotificationsOrHome() {
        // the app's process runs (this service's), and it has no task on screen
        push("news", "Festival");
        Notifications stored = SugarRecord.first(Notifications.class);
        assertEquals("Festival", stored.getTitle());
        assertEquals("3", stored.getPriority());
        Notification posted = posted("Festival");
        assertEquals("Festival in detail", posted.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent shows where tapping the notification leads.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("FROM_PUSH", false));
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // no process of the app reported as running: the notification opens home
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        push("alert", "Road closed");
        // Each non-system push adds its own row: "Festival" and "Road closed" make two.
        assertEquals(2, SugarRecord.count(Notifications.class));
        opens = shadowOf(posted("Road closed").contentIntent).getSavedIntent();
        assertEquals(SlidingHomeActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("FROM_PUSH", false));

        // the app's process runs in the background (this service's): home as well
        appInForeground(false);
        push("alert", "Bridge open");
        assertEquals(SlidingHomeActivity.class.getName(), shadowOf(posted("Bridge open").contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenReplacesTheOldOneOnTheServerWhileInForeground() throws InterruptedException {
        Profile profile = new Profile();
        profile.setMemberId("1");
        // The member and their Social row (empty token, snProfileId "1") are stored locally, so
        // the service has a member to upload the token for.
        profile.save();
        Social social = new Social();
        social.setSnProfileId("1");
        social.setFcmToken("");
        social.save();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        appInForeground(false);
        service.onNewToken("token-in-background");
        // Leaves time for any background request, and the idle runs its main-thread callbacks,
        // before checking that the server still holds the empty token.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fcmToken());
        appInForeground(true);
        service.onNewToken("token-2");
        ServerRule.waitFor(() -> "token-2".equals(fcmToken()));
    }

    private String fcmToken() {
        // Reads the first social profile's fcm_token from the server's live state, not from the
        // app's tables.
        return rule.server.getState().getAsJsonArray("social_profiles").get(0).getAsJsonObject().get("fcm_token").getAsString();
    }
}
