/*
 * Passes every change of the district search box to DistrictActivity.filterDistricts, so the grid
 * is filtered again after each keystroke, deletion or paste.
 */
package app.core.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.valletia.gov.tdcptourism.activity.DistrictActivity;

/**
 * Filters the district grid by name as the search text changes.
 */
public class DistrictGridSearchWatcher implements TextWatcher {

    public final DistrictActivity activity;

    public DistrictGridSearchWatcher(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole new text, including an empty string once the box is cleared.
        activity.filterDistricts(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
