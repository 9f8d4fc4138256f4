/*
 * Exercises both profile editors against the ServerRule server. setUp sets the "user_login"
 * preference and stores a member through SlidingHomeActivityTest.storeMember. Each test then fills
 * the form, submits it, and compares the server's first member (serverMember) with the last stored
 * Profile. Refusals are read from the snackbar by messageAfterUpdate, which clicks update and
 * advances the looper by one second.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.util.PreferenceUtil;
import app.databinding.ProfileBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.EditProfileActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.fragment.EditProfileFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile: in home (EditProfileFragment) and from the update prompt (EditProfileActivity). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, so home opens with this flag already stored.
        PreferenceUtil.putBoolean(app, true, "user_login");
        SlidingHomeActivityTest.storeMember("178", "", "", "");
    }

    /**
     * The first member in the server's state is the record that a profile update should change.
     */
    private JsonObject serverMember() {
        return rule.server.getState().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /** Opens home and the drawer's edit-profile item. */
    private SlidingHomeActivity openEditProfile() {
        SlidingHomeActivity home = Robolectric.buildActivity(SlidingHomeActivity.class).setup().get();
        // performIdentifierAction runs the drawer item's handler as a tap would. The idle that
        // follows lets the fragment be placed in drawer_content before form() looks it up.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_edit_profile, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ProfileBinding form(SlidingHomeActivity home) {
        // The edit-profile fragment is the one in R.id.drawer_content, and its binding exposes the
        // form's fields.
        return ((EditProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.drawer_content)).binding;
    }

    private static String messageAfterUpdate(SlidingHomeActivity home) {
        form(home).tvUpdate.performClick();
        // One second of looper time lets the validation's snackbar appear before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ServerRule.snackbarText(home);
    }

    @Test
    public void fragmentUpdateReachesServerAndStoredProfile() {
        SlidingHomeActivity home = openEditProfile();
        ProfileBinding form = form(home);
        assertEquals("Sample Visitor", form.etName.getText().toString());
        assertEquals("visitor@example.org", form.etEmail.getText().toString());
        form.etName.setText("Sample V. Visitor");
        // Thirteen digits come back dashed as 5-7-1 groups: "3520212345671" reads as
        // "35202-1234567-1".
        form.etCnic.setText("3520212345671");
        assertEquals("35202-1234567-1", form.etCnic.getText().toString());
        form.etPhone.setText("03001234567");
        form.tvUpdate.performClick();

        // The update is asynchronous, so the test waits until the stored Profile carries the
        // dashed CNIC.
        ServerRule.waitFor(() -> "35202-1234567-1".equals(SugarRecord.last(Profile.class).getCnic()));
        assertEquals("35202-1234567-1", serverMember().get("cnic").getAsString());
        assertEquals("Sample V. Visitor", serverMember().get("fullname").getAsString());
        // what the form does not send stays as it was
        assertEquals("178", serverMember().get("country_id").getAsString());
        Profile stored = SugarRecord.last(Profile.class);
        // One row after the update shows the stored profile was replaced, not added to.
        assertEquals(1, SugarRecord.count(Profile.class));
        assertEquals("03001234567", stored.getPhoneNo());
        assertEquals("178", stored.getCountry());
        // Home's version text is rebuilt from the new CNIC and phone.
        assertTrue(home.versionText.getText().toString().startsWith("CNIC# 35202-1234567-1\nPhone# 03001234567\n"));
    }

    @Test
    public void badCnicOrPhoneIsRefusedUnsent() {
        SlidingHomeActivity home = openEditProfile();
        ProfileBinding form = form(home);
        // A five-digit CNIC is refused, and a four-digit phone is refused even after the CNIC is
        // fixed.
        form.etCnic.setText("35202");
        assertEquals("Enter a valid cnic number", messageAfterUpdate(home));
        form.etCnic.setText("3520212345671");
        form.etPhone.setText("0300");
        assertEquals("Enter a valid phone number", messageAfterUpdate(home));
        // The CNIC is still empty on the server and in storage, so neither refused attempt sent
        // anything.
        assertEquals("", serverMember().get("cnic").getAsString());
        assertEquals("", SugarRecord.last(Profile.class).getCnic());
    }

    @Test
    public void promptedEditPicksCountryAndCloses() {
        // Two stored countries give the picker exactly two items. countryItems fills
        // asynchronously, so the next step waits for a size of 2.
        for (String[] c : new String[][]{{"178", "Corvania"}, {"12", "Brentland"}}) {
            CountriesTable country = new CountriesTable();
            country.setCountryId(c[0]);
            country.setCountryName(c[1]);
            country.save();
        }
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("is_profile_complete", true)).setup().get();
        ServerRule.waitFor(() -> activity.countryItems.size() == 2);
        // The member's country id, 178, resolves to Corvania, and the CNIC field shows for it.
        assertEquals("Corvania", activity.binding.tvCountry.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.etCnic.getVisibility());

        activity.binding.rlCountry.performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking position 1 (Brentland, id 12) hides the CNIC field and shows the passport field.
        picker.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Brentland", activity.binding.tvCountry.getText().toString());
        assertEquals(View.GONE, activity.binding.etCnic.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.etPassport.getVisibility());

        activity.binding.etPassport.setText("P7654321");
        activity.binding.tvUpdate.performClick();
        // A successful update finishes the activity. The server and storage then hold country 12
        // and the passport, and the progress dialog is closed.
        ServerRule.waitFor(activity::isFinishing);
        assertEquals("12", serverMember().get("country_id").getAsString());
        assertEquals("P7654321", serverMember().get("passport").getAsString());
        assertEquals("12", SugarRecord.last(Profile.class).getCountry());
        assertFalse(activity.presenter.progressDialog.isShowing());
    }
}
