package app.core.watcher;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;

public class FromDateTouchListener implements View.OnTouchListener {

    public final SiteDetailActivity activity;
    public final DatePickerDialog dialog;

    public FromDateTouchListener(SiteDetailActivity activity, DatePickerDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sets the flag before showing the dialog so the picker result can read it; a return-date
        // pick left open by a cancelled picker gives way to this one.
        activity.isPickingToDate = false;
        activity.isPickingFromDate = true;
        dialog.show();
        // Returning false lets the view handle the touch too.
        return false;
    }
}
