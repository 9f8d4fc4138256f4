/*
 * Drives SiteDetailActivity under Robolectric against the ServerRule's server. Each test first
 * signs in a member through syncAsMember. It then opens a site with open, which builds the
 * activity from a site_id and site_name intent and waits until either a detail or the no-data view
 * appears. Finally it clicks through views and checks the screen, the Sugar tables and the
 * server's stored JSON state. page returns one of the pager's fragments after the main looper has
 * run, so tab tests can read fragment bindings directly. syncAsMember, open and page are static
 * and package-visible, so the feedback and gallery tests reuse the same setup and opening path.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.core.util.PreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.NearByActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;
import com.valletia.gov.tdcptourism.fragment.ActivitiesFragment;
import com.valletia.gov.tdcptourism.fragment.DescriptionFragment;
import com.valletia.gov.tdcptourism.fragment.InformationFragment;
import com.valletia.gov.tdcptourism.model.SiteDetailModel;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SiteDetailActivityTest {
    /**
     * JUnit builds a new test instance, and so a new ServerRule, for each test; the tests read its
     * server's getState() arrays such as "bookmarks" and "bookings" to see what the app sent.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed in as member 1 with the device at 34.01, 72.51; the guest test
        // adds a preference on top of this.
        syncAsMember();
    }

    /** The synced data as UpdateDataService stores it, a signed-in member (the data file's member 1) and a location. */
    static void syncAsMember() {
        Device.synced();
        Profile profile = new Profile();
        profile.setMemberId("1");
        profile.setFullname("Sample Visitor");
        // The saved member id 1 is what later requests carry as member_id; the bookmark test
        // deletes this row and the Social row to act as a signed-out user.
        profile.save();
        Social social = new Social();
        social.setSnProfileId("1");
        social.save();
        // The site's point 34.0, 72.5 lies about 1.44 km from here (0.01° of latitude ≈ 1.11 km,
        // 0.01° of longitude at 34° ≈ 0.92 km), the distance the description tab shows.
        Device.at(34.01, 72.51);
    }

    /** Opens a site as the lists do, and waits for its detail or the no-data view. */
    static SiteDetailActivity open(String siteId, String siteName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class)
                .putExtra("site_id", siteId).putExtra("site_name", siteName);
        // setup() drives create, start, resume and visible; the 100 ms idle then runs main-looper
        // work posted during those steps.
        SiteDetailActivity activity = Robolectric.buildActivity(SiteDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Either outcome ends the wait, so a failed load returns too and callers must assert which
        // view is showing.
        ServerRule.waitFor(() -> activity.siteDetail != null || activity.binding.tvNoData.getVisibility() == View.VISIBLE);
        return activity;
    }

    static <T extends Fragment> T page(SiteDetailActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a page just selected is
        // already in the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        // Fails the test instead of returning null when no attached fragment has the requested
        // type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void openSiteShowsServerDetailAndCachesIt() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        // The title view shows the name in lower case, while the cached copy below keeps the
        // server's casing.
        assertEquals("blue lake point", activity.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.llData.getVisibility());
        assertEquals(2, activity.binding.rvGallery.getAdapter().getItemCount());
        assertEquals(2, activity.binding.imageSlider.pager.getAdapter().getCount());
        // The cache row holds the whole detail as a JSON string, so it is parsed back with Gson to
        // check its content.
        SiteDetail cached = new Gson().fromJson(SugarRecord.first(SiteDetailModel.class).getDetail(), SiteDetail.class);
        assertEquals("Blue Lake Point", cached.getInfo().getTitle());
    }

    @Test
    public void offlineShowsCachedDetailElseNoDataView() throws Exception {
        // Opened once while online, so site 1's detail lands in the SiteDetailModel cache.
        open("1", "Blue Lake Point");
        // With no active network and a stopped server, any later detail can only come from the
        // cache.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rule.server.stop();
        SiteDetailActivity cached = open("1", "Blue Lake Point");
        assertEquals("Blue Lake Point", cached.siteDetail.getInfo().getTitle());
        assertEquals(View.VISIBLE, cached.binding.llData.getVisibility());
        // Site 2 was never opened online, so nothing is cached for it and the no-data view
        // replaces the content.
        SiteDetailActivity uncached = open("2", "Old Fort Ruins");
        assertEquals(View.VISIBLE, uncached.binding.tvNoData.getVisibility());
        assertEquals(View.GONE, uncached.binding.llData.getVisibility());
    }

    @Test
    public void unknownSiteShowsNoDataViewAndServerMessage() {
        SiteDetailActivity activity = open("99", "Nowhere");
        assertEquals(View.VISIBLE, activity.binding.tvNoData.getVisibility());
        assertEquals(View.GONE, activity.binding.llData.getVisibility());
        assertEquals("Site not found", ServerRule.snackbarText(activity));
        // A failed lookup writes no cache row.
        assertEquals(0, SugarRecord.count(SiteDetailModel.class));
    }

    @Test
    public void tabsShowTheFourPagesInStepWithThePager() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        DescriptionFragment description = page(activity, DescriptionFragment.class);
        // shares from the stored feedback: two satisfied, one not
        assertEquals("67% (2 people)", description.binding.satisfiedText.getText().toString());
        assertEquals("33% (1 people)", description.binding.unsatisfiedText.getText().toString());
        assertEquals("A glacial lake used for centuries as a summer pasture.", description.binding.historyText.getText().toString().trim());
        assertEquals("1.44 Km", description.binding.distanceText.getText().toString());
        description.binding.directionsButton.performClick();
        // The directions intent's data ends with the site's point as daddr, the same 34.0,72.5
        // that the list's marker card uses.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("daddr=34.0,72.5"));

        activity.binding.tvInformation.performClick();
        // Information is page index 2 of 4, and tapping its tab moves the pager there and shows
        // vInfo.
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.vInfo.getVisibility());
        InformationFragment information = page(activity, InformationFragment.class);
        assertEquals(1, information.binding.wrappedList.getAdapter().getCount());
        assertEquals("• Paved road", information.binding.textOne.getText().toString());

        activity.binding.viewPager.setCurrentItem(1); // swiped
        // Tab selection follows the pager, not only tab taps: moving the pager to index 1 selects
        // the activities tab and clears information.
        assertTrue(activity.binding.tvActivities.isSelected());
        assertFalse(activity.binding.tvInformation.isSelected());
        ActivitiesFragment activities = page(activity, ActivitiesFragment.class);
        // Each attraction is bullet-prefixed and newline-terminated, the last one included.
        assertEquals("• Lake\n• Hiking trail\n", activities.binding.attractionText.getText().toString());
    }

    @Test
    public void bookmarkFollowsTheServersReply() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        // Each tap toggles the bookmark through the server, hence the waits on isBookmarked
        // instead of an immediate assert.
        activity.binding.ivBookmark.performClick();
        ServerRule.waitFor(() -> activity.isBookmarked);
        // The server's array and the local Bookmarks table move together: one entry in each after
        // adding, none after removing.
        assertEquals(1, rule.server.getState().getAsJsonArray("bookmarks").size());
        assertEquals("Blue Lake Point", SugarRecord.first(Bookmarks.class).getNameOfSite());

        activity.binding.ivBookmark.performClick();
        ServerRule.waitFor(() -> !activity.isBookmarked);
        assertEquals(0, rule.server.getState().getAsJsonArray("bookmarks").size());
        assertEquals(0, SugarRecord.count(Bookmarks.class));

        // refused (no member any more): nothing changes
        SugarRecord.deleteAll(Profile.class);
        SugarRecord.deleteAll(Social.class);
        activity.binding.ivBookmark.performClick();
        ServerRule.waitFor(() -> "Please login to save favorites".equals(ServerRule.snackbarText(activity)));
        assertFalse(activity.isBookmarked);
        assertEquals(0, SugarRecord.count(Bookmarks.class));
    }

    /**
     * Opens the booking dialog from ivResort, fills both dates as day offsets from today plus the
     * two head counts, and presses send; the dialog is returned so tests can check whether it
     * stayed open or read its fields.
     */
    private Dialog openBooking(SiteDetailActivity activity, int departDays, int returnDays, String adults, String children) {
        activity.binding.ivResort.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickDate(dialog.findViewById(R.id.et_from_date), departDays);
        pickDate(dialog.findViewById(R.id.et_to_date), returnDays);
        ((EditText) dialog.findViewById(R.id.et_adult)).setText(adults);
        ((EditText) dialog.findViewById(R.id.et_child)).setText(children);
        dialog.findViewById(R.id.btn_send).performClick();
        return dialog;
    }

    /** Touches a date field and sets a date so many days ahead in the picker it opens. */
    private void pickDate(View field, int daysAhead) {
        long now = SystemClock.uptimeMillis();
        // The field is opened with a raw ACTION_DOWN at (0,0) whose down and event times are both
        // now, rather than with performClick().
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // If the touch opened no picker, the latest dialog is still the booking dialog and this
        // cast throws.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
        // unchanged; daysAhead 2 gives the date two days after today, across a month or year end
        // if need be.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the picker's date-set callback.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the callback's work finishes before the next field is touched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookingIsSentAndStored() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        assertEquals(View.VISIBLE, activity.binding.ivResort.getVisibility());
        // Departure in 2 days, return in 4, two adults and one child make a valid booking.
        openBooking(activity, 2, 4, "2", "1");
        ServerRule.waitFor(() -> rule.server.getState().getAsJsonArray("bookings").size() == 1);
        JsonObject booking = rule.server.getState().getAsJsonArray("bookings").get(0).getAsJsonObject();
        assertEquals("2", booking.get("tourist_adult").getAsString());
        // member_id 1 comes from the Profile that syncAsMember saved.
        assertEquals("1", booking.get("member_id").getAsString());
        // String.valueOf turns a missing snackbar's null into "null", so contains() can be polled
        // before any snackbar appears.
        ServerRule.waitFor(() -> String.valueOf(ServerRule.snackbarText(activity)).contains("TDCP-00001"));
    }

    @Test
    public void bookingRefusesReturnNotAfterDepartureAndNoPeople() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        // Departure 4 days out and return 2 days out puts the return before the departure.
        Dialog dialog = openBooking(activity, 4, 2, "1", "0");
        assertTrue(ShadowToast.showedToast("To date cannot be before or same as From Date"));
        // The rejected return date is cleared from its field, so the send that follows fails on
        // the empty date instead.
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_to_date)).getText().toString());
        assertEquals("Please select to date", ShadowToast.getTextOfLatestToast());
        // Dismissed before the booking icon is tapped again, so only the new dialog is open.
        dialog.dismiss();

        // Valid dates, but zero adults and zero children.
        dialog = openBooking(activity, 2, 4, "0", "0");
        assertEquals("Please enter at least one person for booking", ShadowToast.getTextOfLatestToast());
        // A refused booking keeps the dialog open and sends nothing to the server.
        assertTrue(dialog.isShowing());
        assertEquals(0, rule.server.getState().getAsJsonArray("bookings").size());
    }

    @Test
    public void nearbyAttractionsOpenWithTheSitesLocation() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        activity.binding.tvNearByAttractions.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NearByActivity.class.getName(), next.getComponent().getClassName());
        // The location extra is the site's point formatted to four decimals, so 34.0 becomes
        // 34.0000.
        assertEquals("34.0000,72.5000", next.getStringExtra("location"));
    }

    @Test
    public void guestsDontSeeBookmarkFeedbackOrBooking() {
        // Set before open(), so the new activity already sees the guest flag.
        PreferenceUtil.putBoolean(app, true, "is_guest");
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        assertEquals(View.GONE, activity.binding.ivBookmark.getVisibility());
        assertEquals(View.GONE, activity.binding.tvFeedback.getVisibility());
        assertEquals(View.GONE, activity.binding.ivResort.getVisibility());
    }
}
