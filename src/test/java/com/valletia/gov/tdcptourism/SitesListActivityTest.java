/*
 * Tests SitesListActivity, which receives selected Districts and TourismTypes rows in its intent
 * and lists the matching synced sites. open looks those rows up by id in the Sugar tables, marks
 * each type selected and keeps the controller so tests can pause and resume. The tests check the
 * filter, the grouping by district and then type, and that a site opens its detail only once until
 * the screen resumes. They also check the map tab's pins, its type legend and its marker card,
 * drawn on a FakeMap.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SitesListActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SitesListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private ActivityController<SitesListActivity> controller;
    private SitesListActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The device location, which becomes saddr in the marker card's directions link.
        Device.at(34.01, 72.51);
        Device.synced();
    }

    /** The spots found for these district ids and type ids, as the district picker sends them. */
    private SitesListActivity open(List<String> districtIds, List<String> typeIds) {
        ArrayList<Object> districts = new ArrayList<>(), types = new ArrayList<>();
        // A district id with no row adds nothing, while a type id with no row makes get(0) throw.
        for (String id : districtIds) districts.addAll(SugarRecord.find(Districts.class, "distt_id=?", id));
        for (String id : typeIds) {
            TourismTypes type = SugarRecord.find(TourismTypes.class, "attr_main_id=?", id).get(0);
            type.setSelected(true);
            types.add(type);
        }
        Intent intent = new Intent(app, SitesListActivity.class).putExtra("districts", districts).putExtra("sites_type", types);
        // The controller is kept so a test can pause and resume this same activity.
        controller = Robolectric.buildActivity(SitesListActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<String> found() {
        List<String> names = new ArrayList<>();
        // Names come in the activity's own result order, so list comparisons also check ordering.
        for (SitesFound site : activity.sites) names.add(site.getNameOfSite());
        return names;
    }

    @Test
    public void queryReturnsOnlyTheChosenDistrictsAndTypes() {
        // Natural (3) in Northvale and Riverton: not Fernhill Meadows (Eastmoor), not Old Fort Ruins (1,2)
        open(Arrays.asList("1", "2"), Arrays.asList("3"));
        assertEquals(Arrays.asList("Blue Lake Point", "Millford Falls Camp"), found());
        assertEquals("spots found (2)", ((TextView) activity.findViewById(R.id.tv_spots)).getText().toString());
    }

    @Test
    public void listGroupsByDistrictThenTypeAndASiteOpensItsDetailOnce() {
        // Types 4 and 3 in Northvale: Cedar Valley Shrine under 4 and Blue Lake Point under 3.
        open(Arrays.asList("1"), Arrays.asList("4", "3"));
        ExpandableListView list = activity.findViewById(R.id.expandable_list);
        // Child 0 is the district header; child 1 is its first type group, religious, holding one
        // site.
        assertEquals("Northvale", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        View religious = list.getChildAt(1);
        assertEquals("religious", ((TextView) religious.findViewById(R.id.tv_description)).getText().toString());
        ListView sites = religious.findViewById(R.id.lv_sites);
        assertEquals(1, sites.getAdapter().getCount());

        // The first tap starts the detail with the site's id and name as extras.
        sites.performItemClick(null, 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("site_id"));
        assertEquals("Cedar Valley Shrine", detail.getStringExtra("site_name"));
        // A second tap before the screen resumes starts nothing.
        sites.performItemClick(null, 0, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Pausing and resuming rearms the tap, so the next one opens the detail again.
        controller.pause().resume();
        sites.performItemClick(null, 0, 0);
        assertEquals(SiteDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapTabPinsEachSiteAndTheLegendTogglesATypesPins() throws Exception {
        open(Arrays.asList("1"), Arrays.asList("4", "3"));
        activity.findViewById(R.id.ll_mapview).performClick();
        // The short idle lets the tab switch finish before the map view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_mapview).getVisibility());
        FakeMap map = new FakeMap();
        // onMapReady is called directly with the FakeMap's map, and one marker per listed site is
        // added.
        activity.onMapReady(map.googleMap);
        assertEquals(Arrays.asList("Blue Lake Point", "Cedar Valley Shrine"), map.titles());

        // Chip 0 toggles Cedar Valley Shrine's type, leaving only Blue Lake Point's pin.
        toggleType(0);
        assertEquals(Arrays.asList("Blue Lake Point"), map.titles());
        // Hiding the other type leaves no pins, and the user is asked to pick a type.
        toggleType(1);
        assertTrue(map.markers.isEmpty());
        assertTrue(Device.shows(activity, "Please select a tourism type in order to view sites"));
        // Showing chip 0's type again restores only its own pin, Cedar Valley Shrine.
        toggleType(0);
        assertEquals(Arrays.asList("Cedar Valley Shrine"), map.titles());
    }

    /** A tap on the type legend's chip (laid out again after each tap). */
    private void toggleType(int position) {
        // The idle lets the legend's layout finish, so a view holder exists at the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) activity.findViewById(R.id.rv_types)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void markerCardGivesDirectionsAndDetails() throws Exception {
        open(Arrays.asList("1"), Arrays.asList("3"));
        FakeMap map = new FakeMap();
        activity.onMapReady(map.googleMap);
        // Tapping the marker fills the card with the site's name in lower case and its tehsil.
        map.tapMarker("Blue Lake Point");
        assertEquals("blue lake point", ((TextView) activity.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals("Tehsil: Pinecrest", ((TextView) activity.findViewById(R.id.tv_tehsil)).getText().toString());

        activity.findViewById(R.id.tv_directions).performClick();
        // saddr is the device location set in setUp, and daddr is the site's point.
        assertEquals("http://maps.google.com/maps?saddr=34.01,72.51&daddr=34.0,72.5",
                shadowOf(app).getNextStartedActivity().getDataString());
        // View details opens the detail with the same site_id and site_name extras as a tap in the
        // list.
        activity.findViewById(R.id.tv_view_details).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("site_id"));
        assertEquals("Blue Lake Point", detail.getStringExtra("site_name"));
    }
}
