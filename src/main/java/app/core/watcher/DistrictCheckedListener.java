package app.core.watcher;

import android.widget.CompoundButton;

import com.valletia.gov.tdcptourism.activity.DistrictActivity;

/**
 * Forwards a toggle to the activity's select-all logic, but only while the activity's
 * selectAllOnCheck flag is true; otherwise the change is ignored.
 */
public class DistrictCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DistrictActivity activity;

    public DistrictCheckedListener(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (activity.selectAllOnCheck) {
            activity.selectAllDistricts(isChecked);
        }
    }
}
