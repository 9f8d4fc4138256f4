/*
 * Covers the tour-guide and travel-advisory screens over synced data. Each test builds a screen,
 * moves the clock past its load timer with loaded(), and waits for the adapter field to be set. A
 * district change is detected by that adapter being replaced. District pickers are read and
 * clicked through HotelRestaurantListTest's districts and pickDistrict. A row tap opens a details
 * dialog, whose phone, mail and direction actions are checked through the next started intent or
 * the snackbar.
 */
package com.valletia.gov.tdcptourism;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.TourGuideListActivity;
import com.valletia.gov.tdcptourism.activity.TravelAdvisoryListActivity;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.districts;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.pickDistrict;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.row;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.rows;
import static com.valletia.gov.tdcptourism.Device.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tour guides and travel advisories: "All Districts" plus the districts that have any, and the details. */
@RunWith(RobolectricTestRunner.class)
public class GuideAdvisoryListTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void setUp() {
        Device.synced();
    }

    /** The screens load after a 200 ms timer. */
    private static void loaded() {
        // 250 ms passes the 200 ms timer with some margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void tourGuidesByDistrictWithLanguagesAndDial() {
        TourGuideListActivity activity = Robolectric.buildActivity(TourGuideListActivity.class).setup().get();
        loaded();
        ServerRule.waitFor(() -> activity.guidesAdapter != null);
        // Under "All Districts", both guides are listed.
        assertEquals(Arrays.asList("Trailmate Guides", "Meadow Tour Guides"), rows(activity.binding.placeList));

        activity.binding.rlSitePlace.performClick();
        ListView picker = (ListView) activity.districtDialog.getCustomView();
        // Only districts that have guides follow "All Districts", so Riverton is absent here.
        assertEquals(Arrays.asList("All Districts", "Northvale", "Eastmoor"), districts(picker));
        Object before = activity.guidesAdapter;
        pickDistrict(picker, "Eastmoor");
        // The list reloads by installing a new adapter, so the test compares references.
        ServerRule.waitFor(() -> activity.guidesAdapter != before);
        assertEquals(Arrays.asList("Meadow Tour Guides"), rows(activity.binding.placeList));
        assertEquals("Eastmoor", activity.binding.titleText.getText().toString());

        row(activity.binding.placeList, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("tour guide details", text(dialog, R.id.tv_title));
        assertEquals("Languages: English", text(dialog, R.id.tv_classification));
        // The phone number starts a dial intent for a result, with a tel: URI and request code
        // 1004.
        dialog.findViewById(R.id.tv_phone_no).performClick();
        ShadowActivity.IntentForResult dial = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("tel:000-3330007", dial.intent.getDataString());
        assertEquals(1004, dial.requestCode);
    }

    @Test
    public void directionsToALocationThatIsNoNumbersOnlyTellSo() {
        // With a device location set, the direction tap gets as far as reading the guide's
        // location.
        Device.at(34.01, 72.51);
        for (HotelRestaurant guide : SugarRecord.listAll(HotelRestaurant.class)) {
            if ("Trailmate Guides".equals(guide.getHotelName())) {
                // Trailmate Guides is row 0 in the default list. Its location is replaced with
                // words instead of coordinates, so the direction tap shows a message rather than
                // starting anything.
                guide.setLocations("Market Square,Stonebrook");
                guide.save();
            }
        }
        TourGuideListActivity activity = Robolectric.buildActivity(TourGuideListActivity.class).setup().get();
        loaded();
        ServerRule.waitFor(() -> activity.guidesAdapter != null);
        row(activity.binding.placeList, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_direction).performClick();
        assertEquals("No location found against hotel", ServerRule.snackbarText(activity));
    }

    @Test
    public void travelAdvisoriesByDistrictWithMail() {
        TravelAdvisoryListActivity activity = Robolectric.buildActivity(TravelAdvisoryListActivity.class).setup().get();
        loaded();
        ServerRule.waitFor(() -> activity.adapter != null);
        assertEquals(Arrays.asList("Valley Travel Desk"), rows(activity.binding.recyclerView));

        activity.binding.rlDistrict.performClick();
        ListView picker = (ListView) activity.districtDialog.getCustomView();
        // Only Riverton has an advisory, so it is the single district after "All Districts".
        assertEquals(Arrays.asList("All Districts", "Riverton"), districts(picker));
        Object before = activity.adapter;
        // the picker's callback (IntCallback.onResult) reaches the screen
        pickDistrict(picker, "Riverton");
        ServerRule.waitFor(() -> activity.adapter != before);
        assertEquals("Riverton", activity.binding.tvDistrict.getText().toString());
        assertEquals(Arrays.asList("Valley Travel Desk"), rows(activity.binding.recyclerView));

        row(activity.binding.recyclerView, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("travel advisory details", text(dialog, R.id.tv_title));
        // The classification row that the guide dialog fills is hidden for advisories.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_classification).getVisibility());
        dialog.findViewById(R.id.tv_email).performClick();
        ShadowActivity.IntentForResult mail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SENDTO, mail.intent.getAction());
        // The mail action is an ACTION_SENDTO intent started for a result, with the advisory's
        // address as its first EXTRA_EMAIL entry and request code 1003.
        assertEquals("traveldesk@example.org", mail.intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1003, mail.requestCode);
    }
}
