package com.valletia.gov.tdcptourism;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.SitesListActivity;
import com.valletia.gov.tdcptourism.activity.TourismTypeActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.service.GetServerDataService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app starts this screen (see README); its jobs run from a start with the "districts" extra. */
@RunWith(RobolectricTestRunner.class)
public class TourismTypeActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private ActivityController<TourismTypeActivity> controller;
    private TourismTypeActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private TourismTypeActivity open() {
        Intent intent = new Intent(app, TourismTypeActivity.class)
                .putExtra("districts", new ArrayList<>(SugarRecord.find(Districts.class, "distt_id=?", "1")));
        controller = Robolectric.buildActivity(TourismTypeActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * A finger's tap on a row (the screen takes taps through a touch listener on the list), half a
     * second after the last one so that two taps are not one double tap.
     */
    private void tapRow(int position) {
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = list().findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Proceeds; gives the types' names the spots-found screen was started with, or null. */
    private List<String> proceed() {
        activity.findViewById(R.id.tv_proceed).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(SitesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Northvale", ((Districts) ((List<?>) next.getSerializableExtra("districts")).get(0)).getDistrictName());
        List<String> types = new ArrayList<>();
        for (Object t : (List<?>) next.getSerializableExtra("sites_type")) types.add(((TourismTypes) t).getAttractionCat());
        controller.pause().resume();  // back from the spots found
        return types;
    }

    @Test
    public void pickedTypesProceedWithTheDistrictsItWasGiven() {
        Device.synced();
        open();
        assertEquals(5, list().getAdapter().getItemCount());
        assertNull(proceed());
        assertTrue(Device.shows(activity, "Please select any tourism type to proceed."));

        tapRow(3);
        tapRow(1);
        assertTrue(((CheckBox) list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_check)).isChecked());
        assertEquals(Arrays.asList("Historical", "Religious"), proceed());

        tapRow(3);
        assertEquals(Arrays.asList("Historical"), proceed());
    }

    @Test
    public void allTicksEveryTypeAndUntickingOneClearsIt() {
        Device.synced();
        open();
        CheckBox all = activity.findViewById(R.id.cb_all);
        all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, proceed().size());
        tapRow(0);
        assertFalse(all.isChecked());
        assertEquals(4, proceed().size());
    }

    @Test
    public void searchMatchesIgnoringCaseAndAPickStaysWhenCleared() {
        Device.synced();
        open();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("HIST");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list().getAdapter().getItemCount());
        tapRow(0);
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals(Arrays.asList("Historical"), proceed());

        search.setText("zzz");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void withoutStoredSitesProceedOffersToLoadThem() {
        Device.synced();
        SugarRecord.deleteAll(SitesFound.class);
        open();
        // the screen itself starts the sites' load when none are stored
        assertEquals(GetServerDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        tapRow(0);
        assertNull(proceed());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_site_error), shadowOf(retry).getMessage().toString());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GetServerDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withNoStoredTypesTheyAreSyncedAndBackCloses() {
        open();
        ServerRule.waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 5);
        assertEquals("Archaeological", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
