/*
 * Signs out from SlidingHomeActivity through the drawer's sign-out item and the dialog's logout
 * button. assertBackOnLanding then checks that LandingActivity was started with CLEAR_TASK, that
 * home is finishing and that user_login is false. A member's local Profile and Social rows are
 * cleared and the server keeps the token set in AppUtil.instanceIdToken. A guest created on the
 * server beforehand is ended both locally and on the server. Without a network, a snackbar appears
 * and nothing changes.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.core.network.ApiClient;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.LandingActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing out from home's drawer: a member (10008) or a guest (10009), back to the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private SlidingHomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Home expects a signed-in user; assertBackOnLanding checks that the flag is cleared
        // again.
        PreferenceUtil.putBoolean(app, true, "user_login");
    }

    @After
    public void tearDown() {
        // The token is static and would otherwise leak into later tests in the same process.
        AppUtil.instanceIdToken = null;
    }

    /** Opens home, then its drawer's sign-out item and the dialog's logout. */
    private void signOut() {
        home = Robolectric.buildActivity(SlidingHomeActivity.class).setup().get();
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_sign_out, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
    }

    private void assertBackOnLanding() {
        // The landing screen starts only after the asynchronous sign-out completes. peek leaves
        // the intent queued for the read below.
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertFalse(PreferenceUtil.getBoolean(app, "user_login"));
    }

    @Test
    public void memberSignOutSendsNewTokenAndReturnsToLanding() {
        SlidingHomeActivityTest.storeMember("178", "", "", "");
        // The token the member sign-out should send to the server.
        AppUtil.instanceIdToken = "fcm-new";
        signOut();
        assertBackOnLanding();
        assertEquals(0, SugarRecord.count(Profile.class) + SugarRecord.count(Social.class));
        // The server's first social profile now holds the token from instanceIdToken.
        assertEquals("fcm-new", rule.server.getState().getAsJsonArray("social_profiles").get(0)
                .getAsJsonObject().get("fcm_token").getAsString());
    }

    @Test
    public void guestSignOutEndsGuestAndReturnsToLanding() throws Exception {
        // Creates the guest on the server through a real synchronous request and saves the
        // returned GuestDetail, so both sides know the guest before sign-out.
        new ApiClient().apiService.guestLogin(AppUtil.getApiHeaders(), SlidingHomeActivityTest.params("action", "entry", "fcm_token", "guest-fcm"))
                .execute().body().getData().getResponsedata().getGuestDetail().save();
        PreferenceUtil.putBoolean(app, true, "is_guest");
        signOut();
        assertBackOnLanding();
        assertEquals(0, SugarRecord.count(GuestDetail.class));
        // The server's guest list is empty again, so the guest's end was sent.
        assertEquals(0, rule.server.getState().getAsJsonArray("guests").size());
    }

    @Test
    public void signOutWithoutNetworkSaysSoAndStays() {
        SlidingHomeActivityTest.storeMember("178", "", "", "");
        // No active network, so sign-out must not proceed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No network available, please check your WiFi or data connection", ServerRule.snackbarText(home));
        // The logout dialog stays open, no screen is started and the member's profile remains.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, SugarRecord.count(Profile.class));
    }
}
