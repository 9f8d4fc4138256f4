/*
 * Relays each toggle of the bound compound button to the tourism-type activity's selectAllTypes,
 * passing the new checked state unchanged; the button itself is not otherwise consulted.
 */
package app.core.watcher;

import android.widget.CompoundButton;

import com.valletia.gov.tdcptourism.activity.TourismTypeActivity;

public class TourismTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TourismTypeActivity activity;

    public TourismTypeCheckedListener(TourismTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Applies select-all only while selectAllOnCheck is true.
        if (activity.selectAllOnCheck) {
            activity.selectAllTypes(isChecked);
        }
    }
}
