/*
 * Tests SearchSiteActivity over the sites stored by Device.synced(), through FakeMap, which opens
 * the activity and records the markers it gets. AsyncTask work runs inline, so each search has
 * finished once the text is set and the main looper idles. The tests cover the search box
 * filtering the list ignoring case, the no-data view, map pins that follow the search, and the
 * legend dialog, whose filter drops unticked types and whose close keeps the previous ticks. With
 * the table emptied, the sites are fetched from the server and saved.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.SearchSiteActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchSiteActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private FakeMap map;
    private SearchSiteActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work on the calling thread when it is executed, so results are in place
        // without polling.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Device.synced();
        // A new FakeMap per test, so marker lists do not carry over.
        map = new FakeMap();
    }

    private SearchSiteActivity open() {
        // Also stores the activity for list(), search() and the assertions.
        return activity = map.open(SearchSiteActivity.class, null);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        // Runs the work posted in reaction to the text change, so the list and the pins are up to
        // date on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpensDetail(String siteId, String name) {
        // Consumes the started intent, so each call checks the next activity started.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(siteId, detail.getStringExtra("site_id"));
        assertEquals(name, detail.getStringExtra("site_name"));
    }

    @Test
    public void searchMatchesNamesIgnoringCaseAndARowOpensTheSite() {
        open();
        // Seven: every synced site, before any filter is applied.
        assertEquals(7, list().getAdapter().getItemCount());
        // Upper-case input still matches "Blue Lake Point", and only that site.
        search("LAKE p");
        assertEquals(1, list().getAdapter().getItemCount());
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Blue Lake Point", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.rl_root).performClick();
        assertOpensDetail("1", "Blue Lake Point");
    }

    @Test
    public void noMatchShowsTheNoDataView() {
        open();
        search("harbour");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        // An empty query shows the whole list again and hides the no-data view.
        search("");
        assertEquals(View.VISIBLE, list().getVisibility());
    }

    @Test
    public void mapTabPinsTheFoundSitesAndAPinOpensItsSite() throws Exception {
        open();
        search("fort");
        activity.findViewById(R.id.ll_mapview).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_mapview).getVisibility());
        assertEquals(Arrays.asList("Old Fort Ruins"), map.titles());
        search("");
        // Clearing the search while the map tab is shown pins all seven sites again.
        assertEquals(7, map.markers.size());
        map.tapMarker("Millford Falls Camp");
        assertOpensDetail("5", "Millford Falls Camp");
    }

    @Test
    public void legendFilterDropsUntickedTypesPinsAndCloseDiscardsTheTicks() {
        open();
        activity.findViewById(R.id.ll_mapview).performClick();
        activity.findViewById(R.id.iv_legend).performClick();
        Dialog legend = ShadowDialog.getLatestDialog();
        // type 4 of 5, "Religious", is Cedar Valley Shrine's only type
        ((ListView) legend.findViewById(R.id.lv_types)).performItemClick(null, 3, 0);
        // Applying the filter with type 4 unticked drops that site's pin: seven minus one.
        legend.findViewById(R.id.tv_filter).performClick();
        assertEquals(6, map.markers.size());
        assertFalse(map.titles().contains("Cedar Valley Shrine"));

        activity.findViewById(R.id.iv_legend).performClick();
        legend = ShadowDialog.getLatestDialog();
        ((ListView) legend.findViewById(R.id.lv_types)).performItemClick(null, 0, 0);
        // Type 1 was toggled but the dialog was closed, so the ticks stay as they were before it
        // opened.
        legend.findViewById(R.id.tv_close).performClick();
        search("");
        // Still six after a re-search: the discarded tick did not change the pins.
        assertEquals(6, map.markers.size());
        assertTrue(((TourismTypes) activity.tourismTypes.get(0)).isSelected());
        assertFalse(((TourismTypes) activity.tourismTypes.get(3)).isSelected());
    }

    @Test
    public void withNoStoredSitesTheyAreLoadedFromTheServer() {
        // With no stored sites, the screen has to ask the server for them.
        SugarRecord.deleteAll(SitesFound.class);
        open();
        // Waits for the adapter and all seven rows, since the reply arrives asynchronously.
        ServerRule.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 7);
        assertEquals(7, SugarRecord.count(SitesFound.class));
    }
}
