/*
 * Runs SitePickerDialog's static filter again for its dialog on each text change. The typed text
 * is not passed along, so applyFilter must read the query from the dialog itself.
 */
package app.tourism.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the site picker's list as the search text changes.
 */
public class SiteSearchWatcher implements TextWatcher {

    public final SitePickerDialog dialog;

    public SiteSearchWatcher(SitePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs from onTextChanged, when the field already holds the updated text.
        SitePickerDialog.applyFilter(dialog);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
