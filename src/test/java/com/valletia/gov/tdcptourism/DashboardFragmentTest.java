/*
 * Checks the home dashboard's tiles inside SlidingHomeActivity and the book resort tile's rules
 * for guests and incomplete member profiles. setUp marks the user as logged in, and open takes the
 * tile bindings from the DashboardFragment placed in the drawer content. tap clicks a tile, runs
 * the main looper and reads the started intent. It then pauses and resumes the home activity, as
 * returning from that screen would. The tests rely on that resume, because taps made before it
 * open nothing more. Members are stored through SlidingHomeActivityTest.storeMember with country,
 * phone, CNIC and passport, in that order.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.util.PreferenceUtil;
import app.databinding.BottomNavBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valletia.gov.tdcptourism.activity.BookResortListActivity;
import com.valletia.gov.tdcptourism.activity.DistrictActivity;
import com.valletia.gov.tdcptourism.activity.EditProfileActivity;
import com.valletia.gov.tdcptourism.activity.HotelListActivity;
import com.valletia.gov.tdcptourism.activity.NearByActivity;
import com.valletia.gov.tdcptourism.activity.RestaurantListActivity;
import com.valletia.gov.tdcptourism.activity.SearchSiteActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.activity.TourGuideListActivity;
import com.valletia.gov.tdcptourism.activity.TravelAdvisoryListActivity;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.fragment.DashboardFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard's tiles, and book resort's guest and profile rules. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private ActivityController<SlidingHomeActivity> controller;
    private BottomNavBinding tiles;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putBoolean(app, true, "user_login");
    }

    private void open() {
        controller = Robolectric.buildActivity(SlidingHomeActivity.class).setup();
        // The fragment's binding is cast to BottomNavBinding, the layout that holds the tiles.
        tiles = (BottomNavBinding) ((DashboardFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.drawer_content)).binding;
    }

    /** Taps a tile and returns the screen it opened; then the user comes back to home. */
    private String tap(View tile) {
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Pausing and resuming stands for the user coming back. Without it the next tap would be
        // ignored, as the end of tilesOpenTheirScreens shows.
        controller.pause().resume();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Country 178 with a phone and a CNIC is complete for book resort, and for this member the
        // fourth tile is shown.
        SlidingHomeActivityTest.storeMember("178", "03001234567", "35202-1234567-1", "");
        open();
        assertEquals(View.VISIBLE, tiles.fourthNavItem.getVisibility());
        assertEquals(NearByActivity.class.getName(), tap(tiles.firstNavItem));
        assertEquals(DistrictActivity.class.getName(), tap(tiles.secondNavItem));
        assertEquals(SearchSiteActivity.class.getName(), tap(tiles.thirdNavItem));
        assertEquals(TravelAdvisoryListActivity.class.getName(), tap(tiles.fourthNavItem));
        assertEquals(TourGuideListActivity.class.getName(), tap(tiles.tourGuidesNavItem));
        assertEquals(RestaurantListActivity.class.getName(), tap(tiles.restaurantsNavItem));
        assertEquals(HotelListActivity.class.getName(), tap(tiles.hotelsNavItem));
        assertEquals(BookResortListActivity.class.getName(), tap(tiles.bookResortNavItem));

        // a second tap before the user is back opens nothing more
        tiles.firstNavItem.performClick();
        tiles.secondNavItem.performClick();
        // Only the first of the two quick taps started an activity; the queue is empty after it.
        assertEquals(NearByActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bookResortRefusesGuest() {
        // A guest sees no fourth tile, and book resort opens no screen and only shows a toast.
        PreferenceUtil.putBoolean(app, true, "is_guest");
        new GuestDetail().save();
        open();
        assertEquals(View.GONE, tiles.fourthNavItem.getVisibility());
        assertNull(tap(tiles.bookResortNavItem));
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookResortPromptsForIncompleteProfile() {
        // country 178 needs a phone and a CNIC
        SlidingHomeActivityTest.storeMember("178", "03001234567", "", "P1");
        open();
        // Country 178 without a CNIC counts as incomplete: no screen opens and a prompt is shown
        // instead.
        assertNull(tap(tiles.bookResortNavItem));
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update your profile first to continue.", prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets is_profile_complete set to true in its intent.
        assertTrue(edit.getBooleanExtra("is_profile_complete", false));

        // other countries need a passport; no country at all is incomplete too
        SlidingHomeActivityTest.storeMember("12", "03001234567", "35202-1234567-1", "");
        // Country 12 with no passport is also prompted; taking the negative button opens nothing.
        assertNull(tap(tiles.bookResortNavItem));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // An empty country is prompted even when phone, CNIC and passport are all given.
        SlidingHomeActivityTest.storeMember("", "03001234567", "35202-1234567-1", "P1");
        assertNull(tap(tiles.bookResortNavItem));
        // Country 12 with only a passport opens book resort, so phone and CNIC are not needed
        // outside 178.
        SlidingHomeActivityTest.storeMember("12", "", "", "P1");
        assertEquals(BookResortListActivity.class.getName(), tap(tiles.bookResortNavItem));
    }
}
