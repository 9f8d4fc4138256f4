/*
 * On click, marks the site-detail activity as picking the to-date by setting isPickingToDate, then
 * dismisses the dialog it was built with.
 */
package app.core.watcher;

import android.app.Dialog;
import android.view.View;

import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final SiteDetailActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(SiteDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isPickingToDate = true;
        dialog.dismiss();
    }
}
