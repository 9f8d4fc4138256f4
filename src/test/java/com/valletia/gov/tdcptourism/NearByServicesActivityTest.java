/*
 * Robolectric tests for the nearby-services map, which pins hotels, restaurants, guides, resorts
 * and travel desks instead of sites. Setup matches the sites map: inline AsyncTasks, a fixed
 * device position, synced data, and a FakeMap that opens the activity and exposes its markers and
 * circle. Tests cover pins by type, the radius chips and dialog, the location extra versus current
 * location, type chips and the legend, and the grouped list screen. They also cover the detail
 * dialog's dialing, email, picture slider and directions.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.activity.NearByServicesActivity;
import com.valletia.gov.tdcptourism.activity.NearByServicesListActivity;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearByServicesActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private FakeMap map;
    private NearByServicesActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With inline execution the markers are in place once open returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Device.at(34.01, 72.51);
        Device.synced();
        map = new FakeMap();
    }

    private NearByServicesActivity open(Intent intent) {
        return activity = map.open(NearByServicesActivity.class, intent);
    }

    /**
     * Runs posted main-looper work so that redraws and dialog changes are visible to the next
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    @Test
    public void servicesWithinTenKmGetAPinByTheirType() throws Exception {
        open(new Intent());
        assertEquals(Arrays.asList("Lakeview Inn", "Fort Kitchen", "Trailmate Guides", "Pine Ridge Resort"), map.titles());
        // The pins follow the marker order of the titles above: hotel, restaurant, guide, resort.
        int[] pins = {R.drawable.pin_hotel, R.drawable.pin_res, R.drawable.pin_guide, R.drawable.pin_resort};
        for (int i = 0; i < pins.length; i++) assertEquals(pins[i], FakeMap.pin(map.markers.get(i).getIcon()));
        assertEquals(10000, map.circle.getRadius(), 0);

        // The 20 km chip sets the circle directly; the radius dialog with spinner position 3 then
        // gives 15000 m.
        tap(R.id.tv_20_layout);
        assertEquals(20000, map.circle.getRadius(), 0);
        tap(R.id.iv_radius);
        Dialog radius = ShadowDialog.getLatestDialog();
        ((Spinner) radius.findViewById(R.id.spinner)).setSelection(3);
        radius.findViewById(R.id.tv_find).performClick();
        idle();
        assertEquals(15000, map.circle.getRadius(), 0);
    }

    @Test
    public void locationExtraIsTheCentreUntilCurrentLocationIsTapped() throws Exception {
        // With this extra as the centre, only two services fall inside the radius.
        open(new Intent().putExtra("location", "34.25,72.70"));
        assertEquals(Arrays.asList("Riverside Lodge", "Valley Travel Desk"), map.titles());
        assertEquals(R.drawable.pin_guide, FakeMap.pin(map.markers.get(0).getIcon()));
        assertEquals(R.drawable.pin_travel, FakeMap.pin(map.markers.get(1).getIcon()));
        map.tapMarker("Valley Travel Desk");
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("travel advisory details", Device.text(detail, R.id.tv_title));
        // The travel desk's detail hides the classification row that a hotel fills with its star
        // rating.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_classification).getVisibility());

        tap(R.id.rl_current_location);
        assertEquals(4, map.markers.size());
        // Here iv_change finishes this activity rather than starting another one.
        tap(R.id.iv_change);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deselectedTypeDropsItsServicesAndTheListGetsTheRestGroupedByType() {
        open(new Intent());
        RecyclerView chips = activity.findViewById(R.id.rv_types);
        // Chip 1 is already laid out, so no scrolling is needed. Deselecting it drops Fort
        // Kitchen, the restaurant.
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("Lakeview Inn", "Trailmate Guides", "Pine Ridge Resort"), map.titles());

        tap(R.id.list_view);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(NearByServicesListActivity.class.getName(), list.getComponent().getClassName());
        // 3 services and 4 types remain once the restaurant type is off.
        assertEquals(3, ((List<?>) list.getSerializableExtra("services")).size());
        assertEquals(4, ((List<?>) list.getSerializableExtra("types")).size());

        NearByServicesListActivity listActivity = Robolectric.buildActivity(NearByServicesListActivity.class, list).setup().get();
        RecyclerView rows = listActivity.findViewById(R.id.recyclerView);
        // Row 1 is the tour guide group. Its one service opens a dialog that shows languages in
        // the classification field and hides the direction icon.
        View guides = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("tour guide", ((TextView) guides.findViewById(R.id.tv_description)).getText().toString());
        ListView services = guides.findViewById(R.id.lv_sites);
        assertEquals(1, services.getAdapter().getCount());
        services.performItemClick(null, 0, 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("tour guide details", Device.text(detail, R.id.tv_title));
        assertEquals("Trailmate Guides", Device.text(detail, R.id.tv_name));
        assertEquals("Languages: English, French", Device.text(detail, R.id.tv_classification));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_direction).getVisibility());

        // a service of type 13 is no tour guide (type 3)
        HotelRestaurant other = new HotelRestaurant();
        other.setTypeId("13");
        // The intent is reused with this service as the only one, so the tour guide row must come
        // out empty.
        list.putExtra("services", new ArrayList<>(Collections.singletonList(other)));
        listActivity = Robolectric.buildActivity(NearByServicesListActivity.class, list).setup().get();
        guides = ((RecyclerView) listActivity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0, ((ListView) guides.findViewById(R.id.lv_sites)).getAdapter().getCount());
    }

    @Test
    public void legendShowsTheServiceTypesAndItsCloseRestoresTheChoice() {
        open(new Intent());
        tap(R.id.iv_legend);
        Dialog legend = ShadowDialog.getLatestDialog();
        ListView types = legend.findViewById(R.id.lv_types);
        // Legend row 1 is built through getView to read its title, the restaurant type.
        View restaurants = types.getAdapter().getView(1, null, types);
        assertEquals("Restaurants", ((TextView) restaurants.findViewById(R.id.tv_title)).getText().toString());
        // As on the sites map, close undoes the toggle and keeps all 4 markers, while tv_filter
        // applies it and drops Fort Kitchen.
        types.performItemClick(null, 1, 0);
        legend.findViewById(R.id.tv_close).performClick();
        assertTrue(((OtherTypes) activity.typeFilters.get(1)).isSelected());
        assertEquals(4, map.markers.size());

        tap(R.id.iv_legend);
        types.performItemClick(null, 1, 0);
        legend.findViewById(R.id.tv_filter).performClick();
        assertFalse(legend.isShowing());
        assertEquals(Arrays.asList("Lakeview Inn", "Trailmate Guides", "Pine Ridge Resort"), map.titles());
    }

    @Test
    public void markerOpensTheServiceDetailsWithDialEmailPicturesAndDirections() throws Exception {
        open(new Intent());
        map.tapMarker("Fort Kitchen");
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("restaurant details", Device.text(detail, R.id.tv_title));
        assertEquals("4 Gate Street, Pinecrest", Device.text(detail, R.id.tv_address));
        // Fort Kitchen's detail shows the picture slider.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cv_slider).getVisibility());

        ShadowActivity shadow = shadowOf((Activity) activity);
        detail.findViewById(R.id.tv_phone_no).performClick();
        ShadowActivity.IntentForResult dial = shadow.getNextStartedActivityForResult();
        assertEquals("tel:000-1110002", dial.intent.getDataString());
        assertEquals(1004, dial.requestCode);
        detail.findViewById(R.id.tv_phone_no).performClick();
        assertNull(shadow.getNextStartedActivityForResult());
        // Here RESULT_OK re-enables dialing, where the hotel list test used RESULT_CANCELED;
        // either result lets a later tap dial again.
        shadow.receiveResult(dial.intent, Activity.RESULT_OK, null);
        detail.findViewById(R.id.tv_phone_no).performClick();
        assertEquals(1004, shadow.getNextStartedActivityForResult().requestCode);

        detail.findViewById(R.id.tv_email).performClick();
        ShadowActivity.IntentForResult email = shadow.getNextStartedActivityForResult();
        assertEquals(1003, email.requestCode);
        assertEquals("fortkitchen@example.org", email.intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The direction icon starts a plain VIEW intent, not one for a result, whose URI ends in
        // the service's coordinates.
        detail.findViewById(R.id.iv_direction).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("&daddr=34.021,72.517"));

        // Tapping another marker opens a new detail dialog, where the hotel's star rating fills
        // the classification field.
        map.tapMarker("Lakeview Inn");
        assertEquals("3 Star", Device.text(ShadowDialog.getLatestDialog(), R.id.tv_classification));
    }
}
