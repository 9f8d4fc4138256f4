/*
 * Robolectric tests for the hotel and restaurant list screens, run after Device.synced has
 * prepared each test's data and with ServerRule applied as a JUnit rule. Helper methods lay out a
 * RecyclerView so its rows exist, then read row text by view id. Other helpers read or tap rows of
 * the district picker's ListView by building each row through its adapter. Each test builds an
 * activity and waits until its adapter field is set. It then compares row names, uses the district
 * picker or a detail dialog, and checks the intents that the phone, email and image views start
 * for a result.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.activity.HotelListActivity;
import com.valletia.gov.tdcptourism.activity.RestaurantListActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotels and restaurants from the synced HotelRestaurant table, by district, with their details. */
@RunWith(RobolectricTestRunner.class)
public class HotelRestaurantListTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void setUp() {
        // Called before each test, so each activity built below starts from the state that
        // Device.synced sets up.
        Device.synced();
    }

    /** Names shown by the list's rows. */
    static List<String> rows(RecyclerView list) {
        return rows(list, R.id.tv_name);
    }

    /**
     * Collects the text of view textId at every adapter position, in order, so the result is as
     * long as the adapter's item count. A row without textId fails with a NullPointerException.
     */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1000 by 4000 pixels makes the RecyclerView bind view
        // holders. Without a layout pass findViewHolderForAdapterPosition returns null, and it
        // also returns null for positions that don't fit in 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a district in the picker dialog's list. */
    static void pickDistrict(ListView districts, String name) {
        // Rows are built fresh through getView with no convert view, so the click goes to a
        // detached view and relies on the listener the adapter puts on ll_root. The first row
        // whose tv_name equals name is clicked and the search stops. If none matches, the
        // AssertionError names the district.
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            View row = districts.getAdapter().getView(i, null, districts);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.ll_root).performClick();
                return;
            }
        }
        throw new AssertionError("no district " + name);
    }

    /**
     * Uses the same getView approach as pickDistrict and returns every row's tv_name text in
     * adapter order.
     */
    static List<String> districts(ListView districts) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            names.add(((TextView) districts.getAdapter().getView(i, null, districts).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void hotelsOfTheirTypeByDistrict() {
        HotelListActivity activity = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        // Reading rows before the adapter exists would fail inside row(), so the test first waits
        // for it.
        ServerRule.waitFor(() -> activity.adapter != null);
        // "1,2" (Riverside Lodge) is a hotel and a restaurant
        assertEquals(Arrays.asList("Lakeview Inn", "Riverside Lodge"), rows(activity.binding.cityList));
        assertEquals("All Districts", activity.binding.tvDistrict.getText().toString());

        activity.binding.rlDistrict.performClick();
        ListView picker = (ListView) activity.districtDialog.getCustomView();
        assertEquals(Arrays.asList("All Districts", "Northvale", "Riverton"), districts(picker));
        // The old adapter is kept so that the wait below ends only once picking a district has
        // installed a different adapter. The comparison is by identity, so it doesn't depend on
        // the row count.
        Object before = activity.adapter;
        pickDistrict(picker, "Riverton");
        ServerRule.waitFor(() -> activity.adapter != before);
        assertEquals(Arrays.asList("Riverside Lodge"), rows(activity.binding.cityList));
        assertEquals("Riverton", activity.binding.tvDistrict.getText().toString());
        // Picking a district must also close the picker, not just filter the list.
        assertTrue(!activity.districtDialog.isShowing());
    }

    @Test
    public void hotelDetailDialsAndMailsOncePerReturn() {
        HotelListActivity activity = Robolectric.buildActivity(HotelListActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.adapter != null);
        // Tapping row 0 (Lakeview Inn) opens the detail dialog, which is then taken as the latest
        // dialog Robolectric recorded.
        row(activity.binding.cityList, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Lakeview Inn", Device.text(dialog, R.id.tv_name));
        assertEquals("3 Star", Device.text(dialog, R.id.tv_classification));

        ShadowActivity shadow = shadowOf(activity);
        dialog.findViewById(R.id.tv_phone_no).performClick();
        // Dialing is started for a result with request code 1004. A second tap before that result
        // returns starts nothing. Only after receiveResult, even with RESULT_CANCELED, does a tap
        // dial again.
        ShadowActivity.IntentForResult dial = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DIAL, dial.intent.getAction());
        assertEquals("tel:000-1110001", dial.intent.getDataString());
        assertEquals(1004, dial.requestCode);
        dialog.findViewById(R.id.tv_phone_no).performClick();
        assertNull(shadow.getNextStartedActivityForResult());
        shadow.receiveResult(dial.intent, Activity.RESULT_CANCELED, null);
        dialog.findViewById(R.id.tv_phone_no).performClick();
        assertEquals(1004, shadow.getNextStartedActivityForResult().requestCode);

        // Email is started for a result with request code 1003, and the address is the first entry
        // of the EXTRA_EMAIL array.
        dialog.findViewById(R.id.tv_email).performClick();
        ShadowActivity.IntentForResult mail = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SENDTO, mail.intent.getAction());
        assertEquals("lakeview@example.org", mail.intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1003, mail.requestCode);
    }

    @Test
    public void restaurantsAndTheirImagesInTheGallery() {
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.adapter != null);
        assertEquals(Arrays.asList("Fort Kitchen", "Riverside Lodge", "Eastmoor Cafe"), rows(activity.binding.recyclerView));

        row(activity.binding.recyclerView, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("restaurant details", Device.text(dialog, R.id.tv_title));
        assertEquals("Eastmoor Cafe", Device.text(dialog, R.id.tv_name));
        // The wait covers the case where iv_image is not yet in the dialog right after it opens.
        ServerRule.waitFor(() -> dialog.findViewById(R.id.iv_image) != null);
        dialog.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SiteGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(1001, gallery.requestCode);
        // Only the path suffix is compared, so the check holds whatever host the image URL starts
        // with.
        assertTrue(gallery.intent.getStringArrayListExtra("images").get(0).endsWith("/files/hotels/eastmoorcafe_1.png"));

        // back from the gallery, an image opens it again
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, null);
        dialog.findViewById(R.id.iv_image).performClick();
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void homeMenuItemGoesHome() {
        RestaurantListActivity activity = Robolectric.buildActivity(RestaurantListActivity.class).setup().get();
        // The home menu item must both start SlidingHomeActivity and finish this list activity.
        shadowOf(activity).clickMenuItem(R.id.mi_home);
        assertEquals(SlidingHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
