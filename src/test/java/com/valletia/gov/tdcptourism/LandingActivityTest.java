/*
 * Robolectric tests for the landing screen's sign-in paths, each ending in a shared check: the
 * home screen was started, the landing activity is finishing and the user_login preference is set.
 * Guest entry is a click. Facebook, Google and Twitter are driven by passing each SDK's callback
 * data or activity result straight to the app's handlers. After sign-in the tests compare the
 * stored GuestDetail, Profile and Social records with the JSON state kept by ServerRule's server.
 * They also cover a server refusal and the case with no network.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.core.util.PreferenceUtil;
import app.core.watcher.FacebookProfileCallback;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.valletia.gov.tdcptourism.activity.LandingActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing screen's sign-ins (guest, Facebook, Google, Twitter) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private LandingActivity activity;

    @Before
    public void setUp() {
        // Each test gets a freshly set-up LandingActivity; the Facebook test replaces it to sign
        // in a second time.
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    private void assertOpensHome() {
        // Started activities are read from the application's shadow. Peek leaves the intent
        // queued, so the next line can take it and check its class.
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SlidingHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // user_login is expected for every kind of sign-in, guest included; only is_guest tells
        // them apart.
        assertTrue(PreferenceUtil.getBoolean(app, "user_login"));
    }

    /** Facebook's Graph "me" reply for a user, as FacebookLoginCallback's request hands it on. */
    private void facebookProfileArrives(String id, String first, String last, String email) throws Exception {
        // The token string embeds the id, so the server-state check can tell which sign-in sent
        // it. It expires 3600000 ms, one hour, after now.
        AccessToken token = new AccessToken("fb-token-" + id, "app", "fb-user", Collections.singleton("email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600000), new Date(), new Date());
        // Only the Graph fields this sign-in reads are filled. The error argument to onCompleted
        // is null, so this is the success path.
        JSONObject me = new JSONObject().put("id", id).put("first_name", first).put("last_name", last).put("email", email);
        new FacebookProfileCallback(new LandingActivity.FacebookLoginCallback(activity),
                new LoginResult(token, Collections.singleton("email"), Collections.emptySet())).onCompleted(me, null);
    }

    @Test
    public void guestEntryStoresGuestAndOpensHome() {
        // loginText is the guest entry, so no provider is involved.
        activity.binding.loginText.performClick();
        assertOpensHome();
        assertTrue(PreferenceUtil.getBoolean(app, "is_guest"));
        GuestDetail guest = SugarRecord.first(GuestDetail.class);
        // The stored guest name is compared with the first guest the server recorded rather than
        // with a fixed value.
        JsonObject sent = rule.server.getState().getAsJsonArray("guests").get(0).getAsJsonObject();
        assertEquals(sent.get("guest_name").getAsString(), guest.getGuestName());
    }

    @Test
    public void facebookSignInStoresMemberAndAgainGivesSameMember() throws Exception {
        ((app.databinding.LoginBinding) activity.binding).facebookIcon.performClick();
        // The icon tap only starts Facebook's own login activity. The queue is then cleared so
        // that assertOpensHome finds the home intent and not this one.
        assertEquals(com.facebook.FacebookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        facebookProfileArrives("fb-77", "Ada", "Lovelace", "ada@example.org");
        assertOpensHome();
        assertFalse(PreferenceUtil.getBoolean(app, "is_guest"));
        Profile profile = SugarRecord.last(Profile.class);
        Social social = SugarRecord.last(Social.class);
        assertEquals("Ada Lovelace", profile.getFullname());
        assertEquals("ada@example.org", profile.getEmailUsername());
        assertEquals("fb-77", social.getSocialId());
        // The token recorded for this sign-in sits at index 1 of the server's social_profiles.
        assertEquals("fb-token-fb-77", rule.server.getState().getAsJsonArray("social_profiles").get(1)
                .getAsJsonObject().get("social_login_token").getAsString());

        // A second landing activity signing in with the same Facebook id must reuse the member and
        // social profile. The ids must match the first sign-in, and the server must hold 2 members
        // after both sign-ins.
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        facebookProfileArrives("fb-77", "Ada", "Lovelace", "ada@example.org");
        assertOpensHome();
        assertEquals(profile.getMemberId(), SugarRecord.last(Profile.class).getMemberId());
        assertEquals(social.getSnProfileId(), SugarRecord.last(Social.class).getSnProfileId());
        assertEquals(2, rule.server.getState().getAsJsonArray("members").size());
    }

    @Test
    public void googleSignInFromItsResultOpensHome() throws Exception {
        ((app.databinding.LoginBinding) activity.binding).googleIcon.performClick();
        // The started sign-in intent is kept to hand back in receiveResult, which matches the
        // result to the request it belongs to.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        // The account is built from JSON through the library's factory and delivered under the
        // googleSignInAccount extra, as if Google's sign-in activity had returned it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-5").put("tokenId", "g-token")
                .put("email", "grace@example.org").put("displayName", "Grace Hopper").put("expirationTime", "4102444800")
                .put("obfuscatedIdentifier", "g-5").put("grantedScopes", new org.json.JSONArray()).toString());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertOpensHome();
        assertEquals("Grace Hopper", SugarRecord.last(Profile.class).getFullname());
        assertEquals("google", SugarRecord.last(Social.class).getSocialNetworkType());
    }

    @Test
    public void twitterSignInFromItsCallbackOpensHome() {
        // The Twitter button's callback is invoked directly with a session for user id 42, which
        // the Social record keeps as the string "42".
        activity.binding.twitterButton.callback.success(new Result<>(new TwitterSession(new TwitterAuthToken("t-token", "secret"), 42L, "lin")));
        assertOpensHome();
        assertEquals("42", SugarRecord.last(Social.class).getSocialId());
        assertEquals("twitter", SugarRecord.last(Social.class).getSocialNetworkType());
    }

    @Test
    public void serverErrorShowsItsMessageAndStays() throws Exception {
        // the server refuses a sign-in without a social id
        facebookProfileArrives("", "No", "Id", "x@example.org");
        // The snackbar appears only after the server replies, so the test waits for its text. It
        // then checks that no Profile was saved and the activity stays open.
        ServerRule.waitFor(() -> ServerRule.snackbarText(activity) != null);
        assertEquals("Social network type and id are required", ServerRule.snackbarText(activity));
        assertFalse(activity.isFinishing());
        assertNull(SugarRecord.last(Profile.class));
    }

    @Test
    public void withoutNetworkGuestEntrySaysSoAndSendsNothing() {
        // Setting the active network info to null makes the device report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.binding.loginText.performClick();
        // Idling the main looper runs posted work so the snackbar is shown. Afterwards the server
        // must hold no guests, and no activity may have started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_msg_no_internet), ServerRule.snackbarText(activity));
        assertEquals(0, rule.server.getState().getAsJsonArray("guests").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
