/*
 * Robolectric tests for the nearby-sites map, its list screen, and its legend and radius controls.
 * Before each test AsyncTasks are made to run inline, Device.at and Device.synced are called, and
 * a FakeMap is created. The FakeMap opens the activity and exposes the markers and circle that the
 * tests read. Tests open the map with or without a location extra and tap radius, chip, legend and
 * marker views. They then compare marker titles and the circle radius, and check the intents
 * started for the list, services, directions and detail screens.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.Constants;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.NearByActivity;
import com.valletia.gov.tdcptourism.activity.NearByServicesActivity;
import com.valletia.gov.tdcptourism.activity.NearbyListActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearByActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private FakeMap map;
    private NearByActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask work runs inline on the calling thread, so results are in place when an open
        // or tap returns and most tests need no wait.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // These coordinates are what the first test reads back as the circle's centre when no
        // location extra is given.
        Device.at(34.01, 72.51);
        Device.synced();
        map = new FakeMap();
    }

    /**
     * The opened activity is kept in the field so that tap and tapChip act on it.
     */
    private NearByActivity open(Intent intent) {
        return activity = map.open(NearByActivity.class, intent);
    }

    /**
     * The extra is a "lat,lng" string; tests use it to move the centre away from the device
     * position.
     */
    private Intent at(String location) {
        return new Intent(app, NearByActivity.class).putExtra("location", location);
    }

    private void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        // Idling after the click runs posted work, so the map is redrawn before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapChip(int position) {
        RecyclerView chips = activity.findViewById(R.id.rv_types);
        // Scrolling brings the chip into view, and idling 100 ms lets the RecyclerView lay it out.
        // Without both, findViewHolderForAdapterPosition can return null for a chip beyond the
        // visible area.
        chips.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        chips.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sitesWithinTenKmOfTheDeviceGetPinsAndACircle() throws Exception {
        open(new Intent());
        assertEquals(Arrays.asList("Blue Lake Point", "Old Fort Ruins", "Cedar Valley Shrine"), map.titles());
        // 10000 m is the radius the map opens with; a delta of 0 requires it exactly.
        assertEquals(10000, map.circle.getRadius(), 0);
        assertEquals(34.01, map.circle.getCenter().latitude, 1e-9);
        // a site's pin follows its first type (Blue Lake Point is "3,5")
        assertEquals(R.drawable.pin_religious, FakeMap.pin(map.markers.get(0).getIcon()));
    }

    @Test
    public void siteJustInsideRadiusKeptJustOutsideDropped() {
        // 1 degree of latitude is about 110.95 km here: 0.0448 is about 4.97 km, 0.0453 about 5.03 km
        site("Inside", "35.0448,73.0");
        site("Outside", "35.0453,73.0");
        // Both test sites have type "1" and differ only in latitude, so distance alone decides
        // which ones stay within each radius.
        open(at("35.0,73.0"));
        tap(R.id.tv_5_layout);
        assertEquals(Arrays.asList("Inside"), map.titles());
        tap(R.id.tv_10_layout);
        assertEquals(Arrays.asList("Inside", "Outside"), map.titles());
    }

    @Test
    public void radiusDialogOffersTheConstantsAndRefusesThePrompt() {
        open(new Intent());
        tap(R.id.iv_radius);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        assertEquals(Constants.RADIUS_OPTIONS.length, spinner.getCount());
        // The spinner opens at position 4. Position 0 is refused with a toast while the dialog
        // stays open, and position 1 gives a 5000 m circle.
        assertEquals(4, spinner.getSelectedItemPosition());
        spinner.setSelection(0);
        dialog.findViewById(R.id.tv_find).performClick();
        assertEquals("Please select radius", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        spinner.setSelection(1);
        dialog.findViewById(R.id.tv_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(5000, map.circle.getRadius(), 0);
    }

    @Test
    public void locationExtraIsTheCentreUntilCurrentLocationIsTapped() {
        open(at("34.25,72.70"));
        // With the extra as the centre, only two synced sites fall inside the radius. Tapping
        // current location moves the centre to the device, gives 3 markers and hides the button.
        assertEquals(Arrays.asList("Riverton Bridge Market", "Millford Falls Camp"), map.titles());
        tap(R.id.rl_current_location);
        assertEquals(3, map.markers.size());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_current_location).getVisibility());

        // iv_change passes the current centre to NearByServicesActivity, unchanged, as its
        // location extra.
        tap(R.id.iv_change);
        Intent services = shadowOf(app).getNextStartedActivity();
        assertEquals(NearByServicesActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("34.25,72.70", services.getStringExtra("location"));
    }

    @Test
    public void deselectedTypeDropsItsSitesAndTheListGetsTheRestGroupedByType() {
        open(new Intent());
        // chip 4 of 5 is "Religious", Cedar Valley Shrine's only type
        tapChip(3);
        assertEquals(Arrays.asList("Blue Lake Point", "Old Fort Ruins"), map.titles());

        // The list screen receives only the 2 sites still shown and the 4 types still selected, as
        // serializable extras.
        tap(R.id.list_view);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(NearbyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, ((List<?>) list.getSerializableExtra("sites")).size());
        assertEquals(4, ((List<?>) list.getSerializableExtra("types")).size());

        // The list activity is built from that same intent, so its rows come from the extras and
        // not from the map.
        NearbyListActivity listActivity = Robolectric.buildActivity(NearbyListActivity.class, list).setup().get();
        RecyclerView rows = listActivity.findViewById(R.id.recyclerView);
        // one row per type; "Archaeological" (type 1) holds Old Fort Ruins ("1,2")
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("archaeological", ((TextView) first.findViewById(R.id.tv_description)).getText().toString());
        ListView sites = first.findViewById(R.id.lv_sites);
        assertEquals(1, sites.getAdapter().getCount());
        // Clicking the only site row starts SiteDetailActivity with the site's id and name as
        // string extras.
        sites.performItemClick(null, 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("site_id"));
        assertEquals("Old Fort Ruins", detail.getStringExtra("site_name"));
    }

    @Test
    public void legendWithoutStoredTypesCloses() {
        // Even with no types stored, the legend still opens and its close button still dismisses
        // it.
        SugarRecord.deleteAll(TourismTypes.class);
        open(new Intent());
        tap(R.id.iv_legend);
        Dialog legend = ShadowDialog.getLatestDialog();
        legend.findViewById(R.id.tv_close).performClick();
        assertFalse(legend.isShowing());
    }

    @Test
    public void legendCloseRestoresTheChoiceAndFilterAppliesIt() {
        open(new Intent());
        tap(R.id.iv_legend);
        Dialog legend = ShadowDialog.getLatestDialog();
        ListView types = legend.findViewById(R.id.lv_types);
        // Item 3 is toggled, and close must undo that: type 3 is selected again and all 3 markers
        // stay.
        types.performItemClick(null, 3, 0);
        legend.findViewById(R.id.tv_close).performClick();
        assertTrue(((TourismTypes) activity.tourismTypes.get(3)).isSelected());
        assertEquals(3, map.markers.size());
        // the chips show the restored choice too, and a chip tap then turns its type off everywhere
        assertTrue(((TourismTypes) activity.typesAdapter.items.get(3)).isSelected());
        // A chip tap clears the type in both the chip and legend adapters, keeping them in step.
        // The second tap selects it again before the legend test.
        tapChip(3);
        assertFalse(((TourismTypes) activity.typesAdapter.items.get(3)).isSelected());
        assertFalse(((TourismTypes) activity.legendAdapter.items.get(3)).isSelected());
        assertEquals(Arrays.asList("Blue Lake Point", "Old Fort Ruins"), map.titles());
        tapChip(3);

        // This time tv_filter applies the toggled choice, closing the legend and dropping Cedar
        // Valley Shrine's pin.
        tap(R.id.iv_legend);
        types.performItemClick(null, 3, 0);
        legend.findViewById(R.id.tv_filter).performClick();
        assertFalse(legend.isShowing());
        assertEquals(Arrays.asList("Blue Lake Point", "Old Fort Ruins"), map.titles());
    }

    @Test
    public void markerCardShowsTheSiteWithDirectionsAndDetails() throws Exception {
        open(new Intent());
        // The card labels the tapped site's district and type names, and joins several types with
        // a comma.
        map.tapMarker("Old Fort Ruins");
        assertEquals("Old Fort Ruins", ((TextView) activity.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals("District: Northvale", ((TextView) activity.findViewById(R.id.tv_district)).getText().toString());
        assertEquals("Category: Archaeological, Historical", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());

        activity.findViewById(R.id.tv_directions).performClick();
        Intent directions = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Directions is a VIEW intent whose URI ends in daddr set to the site's stored
        // coordinates.
        assertTrue(directions.getData().toString().endsWith("&daddr=34.02,72.515"));

        activity.findViewById(R.id.tv_view_details).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("site_id"));
    }

    @Test
    public void noStoredSitesAreLoadedFromTheServer() {
        // With no stored sites the activity must fetch them. The test waits for 3 markers, then
        // finds 7 sites saved, including those outside the radius.
        SugarRecord.deleteAll(SitesFound.class);
        open(new Intent());
        ServerRule.waitFor(() -> map.markers.size() == 3);
        assertEquals(7, SugarRecord.count(SitesFound.class));
    }

    /**
     * Saves a minimal site of type "1" whose name also serves as its visitingSiteId. That is
     * enough for the site to be pinned and filtered.
     */
    private static void site(String name, String location) {
        SitesFound site = new SitesFound();
        site.nameOfSite = name;
        site.location = location;
        site.tourismTypeId = "1";
        site.visitingSiteId = name;
        site.save();
    }
}
