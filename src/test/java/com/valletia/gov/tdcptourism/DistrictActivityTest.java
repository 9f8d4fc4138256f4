/*
 * Drives the district-and-type chooser under Robolectric against the server that ServerRule
 * provides. Each test opens the screen, taps grid rows, the select-all controls or the search box,
 * and then reads back what Proceed handed on. proceed() taps Proceed and unpacks the next started
 * intent's "districts" and "sites_type" lists into names; it gives null when no screen was
 * started, which is how a refusal is detected. Most tests call Device.synced() first so that
 * districts and types are stored. The first-run test leaves storage empty, so the screen must sync
 * by itself.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.DistrictActivity;
import com.valletia.gov.tdcptourism.activity.SitesListActivity;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DistrictActivityTest {
    /**
     * The rule's server answers the screen's sync requests, and rule.serve lets a test change the
     * data it returns.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private DistrictActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With AsyncTasks run inline on the calling thread, background loading finishes during the
        // test's own looper idles rather than on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /**
     * Runs the full setup lifecycle, then idles the main looper so that posted work has run before
     * any row is looked up.
     */
    private DistrictActivity open() {
        activity = Robolectric.buildActivity(DistrictActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out and gives null otherwise,
     * so a caller scrolls first when a row may be off screen, as the types loop does.
     */
    private View row(int viewId, int position) {
        RecyclerView list = activity.findViewById(viewId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling after the click lets the click handler's posted work, such as adapter refreshes or a
     * snackbar, finish before the test asserts.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Proceeds; gives the districts' and types' names the spots-found screen was started with, or null. */
    private List<List<String>> proceed() {
        tap(activity.findViewById(R.id.tv_proceed));
        Intent next = shadowOf(app).getNextStartedActivity();
        // No started activity means Proceed refused, and the refusal tests assert on this null.
        if (next == null) return null;
        assertEquals(SitesListActivity.class.getName(), next.getComponent().getClassName());
        List<String> districts = new ArrayList<>(), types = new ArrayList<>();
        // The extras are serializable lists of Districts and TourismTypes, and they are compared
        // by name, so the order the screen puts them in matters.
        for (Object d : (List<?>) next.getSerializableExtra("districts")) districts.add(((Districts) d).getDistrictName());
        for (Object t : (List<?>) next.getSerializableExtra("sites_type")) types.add(((TourismTypes) t).getAttractionCat());
        return Arrays.asList(districts, types);
    }

    private static String text(View row, int viewId) {
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void gridShowsEachDistrictWithItsSiteCountAndAChoiceProceedsWithAllTypes() {
        Device.synced();
        open();
        // The header counts all three stored districts.
        assertEquals("select destination(3)", ((TextView) activity.findViewById(R.id.total_destination)).getText().toString());
        assertEquals("northvale", text(row(R.id.recyclerView, 0), R.id.tv_title));
        // Each cell's count is the number of synced sites in that district: 3 for the first row
        // and 2 for the second. Titles show in lower case, while the intent carries the stored
        // capitalised name.
        assertEquals("3", text(row(R.id.recyclerView, 0), R.id.tv_count));
        assertEquals("2", text(row(R.id.recyclerView, 1), R.id.tv_count));

        // No type is tapped here, yet all five types are passed on. The refusal test shows why:
        // the types start ticked, and a tap unticks one.
        tap(row(R.id.recyclerView, 1));
        assertTrue(((CheckBox) row(R.id.recyclerView, 1).findViewById(R.id.cb_check)).isChecked());
        assertEquals(Arrays.asList(Arrays.asList("Riverton"),
                Arrays.asList("Adventure", "Archaeological", "Historical", "Natural", "Religious")), proceed());
    }

    @Test
    public void proceedingWithoutADistrictOrWithoutATypeIsRefused() {
        Device.synced();
        open();
        // With no district chosen, nothing is started and a message is shown instead.
        assertNull(proceed());
        assertTrue(Device.shows(activity, "Please select any district to proceed."));

        tap(row(R.id.recyclerView, 0));
        // Tapping each of the five types unticks them all, which leaves a district but no type.
        for (int i = 0; i < 5; i++) {
            RecyclerView types = activity.findViewById(R.id.recyclerView_types);
            types.scrollToPosition(i);
            // Advancing the clock after scrolling lets the layout pass place the row, so row()
            // finds a holder for position i.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            tap(row(R.id.recyclerView_types, i));
        }
        assertNull(proceed());
        assertTrue(Device.shows(activity, "Please select any tourism type to proceed."));
    }

    @Test
    public void selectAllChoosesEveryDistrictAndUntickingOneClearsIt() {
        Device.synced();
        open();
        // The intent's order (Eastmoor, Northvale, Riverton) differs from the grid's order
        // (Northvale, Riverton, Eastmoor, going by rows 0 to 2 in the other tests).
        tap(activity.findViewById(R.id.select_all_img));
        assertEquals(Arrays.asList("Eastmoor", "Northvale", "Riverton"), proceed().get(0));

        // Unticking Northvale, row 0, drops it from the selection and switches the select-all
        // image to its grey tag.
        tap(row(R.id.recyclerView, 0));
        assertEquals("select_all_gray", activity.findViewById(R.id.select_all_img).getTag());
        assertEquals(Arrays.asList("Eastmoor", "Riverton"), proceed().get(0));

        // The cb_all checkbox selects all three districts again.
        tap(activity.findViewById(R.id.cb_all));
        assertEquals(3, proceed().get(0).size());
    }

    @Test
    public void searchMatchesNamesIgnoringCaseAndShowsNoDataForNoMatch() {
        Device.synced();
        open();
        EditText search = activity.findViewById(R.id.et_search);
        // "EAST" matches "eastmoor" regardless of case, so the filtered grid holds one item and
        // its position 0 becomes Eastmoor.
        search.setText("EAST");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("eastmoor", text(row(R.id.recyclerView, 0), R.id.tv_title));
        tap(row(R.id.recyclerView, 0));
        assertEquals(Arrays.asList("Eastmoor"), proceed().get(0));

        // The no-data view is asserted without an idle, so the change takes effect while setText
        // itself runs.
        search.setText("zzz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void firstRunWithNothingStoredSyncsThenProceeds() {
        // Nothing is stored, so the adapter appears only after the screen has fetched and saved
        // the server's three districts.
        open();
        ServerRule.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(3, SugarRecord.count(Districts.class));
        // The idle lets the grid lay out its rows before row 2, Eastmoor, is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(R.id.recyclerView, 2));
        assertEquals(Arrays.asList(Arrays.asList("Eastmoor"),
                Arrays.asList("Adventure", "Archaeological", "Historical", "Natural", "Religious")), proceed());
    }

    @Test
    public void syncReplacesTheStoredAppInfoAndOneWithoutContactDetailsKeepsTheStoredRows() throws Exception {
        // An AppInfo row saved in advance. After the sync the count is still 1, so the sync
        // replaced it rather than adding another.
        new AppInfo().save();
        open();
        ServerRule.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(1, SugarRecord.count(AppInfo.class));

        // Clearing the districts and resetting "app_sync" to false makes the second open sync
        // again, this time against data that has no "contact_us" entry.
        SugarRecord.deleteAll(Districts.class);
        PreferenceUtil.putBoolean(app, false, "app_sync");
        rule.serve(data -> data.remove("contact_us"));
        open();
        // The sync ends when its latest dialog stops showing.
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The stored rows stay as they were, and "app_sync" stays false after this sync.
        assertEquals(1, SugarRecord.count(AppInfo.class));
        assertEquals(5, SugarRecord.count(TourismTypes.class));
        assertFalse(PreferenceUtil.getBoolean(app, "app_sync"));
    }
}
