/*
 * Runs DistrictPickerDialog's static filter again for its dialog on each text change. The typed
 * text is not passed along, so applyFilter must read the query from the dialog itself.
 */
package app.tourism.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the district picker's list as its search text changes.
 */
public class DistrictSearchWatcher implements TextWatcher {

    public final DistrictPickerDialog dialog;

    public DistrictSearchWatcher(DistrictPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs from onTextChanged, when the search field already holds the new text.
        DistrictPickerDialog.applyFilter(dialog);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
