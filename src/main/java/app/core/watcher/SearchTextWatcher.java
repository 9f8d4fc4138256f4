/*
 * Forwards every change of the resort search text, together with the owning activity, to
 * BookResortListActivity's static applySearchQuery, so the list is filtered again after each edit.
 */
package app.core.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.valletia.gov.tdcptourism.activity.BookResortListActivity;

/**
 * Filters the resort list by name as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {

    public final BookResortListActivity activity;

    public SearchTextWatcher(BookResortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is sent each time, so clearing the box sends an empty query.
        BookResortListActivity.applySearchQuery(activity, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
