/*
 * Dismisses the dialog held by the given NotificationHolder on any click, reading that field at
 * click time.
 */
package app.ui.holder;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final NotificationHolder holder;

    public DismissClickListener(NotificationHolder notificationHolder) {
        this.holder = notificationHolder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
