/*
 * Drives BookResortListActivity against the replacement server: the listed resorts and their text
 * filter, the booking dialog and its checks, loading sites when none are stored, the legend, and
 * the map/list toggle. setUp marks the device as synced and stores member 1; that id is expected
 * in the sent booking. Each list test opens the activity, then waits until its site adapter is
 * set. It then taps a row to get the dialog the activity keeps in bookingDialog. Dates are filled
 * through the field's DatePickerDialog and counts through the edit texts. Results are read from
 * the server's stored bookings, toasts and the snackbar.
 */
package com.valletia.gov.tdcptourism;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.BookResortListActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.row;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a resort: the bookable sites, search, legend, map mode and the booking dialog against the server. */
@RunWith(RobolectricTestRunner.class)
public class BookResortListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private BookResortListActivity activity;

    @Before
    public void setUp() {
        Device.synced();
        Profile member = new Profile();
        member.setMemberId("1");
        member.save();
    }

    private void open() {
        activity = Robolectric.buildActivity(BookResortListActivity.class).setup().get();
        // Runs main-looper work due within the next 250 ms, then polls until siteAdapter has been
        // assigned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ServerRule.waitFor(() -> activity.siteAdapter != null);
    }

    /** Taps a row; returns the booking dialog it opens. */
    private Dialog book(int position) {
        // rl_root is the row view whose click opens the dialog; the activity keeps that dialog in
        // bookingDialog.
        row(activity.binding.recyclerView, position).findViewById(R.id.rl_root).performClick();
        return activity.bookingDialog;
    }

    /** Touches a date field and picks the day that many days ahead in its date picker. */
    private static void pickDate(Dialog booking, int field, int daysAhead) {
        // The field is opened with a bare ACTION_DOWN, not a click, and the newest dialog is then
        // taken to be its date picker.
        booking.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = day(daysAhead);
        // The positive button confirms the chosen day; idle then runs any main-looper work that
        // the choice queued.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calendar.add rolls over month and year; for example, 10 days ahead of the 25th of a 30-day
     * month gives the 5th of the next month.
     */
    private static Calendar day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        return day;
    }

    private static String send(Dialog booking, String adults, String children) {
        ((EditText) booking.findViewById(R.id.et_adult)).setText(adults);
        ((EditText) booking.findViewById(R.id.et_child)).setText(children);
        booking.findViewById(R.id.btn_send).performClick();
        // This is the latest toast overall, so if this send raised none it is whatever toast came
        // before.
        return ShadowToast.getTextOfLatestToast();
    }

    private List<String> resorts() {
        return rows(activity.binding.recyclerView, R.id.tv_title);
    }

    private JsonArray bookings() {
        // Reads the server's live state, so bookings from earlier sends in the same test are
        // counted too.
        return rule.server.getState().getAsJsonArray("bookings");
    }

    private String snackbar() {
        // The snackbar is only added after the reply arrives, so its text view is polled for
        // before it is read.
        ServerRule.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void searchNarrowsTheResortsAndBooksTheChosenOne() {
        open();
        assertEquals(Arrays.asList("Blue Lake Point", "Millford Falls Camp"), resorts());
        // The filter ignores case: "FALLS" keeps only Millford Falls Camp, which is why row 0
        // below is that resort.
        activity.binding.etSearch.setText("FALLS");
        assertEquals(Arrays.asList("Millford Falls Camp"), resorts());

        Dialog booking = book(0);
        assertEquals("Millford Falls Camp", ((TextView) booking.findViewById(R.id.title_dialog)).getText().toString());
        pickDate(booking, R.id.et_from_date, 10);
        pickDate(booking, R.id.et_to_date, 12);
        send(booking, "2", "1");
        // The booking is sent off the test thread; the wait ends once the server holds exactly one
        // booking.
        ServerRule.waitFor(() -> bookings().size() == 1);
        JsonObject sent = bookings().get(0).getAsJsonObject();
        // The server stores site 5 for this resort and member 1 from setUp; the counts arrive as
        // strings.
        assertEquals("5", sent.get("site_id").getAsString());
        assertEquals("1", sent.get("member_id").getAsString());
        assertEquals("2", sent.get("tourist_adult").getAsString());
        assertEquals("1", sent.get("tourist_children").getAsString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Dates go out as yyyy-MM-dd, for the days 10 and 12 days from today.
        assertEquals(format.format(day(10).getTime()), sent.get("departure_date").getAsString());
        assertEquals(format.format(day(12).getTime()), sent.get("return_date").getAsString());
        assertTrue(snackbar().startsWith("Your booking request for Millford Falls Camp is received"));
        assertTrue(!booking.isShowing());
    }

    @Test
    public void dialogChecksRefuseIncompleteBookings() {
        open();
        Dialog booking = book(0);
        // With neither date chosen, the first complaint is about the missing to date.
        assertEquals("Please select to date", send(booking, "1", "0"));
        pickDate(booking, R.id.et_from_date, 10);
        pickDate(booking, R.id.et_to_date, 10);
        // A to date equal to the from date is refused at once and the field is cleared; 11 days
        // ahead is then accepted.
        assertEquals("To date cannot be before or same as From Date", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) booking.findViewById(R.id.et_to_date)).getText().toString());
        pickDate(booking, R.id.et_to_date, 11);
        assertEquals("Please enter no. of adults", send(booking, "", "0"));
        assertEquals("Please enter no. of children", send(booking, "1", ""));
        // Zero adults with zero children is refused, while one adult with zero children passes the
        // count checks.
        assertEquals("Please enter at least one person for booking", send(booking, "0", "0"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send is refused before any request is made; the dialog stays
        // open and the server stores nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("No network available, please check your WiFi or data connection", send(booking, "1", "0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(booking.isShowing());
        assertEquals(0, bookings().size());
    }

    @Test
    public void noStoredSitesAreLoadedFromTheServer() {
        // With every stored site removed, the activity has to fetch them. Afterwards the server's
        // seven sites are stored locally, yet only the two resorts are listed.
        SugarRecord.deleteAll(SitesFound.class);
        activity = Robolectric.buildActivity(BookResortListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ServerRule.waitFor(() -> activity.siteAdapter != null);
        assertEquals(Arrays.asList("Blue Lake Point", "Millford Falls Camp"), resorts());
        assertEquals(7, SugarRecord.count(SitesFound.class));
    }

    @Test
    public void legendAndMapMode() {
        open();
        activity.binding.ivLegend.performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_types);
        // The legend dialog's list holds five site types.
        assertEquals(5, types.getAdapter().getCount());

        // Map mode and list mode switch which of the two containers is visible.
        activity.binding.llMapview.performClick();
        assertEquals(View.VISIBLE, activity.binding.rlMapview.getVisibility());
        assertEquals(View.GONE, activity.binding.rlListview.getVisibility());
        activity.binding.llListview.performClick();
        assertEquals(View.VISIBLE, activity.binding.rlListview.getVisibility());
    }
}
