/*
 * Connects the view-profile dialog's edit icon to the drawer's edit-profile flow. It reaches into
 * SlidingHomeActivity's binding and its checkedMenuItem field, closes the dialog and then shows
 * the edit-profile fragment.
 */
package app.core.util;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

import app.callback.Marker;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;

/**
 * The view-profile dialog's edit icon: closes the dialog and opens the edit-profile screen, as the
 * drawer's edit-profile item does.
 */
public class EditProfileClickListener implements View.OnClickListener {
    public final Marker marker;
    public final Dialog dialog;
    public final SlidingHomeActivity activity;

    public EditProfileClickListener(Marker marker, Dialog dialog, SlidingHomeActivity activity) {
        this.marker = marker;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The edit-profile item is checked and stored as checkedMenuItem before the fragment is
        // shown, so the drawer's selection matches the screen that opens.
        MenuItem item = activity.binding.navView.getMenu().findItem(R.id.nav_edit_profile);
        item.setChecked(true);
        activity.checkedMenuItem = item;
        dialog.dismiss();
        activity.showEditProfileFragment();
    }
}
