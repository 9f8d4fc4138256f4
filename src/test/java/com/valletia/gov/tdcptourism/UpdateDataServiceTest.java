/*
 * Starts UpdateDataService under Robolectric against the ServerRule server and checks what it
 * stores and how it reports this. update() creates and starts the service and waits until the
 * service stops itself. PushMessageTest.appInForeground switches whether the app counts as being
 * in the foreground. In the background the service stores the data but sets the data_update
 * preference instead of showing a toast, and resuming an activity in the foreground later starts
 * the service again, shows the toast and clears the flag.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background data updates: UpdateDataService, and the Application's pending-update check at the next resume. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDataServiceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the service to its end; returns it. */
    private UpdateDataService update() {
        // startCommand(0, 1) delivers a start with no flags and start id 1.
        ServiceController<UpdateDataService> service = Robolectric.buildService(UpdateDataService.class).create().startCommand(0, 1);
        // The service works away from the test thread, so the helper polls until the service has
        // called stopSelf.
        ServerRule.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        return service.get();
    }

    /** Whether UpdateDataService was started since the last look (other SDKs start services too). */
    private boolean updateStarted() {
        boolean started = false;
        // Drains every started service so the next call sees only new starts; an intent without a
        // component is treated as not matching.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started |= UpdateDataService.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void updateInForegroundStoresDataUnderItsNotificationWithToast() {
        UpdateDataService service = update();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        // The service runs in the foreground under a notification that uses the app's notification
        // icon.
        assertEquals(R.drawable.notification_icon, foreground.getSmallIcon().getResId());
        assertEquals("Application data has been updated.", ShadowToast.getTextOfLatestToast());
        // In the foreground the data_update flag stays false, and the served 7 sites and 3
        // districts are stored.
        assertFalse(PreferenceUtil.getBoolean(app, "data_update"));
        assertEquals(7, SugarRecord.count(SitesFound.class));
        assertEquals(3, SugarRecord.count(Districts.class));
    }

    @Test
    public void updateInBackgroundIsAppliedAtTheNextResumeInForeground() {
        PushMessageTest.appInForeground(false);
        update();
        assertEquals(7, SugarRecord.count(SitesFound.class));
        // In the background the data is stored anyway, but no toast shows and data_update is set
        // for later.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(PreferenceUtil.getBoolean(app, "data_update"));
        // a resume while still in the background leaves it waiting
        Robolectric.buildActivity(NotificationActivity.class).setup();
        // A resume while the app is still in the background does not start the service, and the
        // flag stays set.
        assertFalse(updateStarted());
        assertTrue(PreferenceUtil.getBoolean(app, "data_update"));

        PushMessageTest.appInForeground(true);
        Robolectric.buildActivity(NotificationActivity.class).setup();
        // In the foreground, the resume starts the service again, which shows the toast and clears
        // the flag.
        assertTrue(updateStarted());
        assertEquals("Application data has been updated.", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean(app, "data_update"));
    }

    @Test
    public void updateWithoutContactDetailsKeepsTheStoredData() throws Exception {
        update();
        // The first update fills the tables; the second runs without contact_us and leaves the 3
        // districts stored.
        rule.serve(data -> data.remove("contact_us"));
        update();
        assertEquals(3, SugarRecord.count(Districts.class));
    }
}
