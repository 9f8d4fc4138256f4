/*
 * Handles drawer menu selections on the sliding home screen. Each selection is first marked
 * checked, then matched against the menu ids by independent if checks. Dashboard and edit-profile
 * swap fragments and record the item in the activity's checkedMenuItem, several items open other
 * activities, view-profile builds a profile dialog from stored data, and contribute, contact-us
 * and sign-out open dialogs. Whatever was picked, the drawer is closed afterwards and true is
 * returned.
 */
package app.core.watcher;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ContactUsCallback;
import app.callback.Marker;
import app.callback.Sentinel;
import app.core.util.AppUtil;
import app.core.util.CloseDialogListener;
import app.core.util.EditProfileClickListener;

import com.google.android.material.navigation.NavigationView;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.BookResortListActivity;
import com.valletia.gov.tdcptourism.activity.FavoriteActivity;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.activity.SuggestedPlaceListActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;

import java.util.List;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final SlidingHomeActivity activity;

    public NavigationItemListener(SlidingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        item.setChecked(true);
        if (item.getItemId() == R.id.nav_dasboard) {
            // checkedMenuItem is updated only for items that change the shown fragment, so
            // dialog-only items can re-check it later.
            activity.checkedMenuItem = item;
            activity.showDashboardFragment();
        }
        if (item.getItemId() == R.id.nav_view_profile) {

            Sentinel callback = new MenuItemOwner(this);
            Marker marker = new Marker() {
            };
            // The dialog fills the screen with no title bar; its fields are filled from the last
            // saved Profile, and its close and edit icons get listeners before it is shown.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.dialog_view_profile);

            Window window = dialog.getWindow();
            // getWindow may return null, so the background is set only when a window exists; the
            // resource call replaces the transparent drawable set just before it.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setBackgroundDrawableResource(R.color.alphaRed);
            }

            LinearLayout llCnic = dialog.findViewById(R.id.ll_cnic);
            LinearLayout llPassport = dialog.findViewById(R.id.ll_passport);
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            ImageView ivEditProfile = dialog.findViewById(R.id.img_edit_profile);
            TextView tvProfileName = dialog.findViewById(R.id.tv_profile_name);
            TextView tvPhoneNo = dialog.findViewById(R.id.tv_phone_no);
            TextView tvEmail = dialog.findViewById(R.id.tv_email);
            TextView tvNationality = dialog.findViewById(R.id.tv_nationality);
            TextView tvCnic = dialog.findViewById(R.id.tv_cnic);
            TextView tvPassport = dialog.findViewById(R.id.tv_passport);

            // SugarRecord.last takes the most recently stored Profile row; when there is none,
            // every text view keeps its layout default.
            Profile profile = SugarRecord.last(Profile.class);

            if (profile != null) {

                // A blank name shows as empty text, while blank phone, email, cnic or passport
                // values show "Not Available".
                if (profile.getFullname() != null && !profile.getFullname().equalsIgnoreCase("")) {
                    tvProfileName.setText(profile.getFullname());
                } else {
                    tvProfileName.setText("");
                }

                if (profile.getPhoneNo() != null && !profile.getPhoneNo().equalsIgnoreCase("")) {
                    tvPhoneNo.setText(profile.getPhoneNo());
                } else {
                    tvPhoneNo.setText("Not Available");
                }

                if (profile.getEmailUsername() != null && !profile.getEmailUsername().equalsIgnoreCase("")) {
                    tvEmail.setText(profile.getEmailUsername());
                } else {
                    tvEmail.setText("Not Available");
                }

                // Nationality is found by looking up the stored country id in CountriesTable; if
                // the id is blank or matches no row, the nationality text and both id rows keep
                // their layout state.
                if (profile.getCountry() != null && !profile.getCountry().equalsIgnoreCase("")) {
                    List<CountriesTable> countries = SugarRecord.find(CountriesTable.class, "country_id=?", profile.getCountry());
                    if (countries != null && countries.size() > 0) {
                        tvNationality.setText(countries.get(0).getCountryName());
                        // Country id "178" shows the cnic row and hides the passport row; every
                        // other country does the opposite.
                        if (countries.get(0).getCountryId().equalsIgnoreCase("178")) {
                            llCnic.setVisibility(View.VISIBLE);
                            llPassport.setVisibility(View.GONE);
                            if (profile.getCnic() != null && !profile.getCnic().equalsIgnoreCase("")) {
                                tvCnic.setText(profile.getCnic());
                            } else {
                                tvCnic.setText("Not Available");
                            }
                        } else {
                            llCnic.setVisibility(View.GONE);
                            llPassport.setVisibility(View.VISIBLE);
                            if (profile.getPassport() != null && !profile.getPassport().equalsIgnoreCase("")) {
                                tvPassport.setText(profile.getPassport());
                            } else {
                                tvPassport.setText("Not Available");
                            }
                        }

                    }
                }

            }
//        To see edit profile
            ivEditProfile.setOnClickListener(new EditProfileClickListener(marker, dialog, activity));
            // Both icon listeners are handed this dialog, and the close listener also gets the
            // MenuItemOwner built from this listener.
            ivClose.setOnClickListener(new CloseDialogListener(callback, dialog));
            dialog.show();
        }
        if (item.getItemId() == R.id.nav_book_resort) {
            AppUtil.startActivity(activity, BookResortListActivity.class, false);
        }
        if (item.getItemId() == R.id.nav_suggest_place) {
            AppUtil.startActivity(activity, SuggestedPlaceListActivity.class, false);
        }
        if (item.getItemId() == R.id.nav_contribute) {
            // The item was already marked checked on entry; because contribute only opens a
            // dialog, the remembered screen item is re-checked here, and this is skipped when none
            // has been recorded yet.
            if (activity.checkedMenuItem != null)
                activity.checkedMenuItem.setChecked(true);
            activity.showAcknowledgementDialog();
        }
        if (item.getItemId() == R.id.nav_edit_profile) {
            activity.checkedMenuItem = item;
            activity.showEditProfileFragment();
        }
        if (item.getItemId() == R.id.nav_notification) {
            AppUtil.startActivity(activity, NotificationActivity.class, false);
        }
        if (item.getItemId() == R.id.nav_favorite) {
            AppUtil.startActivity(activity, FavoriteActivity.class, false);
        }
        if (item.getItemId() == R.id.nav_contact_us) {
            // Passes an empty anonymous ContactUsCallback that overrides nothing.
            activity.showContactUsDialog(activity, new ContactUsCallback() {
            });
        }
        if (item.getItemId() == R.id.nav_sign_out) {
            // The remembered screen item is re-checked the same way as for contribute, before the
            // logout dialog appears.
            if (activity.checkedMenuItem != null)
                activity.checkedMenuItem.setChecked(true);
            activity.showLogoutDialog();
        }
        // close the drawer
        activity.binding.drawerLayout.closeDrawers();
        // Returning true has the selected item shown as the current selection.
        return true;
    }

}
