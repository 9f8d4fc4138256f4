/*
 * Covers a member contributing a picture of a site: reaching their contribution list from the
 * drawer, uploading through the form and seeing the entry listed, and the form refusing incomplete
 * input. setUp syncs as a member and grants the camera permission. openList builds the list screen
 * and waits until its presenter's progress dialog is no longer showing. pick chooses a row by name
 * in the newest picker dialog and fails the test if no row has that name.
 */
package com.valletia.gov.tdcptourism;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.util.PreferenceUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.valletia.gov.tdcptourism.activity.ContributeImageActivity;
import com.valletia.gov.tdcptourism.activity.ContributeListActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.valletia.gov.tdcptourism.SuggestedPlaceTest.rowText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContributeImageTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SiteDetailActivityTest.syncAsMember();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private static ContributeListActivity openList(Intent intent) {
        ContributeListActivity list = Robolectric.buildActivity(ContributeListActivity.class, intent).setup().get();
        // Content assertions wait until the progress dialog closes, which marks the end of the
        // list request.
        ServerRule.waitFor(() -> !list.presenter.progressDialog.isShowing());
        return list;
    }

    /** Taps the row of the given name in the open picker dialog. */
    private static void pick(String name) {
        // Each picker row is built fresh from the adapter with no recycled view and matched on its
        // tv_name text. The first match is clicked, with its position also used as its id.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                rows.performItemClick(row, i, i);
                return;
            }
        }
        fail("no row " + name);
    }

    @Test
    public void drawerAcknowledgementOpensThisMembersContributions() {
        // The drawer entry is used with a signed-in user; accepting the acknowledgement dialog
        // must start the contribution list.
        PreferenceUtil.putBoolean(app, true, "user_login");
        SlidingHomeActivity home = Robolectric.buildActivity(SlidingHomeActivity.class).setup().get();
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_contribute, 0);
        MaterialDialog acknowledgement = (MaterialDialog) ShadowDialog.getLatestDialog();
        acknowledgement.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContributeListActivity.class.getName(), next.getComponent().getClassName());

        ContributeListActivity list = openList(next);
        // A member with no contributions sees a zero count and the no-data view.
        assertEquals("contributed images(0)", list.binding.tvSuggestCount.getText().toString());
        assertEquals(View.VISIBLE, list.binding.tvNoData.getVisibility());
    }

    @Test
    public void contributedImageIsUploadedAndListed() throws Exception {
        ContributeListActivity list = openList(new Intent(app, ContributeListActivity.class));
        list.binding.tvSuggestPlace.performClick();
        // The add button starts the form for a result; the same intent is replayed to the list
        // further down.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        ContributeImageActivity form = Robolectric.buildActivity(ContributeImageActivity.class, add.intent).setup().get();
        form.binding.rlDistrict.performClick();
        // The site picker is opened after a district has been chosen, and the site is then picked
        // from it.
        pick("Northvale");
        form.binding.rlSite.performClick();
        pick("Blue Lake Point");
        byte[] picture = SuggestedPlaceTest.pickPicture(form, form.binding.tvAddPictures);
        // Attaching a picture shows the close icon next to it.
        assertEquals(View.VISIBLE, form.binding.ivClose.getVisibility());
        form.binding.tvAdd.performClick();
        SuggestedPlaceTest.confirmSuccess(form);

        // The server stores the upload with owner m:1 for member 1 and the id of the picked site.
        JsonObject stored = rule.server.getState().getAsJsonArray("contributions").get(0).getAsJsonObject();
        assertEquals("m:1", stored.get("owner").getAsString());
        assertEquals("1", stored.get("site_id").getAsString());
        // Handing RESULT_OK back to the list makes it list the new contribution, which shows as
        // pending.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        ServerRule.waitFor(() -> list.contributions.size() == 1);
        assertEquals("Blue Lake Point", rowText(list.binding.recyclerView, 0, R.id.tv_name));
        assertEquals("pending", rowText(list.binding.recyclerView, 0, R.id.tv_status));
        // the stored file, served back
        assertArrayEquals(picture, ServerRule.send(rule.server.getBaseUrl() + "uploads/contribute/" + stored.get("file_name").getAsString(), null));
    }

    @Test
    public void contributionRefusedWithoutDistrictSiteOrPicture() {
        // Opened without extras, the form checks in order: district, then site, then picture, and
        // shows each refusal in a snackbar.
        ContributeImageActivity form = Robolectric.buildActivity(ContributeImageActivity.class).setup().get();
        form.binding.tvAdd.performClick();
        assertEquals("Please select a district", ServerRule.snackbarText(form));
        form.binding.rlDistrict.performClick();
        pick("Northvale");
        form.binding.tvAdd.performClick();
        assertEquals("Please select a site", ServerRule.snackbarText(form));
        form.binding.rlSite.performClick();
        pick("Blue Lake Point");
        form.binding.tvAdd.performClick();
        assertEquals("Please add a picture", ServerRule.snackbarText(form));
        // None of the refused attempts reached the server.
        assertEquals(0, rule.server.getState().getAsJsonArray("contributions").size());
    }
}
