/*
 * Click handler that cancels a dialog, first re-checking the owning activity's checkedMenuItem
 * when a callback is given.
 */
package app.core.util;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

import app.callback.Sentinel;
import app.core.watcher.MenuItemOwner;

public final class CloseDialogListener implements View.OnClickListener
{

    public final Sentinel callback;
    public final Dialog dialog;

    public CloseDialogListener(Sentinel callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.callback != null) {
            // A non-null callback must be a MenuItemOwner, or this cast throws before the dialog
            // is cancelled.
            MenuItem menuItem = ((MenuItemOwner)this.callback).owner.activity.checkedMenuItem;
            if (menuItem != null) {
                menuItem.setChecked(true);
            }
        }

        this.dialog.cancel();
    }
}
