/*
 * Tests the suggested-places list and the add-place form against the ServerRule server, with the
 * member set up by setUp. The list fetches this member's suggestions and shows them. Its suggest
 * button starts the form for result; the form sends the name, location, description and picked
 * pictures, and its success dialog finishes it with RESULT_OK so that the list reloads.
 * pickPicture, confirmSuccess and rowText are static so that other tests can use them, and
 * suggest() posts suggestions straight to the server to seed it.
 */
package com.valletia.gov.tdcptourism;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valletia.gov.tdcptourism.activity.AddPlaceActivity;
import com.valletia.gov.tdcptourism.activity.SuggestedPlaceListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuggestedPlaceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void setUp() {
        SiteDetailActivityTest.syncAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The user taps "add pictures" and chooses Gallery; the gallery app (outside) hands back a PNG
     * from the app's cache as its result. Returns the picture's bytes.
     */
    static byte[] pickPicture(Activity activity, View addPictures) throws Exception {
        addPictures.performClick();
        // Item 1 of the chooser dialog is Gallery, which starts an ACTION_GET_CONTENT request for
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File png = new File(activity.getCacheDir(), "chosen.png");
        // A 4 by 3 pixel RGB image is written as a PNG in the cache, and its bytes are returned so
        // a test can compare them with what the server stores.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // The file's URI is handed back as the request's RESULT_OK data, as the gallery app would
        // return it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return Files.readAllBytes(png.toPath());
    }

    /** The success dialog's OK, which returns RESULT_OK to the list. */
    static void confirmSuccess(Activity activity) {
        // The success dialog appears only after the upload reply, so the helper polls until it is
        // a showing MaterialDialog.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    static String rowText(RecyclerView list, int row, int id) {
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private SuggestedPlaceListActivity openList() {
        SuggestedPlaceListActivity list = Robolectric.buildActivity(SuggestedPlaceListActivity.class).setup().get();
        // Idling 200 ms runs the posted work, including showing the progress dialog, so that
        // waiting for it to hide means the fetch has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ServerRule.waitFor(() -> !list.viewModel.progressDialog.isShowing());
        return list;
    }

    private AddPlaceActivity openForm(SuggestedPlaceListActivity list, String name, String location) {
        list.binding.tvSuggestPlace.performClick();
        // The form is built from the same intent the list started, with request code 1000, so it
        // gets whatever the list put in that intent.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1000, add.requestCode);
        AddPlaceActivity form = Robolectric.buildActivity(AddPlaceActivity.class, add.intent).setup().get();
        // etThird holds the place name, etSecond the location and etFirst the description; the
        // refusal test shows an empty etThird is rejected as a missing name.
        form.binding.etThird.setText(name);
        form.binding.etSecond.setText(location);
        form.binding.etFirst.setText("A view over the valley");
        return form;
    }

    private void suggest(String member, String name) throws Exception {
        // Form-encoded body: "+" stands for a space in the place name, and the location becomes
        // "34.1 - 72.6".
        ServerRule.send(rule.server.getBaseUrl() + "save_suggested_place", "member_id=" + member + "&place_name=" + name + "&latitude_longitude=34.1+-+72.6");
    }

    @Test
    public void listShowsOnlyThisMembersSuggestionsAndIsKeptForOffline() throws Exception {
        // Member 2's suggestion is also on the server, so a count of 1 shows the list filters by
        // member.
        suggest("1", "Hill+Top");
        suggest("2", "Other+Place");
        SuggestedPlaceListActivity list = openList();
        assertEquals("suggested places(1)", list.binding.tvSuggestCount.getText().toString());
        assertEquals("Hill Top", rowText(list.binding.suggestionList, 0, R.id.tv_name));
        assertEquals("pending", rowText(list.binding.suggestionList, 0, R.id.tv_status));

        // Clearing the active network and stopping the server forces the second list to show the
        // copy kept from the first fetch.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rule.server.stop();
        SuggestedPlaceListActivity offline = openList();
        ServerRule.waitFor(() -> offline.adapter != null);
        assertEquals("Hill Top", rowText(offline.binding.suggestionList, 0, R.id.tv_name));
    }

    @Test
    public void suggestedPlaceIsUploadedWithPicturesAndListed() throws Exception {
        SuggestedPlaceListActivity list = openList();
        // An empty list shows the no-data view.
        assertEquals(View.VISIBLE, list.binding.tvNoData.getVisibility());
        AddPlaceActivity form = openForm(list, "Hill Top", "34.1 - 72.6");
        byte[] first = pickPicture(form, form.binding.tvSubtitle);
        pickPicture(form, form.binding.tvSubtitle);
        // tvHeader acts as the submit button of the form.
        form.binding.tvHeader.performClick();
        confirmSuccess(form);

        // The server records the owner as "m:1" for member 1 and joins the picture names with
        // commas in IMAGES.
        JsonObject stored = rule.server.getState().getAsJsonArray("suggestions").get(0).getAsJsonObject();
        assertEquals("m:1", stored.get("owner").getAsString());
        assertEquals("Hill Top", stored.get("name_of_place").getAsString());
        assertEquals("34.1 - 72.6", stored.get("latitude_longitude").getAsString());
        String[] pictures = stored.get("IMAGES").getAsString().split(",");
        assertEquals(2, pictures.length);
        // the server's reply names where its stored files are served
        JsonObject reply = JsonParser.parseString(new String(ServerRule.send(rule.server.getBaseUrl() + "suggested_places", "member_id=1")))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("responseData");
        // Fetching the first stored picture from the base URL in the reply returns exactly the
        // bytes of the first picked PNG.
        assertArrayEquals(first, ServerRule.send(reply.get("suggested_spots_url").getAsString() + pictures[0], null));

        // Delivers RESULT_OK from the form to the list, which then reloads its suggestions.
        shadowOf(list).receiveResult(new Intent(list, AddPlaceActivity.class), Activity.RESULT_OK, null);
        ServerRule.waitFor(() -> list.adapter != null);
        assertEquals("suggested places(1)", list.binding.tvSuggestCount.getText().toString());
        assertEquals("Hill Top", rowText(list.binding.suggestionList, 0, R.id.tv_name));
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        AddPlaceActivity form = openForm(openList(), "", "34.1 - 72.6");
        // Validation runs in order: the name first, then the pictures, then the upload, whose
        // network failure shows the no-network message.
        form.binding.tvHeader.performClick();
        assertEquals("Please enter a place name", ServerRule.snackbarText(form));

        form.binding.etThird.setText("Hill Top");
        form.binding.tvHeader.performClick();
        assertEquals("Please add pictures", ServerRule.snackbarText(form));

        pickPicture(form, form.binding.tvSubtitle);
        rule.server.stop();
        form.binding.tvHeader.performClick();
        ServerRule.waitFor(() -> "No network available, please check your WiFi or data connection".equals(ServerRule.snackbarText(form)));
        // The failed upload leaves the server's suggestions empty.
        assertEquals(0, rule.server.getState().getAsJsonArray("suggestions").size());
    }
}
