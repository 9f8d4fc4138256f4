/*
 * Drives NotificationActivity in Robolectric against the per-test server that ServerRule sets up.
 * Each test calls open() first, which stores the created screen in the activity field that the
 * later assertions read. The tests check four things: that the server's list is shown and saved as
 * Notifications rows; that with no network the stored rows appear and a pull reloads them from the
 * server; that a success reply without a list falls back to the stored rows; and that a row's
 * detail dialog opens the gallery and a push arriving while the screen is on top reloads it.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.sun.net.httpserver.HttpServer;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.row;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.rows;
import static com.valletia.gov.tdcptourism.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen: the server's list (10006) cached, offline from the stored rows, details and gallery. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    /**
     * Gives each test its own server and API URL, so rows saved by one test's server reply are not
     * served to the next.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private NotificationActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // image paths come from the synced Images row
        Device.synced();
    }

    /**
     * Builds the activity through create, start and resume, then runs the main looper until an
     * adapter is set, which means the first load has been handled. It returns the titles in
     * display order.
     */
    private List<String> open() {
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.adapter != null);
        return rows(activity.binding.swipeList, R.id.tv_title);
    }

    /**
     * The end of the user's pull-down on a list: SwipeRefreshLayout calls its listener once its
     * spinner animation ends, which needs frames the host draws; Robolectric draws none.
     */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener is private, so it is read by reflection and onRefresh runs on the calling
        // thread, just as the end of the spinner would trigger it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A notification kept from an earlier visit. */
    private static void storeOne() {
        // The title differs from every server title, so a list holding only this row shows that it
        // came from the local table and not from a reply.
        Notifications stored = new Notifications();
        stored.setTitle("Kept from last time");
        stored.setPriority("0");
        stored.setScheduleDate("2025-01-01");
        stored.save();
    }

    @Test
    public void serverListNewestFirstIsCached() {
        // Exactly the server's two titles, in this order; the count shows that both were saved and
        // nothing else was.
        assertEquals(Arrays.asList("Lake road repaired", "Spring flower season"), open());
        assertEquals(2, SugarRecord.count(Notifications.class));
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());
    }

    @Test
    public void offlineShowsStoredRowsAndPullRefreshesFromServer() throws Exception {
        storeOne();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the online state can be restored after the offline open.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, open() shows only the stored row.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("Kept from last time"), open());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The refresh installs a new adapter object, so the wait below compares identity with this
        // reference.
        Object before = activity.adapter;
        pull(activity.binding.swipeRefresh);
        ServerRule.waitFor(() -> activity.adapter != before);
        assertEquals(Arrays.asList("Lake road repaired", "Spring flower season"), rows(activity.binding.swipeList, R.id.tv_title));
        // Two rows and not three: the kept row does not remain alongside the two server rows after
        // the refresh.
        assertEquals(2, SugarRecord.count(Notifications.class));
        assertTrue(!activity.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void successWithoutAListShowsTheStoredRowsAndClosesTheProgress() throws Exception {
        storeOne();
        // Every request now gets this success body, whose responseData holds no list. The finally
        // block stops this server even when an assertion fails.
        HttpServer empty = ServerRule.answerAll("application/json", "{\"status\":\"success\",\"message\":\"Nothing new\",\"data\":{\"responseData\":{}}}");
        try {
            assertEquals(Arrays.asList("Kept from last time"), open());
            // The progress dialog must have been dismissed even though the reply held no list.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void rowDetailAndItsImagesInTheGalleryAgainAndAgain() {
        open();
        // Index 1 is the second row, "Spring flower season", given the order checked in
        // serverListNewestFirstIsCached.
        row(activity.binding.swipeList, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Spring flower season", text(dialog, R.id.tv_title));
        assertEquals("Low Priority", text(dialog, R.id.tv_priority));
        assertEquals("The meadows of Fernhill are in bloom.", text(dialog, R.id.tv_description));
        // The image view shows up in the dialog only after later main-looper work, so the test
        // polls for it.
        ServerRule.waitFor(() -> dialog.findViewById(R.id.iv_image) != null);

        dialog.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SiteGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(1001, gallery.requestCode);
        assertTrue(gallery.intent.getBooleanExtra("notification", false));
        assertEquals(Collections.singletonList("flowers_1.png"), gallery.intent.getStringArrayListExtra("images"));

        // Delivers RESULT_OK back to the screen. The second click below must then start the
        // gallery again with the same request code.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, null);
        dialog.findViewById(R.id.iv_image).performClick();
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pushWhileOnTopReloadsTheList() {
        open();
        // Set after open(): a push to a signed-out user is dropped, as
        // pushForSignedOutUserIsIgnored shows.
        PreferenceUtil.putBoolean(app, true, "user_login");
        // the host's part: Android reports this screen as the top of the app's task
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Object before = activity.adapter;

        PushMessageTest.push("news", "Festival");
        ServerRule.waitFor(() -> activity.adapter != before);
        // The push refreshed the open list and posted no system notification.
        assertNull(PushMessageTest.posted("Festival"));
    }
}
