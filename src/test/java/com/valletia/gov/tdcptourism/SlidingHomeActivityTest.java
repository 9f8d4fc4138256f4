/*
 * Drives the home activity under Robolectric against the local server run by ServerRule, with the
 * user marked as signed in before every test. Each test stores a member or guest profile and
 * starts the activity with open(), which waits for the first server reply. It then acts through
 * the drawer menu, the sync icon or back presses. tap() and sync() run a menu action or a manual
 * sync and then settle the main looper or wait for the sync flag, and nextScreen() takes the next
 * started activity from the application shadow. The SugarRecord tables and the preferences hold
 * the state that setup, the activity and the assertions share.
 */
package com.valletia.gov.tdcptourism;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.network.ApiClient;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.BookResortListActivity;
import com.valletia.gov.tdcptourism.activity.ContributeListActivity;
import com.valletia.gov.tdcptourism.activity.FavoriteActivity;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.activity.SuggestedPlaceListActivity;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.ContactUs;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.Timings;
import com.valletia.gov.tdcptourism.fragment.DashboardFragment;
import com.valletia.gov.tdcptourism.fragment.EditProfileFragment;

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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: drawer header and items, dialogs, manual sync, back and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SlidingHomeActivityTest {
    /**
     * The app's API calls reach this rule's server, and a test can change what it replies with
     * through serve().
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    /**
     * Set by open(); the helpers that use it must run after open().
     */
    private SlidingHomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed in; the guest test adds the is_guest flag on top of this.
        PreferenceUtil.putBoolean(app, true, "user_login");
    }

    /** The data file's member 1, as the sign-in stores it. */
    static Profile storeMember(String country, String phone, String cnic, String passport) {
        Profile profile = new Profile();
        // Member id "1" matches the member_id the tests send to the server, so favourites saved
        // for member 1 come back for this profile.
        profile.setMemberId("1");
        profile.setFullname("Sample Visitor");
        profile.setEmailUsername("visitor@example.org");
        profile.setCountry(country);
        profile.setPhoneNo(phone);
        profile.setCnic(cnic);
        profile.setPassport(passport);
        // Each call saves a new row rather than replacing one; the view-profile test stores a
        // second profile and expects the dialog to show the newer values.
        profile.save();
        Social social = new Social();
        social.setSnProfileId("1");
        social.setFcmToken("");
        social.save();
        return profile;
    }

    /** Starts home and waits for the favourites reply its start asks for. */
    private void open() {
        // setup() drives the activity through create, start and resume; waiting for responseCount
        // to reach 1 keeps later assertions from racing the reply handling.
        home = Robolectric.buildActivity(SlidingHomeActivity.class).setup().get();
        ServerRule.waitFor(() -> home.responseCount == 1);
    }

    private void tap(int item) {
        // performIdentifierAction runs the same handler as choosing the item in the drawer; idling
        // the main looper then runs posted work, such as fragment changes and dialog shows, before
        // the test asserts.
        home.binding.navView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sync() {
        home.findViewById(R.id.iv_sync).performClick();
        // The click starts the sync and returns at once, so the helper polls until the activity
        // clears isSyncing.
        ServerRule.waitFor(() -> !home.isSyncing);
    }

    private String nextScreen() {
        // getNextStartedActivity consumes the intent, so each started screen is seen once; it
        // returns null when nothing was started, as after the contribute tap before its dialog is
        // confirmed.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static Map<String, String> params(String... keyValues) {
        // Starts from the app's base request parameters and adds the pairs in order, so keyValues
        // must have an even length; for example params("member_id", "1", "site_id", "2") adds
        // member_id=1 and site_id=2.
        Map<String, String> map = AppUtil.getRequestParams(null);
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void memberHomeShowsHeaderAndStoresFavorites() throws Exception {
        // The favourite is saved on the server before the activity starts, so the favourites
        // request made at start returns one bookmark to store.
        new ApiClient().apiService.saveFavorite(AppUtil.getApiHeaders(), params("member_id", "1", "site_id", "2", "bookmark", "save")).execute();
        storeMember("178", "03001234567", "35202-1234567-1", "");
        open();
        // For a member, the header joins CNIC, phone, email and version with newlines; for a guest
        // it holds only the version line.
        assertEquals("CNIC# 35202-1234567-1\nPhone# 03001234567\nEmail: visitor@example.org\nVersion: 2.2.2", home.versionText.getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof DashboardFragment);
        assertTrue(home.binding.navView.getMenu().findItem(R.id.nav_favorite).isVisible());
        // Bookmark rows are written after the reply is handled and not during open(), hence the
        // wait on the count.
        ServerRule.waitFor(() -> SugarRecord.count(Bookmarks.class) == 1);
        assertEquals("Old Fort Ruins", SugarRecord.first(Bookmarks.class).getNameOfSite());
    }

    @Test
    public void guestDoesNotSeeMemberItems() {
        // The is_guest flag together with a stored GuestDetail row puts the home screen in guest
        // mode, and the header name comes from that row.
        PreferenceUtil.putBoolean(app, true, "is_guest");
        GuestDetail guest = new GuestDetail();
        guest.setGuestName("Guest 3");
        guest.save();
        open();
        Menu menu = home.binding.navView.getMenu();
        for (int item : new int[]{R.id.nav_view_profile, R.id.nav_edit_profile, R.id.nav_favorite, R.id.nav_suggest_place, R.id.nav_contribute}) {
            assertFalse(menu.findItem(item).isVisible());
        }
        assertTrue(menu.findItem(R.id.nav_notification).isVisible());
        assertEquals("Guest Logout", menu.findItem(R.id.nav_sign_out).getTitle().toString());
        assertEquals("Guest 3", home.userNameText.getText().toString());
        assertEquals("Version: 2.2.2", home.versionText.getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Empty phone, CNIC and passport are enough here, since only navigation is checked.
        storeMember("178", "", "", "");
        open();
        tap(R.id.nav_book_resort);
        assertEquals(BookResortListActivity.class.getName(), nextScreen());
        tap(R.id.nav_suggest_place);
        assertEquals(SuggestedPlaceListActivity.class.getName(), nextScreen());
        tap(R.id.nav_notification);
        assertEquals(NotificationActivity.class.getName(), nextScreen());
        tap(R.id.nav_favorite);
        assertEquals(FavoriteActivity.class.getName(), nextScreen());

        // Contribute first shows an acknowledgement dialog; no screen starts until its positive
        // button is pressed.
        tap(R.id.nav_contribute);
        MaterialDialog acknowledgement = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNull(nextScreen());
        acknowledgement.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ContributeListActivity.class.getName(), nextScreen());

        tap(R.id.nav_edit_profile);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof EditProfileFragment);
        tap(R.id.nav_dasboard);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof DashboardFragment);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void viewProfileDialogShowsStoredProfileAndCountry() {
        storeMember("178", "", "35202-1234567-1", "");
        open();
        // sync() runs first so that the synced rows, such as the countries, are stored before the
        // profile dialog reads them.
        sync();
        tap(R.id.nav_view_profile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sample Visitor", ((TextView) dialog.findViewById(R.id.tv_profile_name)).getText().toString());
        // An empty stored phone number is shown as "Not Available".
        assertEquals("Not Available", ((TextView) dialog.findViewById(R.id.tv_phone_no)).getText().toString());
        assertEquals("Corvania", ((TextView) dialog.findViewById(R.id.tv_nationality)).getText().toString());
        // With a CNIC and an empty passport, the CNIC row shows and the passport row is gone; the
        // second profile below reverses this.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_cnic).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_passport).getVisibility());
        // The edit icon closes the dialog and switches the drawer content to the edit-profile
        // fragment.
        dialog.findViewById(R.id.img_edit_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof EditProfileFragment);

        // Country "12" with a passport and no CNIC checks the other branch of the dialog.
        storeMember("12", "", "", "P7654321");
        tap(R.id.nav_view_profile);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Brentland", ((TextView) dialog.findViewById(R.id.tv_nationality)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_passport).getVisibility());
        assertEquals("P7654321", ((TextView) dialog.findViewById(R.id.tv_passport)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing only dismisses the dialog; the edit-profile item is still checked from the
        // earlier switch.
        assertTrue(home.binding.navView.getMenu().findItem(R.id.nav_edit_profile).isChecked());
    }

    @Test
    public void contactUsDialogFromStoredRowsDialsAndMails() {
        storeMember("178", "", "", "");
        open();
        // The contact dialog reads its title and timings from the rows this sync stores.
        sync();
        tap(R.id.nav_contact_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("tourism information office", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ListView) dialog.findViewById(R.id.lv_timings)).getAdapter().getCount());

        ShadowActivity activity = shadowOf(home);
        // A phone tap starts an ACTION_DIAL intent for result with request code 1004 and the
        // number as a tel: URI.
        dialog.findViewById(R.id.tv_phone_no).performClick();
        ShadowActivity.IntentForResult dial = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DIAL, dial.intent.getAction());
        assertEquals("tel:000-1234567", dial.intent.getDataString());
        assertEquals(1004, dial.requestCode);

        dialog.findViewById(R.id.tv_email).performClick();
        dialog.findViewById(R.id.tv_email).performClick();
        ShadowActivity.IntentForResult mail = activity.getNextStartedActivityForResult();
        assertEquals("info@example.org", mail.intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1003, mail.requestCode);
        // a second tap waits until the mail app has returned
        assertNull(activity.getNextStartedActivityForResult());
        // Handing the mail result back to the activity re-enables the email tap, so the next tap
        // starts a new request.
        activity.receiveResult(mail.intent, 0, null);
        dialog.findViewById(R.id.tv_email).performClick();
        assertEquals(1003, activity.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void manualSyncReplacesStoredTables() throws Exception {
        storeMember("178", "", "", "");
        // Seeds stale rows, a district, an empty site and an empty bookmark, to show that the
        // manual sync replaces the stored tables.
        Districts stale = new Districts();
        stale.setDistrictName("Stale");
        stale.save();
        new SitesFound().save();
        new Bookmarks().save();
        open();
        // The favourites reply at start replaces the stored bookmarks; the server has none for
        // member 1 yet, so the seeded row goes.
        ServerRule.waitFor(() -> SugarRecord.count(Bookmarks.class) == 0);
        // Saved after start, so only the manual sync can bring this favourite into the table.
        new ApiClient().apiService.saveFavorite(AppUtil.getApiHeaders(), params("member_id", "1", "site_id", "3", "bookmark", "save")).execute();

        home.findViewById(R.id.iv_sync).performClick();
        // The progress dialog is already showing when the click returns, before any reply arrives.
        assertTrue(home.progressDialog.isShowing());
        ServerRule.waitFor(() -> !home.isSyncing);
        assertFalse(home.progressDialog.isShowing());
        // The counts match the served data set: 3 districts, 7 sites, 4 countries, 1 contact row
        // and 2 timings, with the stale district gone.
        assertEquals(3, SugarRecord.count(Districts.class));
        assertEquals(0, SugarRecord.find(Districts.class, "district_name = ?", "Stale").size());
        assertEquals(7, SugarRecord.count(SitesFound.class));
        assertEquals(4, SugarRecord.count(CountriesTable.class));
        assertEquals(1, SugarRecord.count(ContactUs.class));
        assertEquals(2, SugarRecord.count(Timings.class));
        // The bookmarks are reloaded after the sync and written later, so the test waits for the
        // site-3 favourite.
        ServerRule.waitFor(() -> SugarRecord.count(Bookmarks.class) == 1);
        assertEquals("3", SugarRecord.first(Bookmarks.class).getVisitingSiteId());
    }

    @Test
    public void manualSyncWithoutContactDetailsKeepsTheStoredTablesAndEnds() throws Exception {
        storeMember("178", "", "", "");
        // The tables are filled before start, so the counts below show what the failed sync left
        // in place.
        Device.synced();
        open();
        // The served data loses its contact_us entry only after open(), so only the manual sync
        // meets the missing contact details.
        rule.serve(data -> data.remove("contact_us"));
        sync();
        // The progress dialog is dismissed even though this sync stored nothing.
        assertFalse(home.progressDialog.isShowing());
        assertEquals(3, SugarRecord.count(Districts.class));
        assertEquals(1, SugarRecord.count(ContactUs.class));
    }

    @Test
    public void backPopsToDashboardThenAsksBeforeExit() {
        storeMember("178", "", "", "");
        open();
        tap(R.id.nav_edit_profile);
        // Back from edit profile returns to the dashboard fragment and checks the nav_dasboard
        // item again.
        home.onBackPressed();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof DashboardFragment);
        assertTrue(home.binding.navView.getMenu().findItem(R.id.nav_dasboard).isChecked());

        // Back on the dashboard asks before exiting; the negative button keeps the activity, and
        // the positive one finishes it once the looper runs.
        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
