/*
 * On touch, opens the to-date picker only after a from date has been chosen; otherwise it shows a
 * toast asking for the from date first.
 */
package app.core.watcher;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;

public class ToDateTouchListener implements View.OnTouchListener {

    public final SiteDetailActivity activity;
    public final DatePickerDialog dialog;

    public ToDateTouchListener(SiteDetailActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (activity.fromDate != null) {
            dialog.show();
            // isPickingToDate is set only when the picker actually opens.
            activity.isPickingToDate = true;
        } else {
            Toast.makeText(activity, "Please select from date first", Toast.LENGTH_LONG).show();
        }

        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
