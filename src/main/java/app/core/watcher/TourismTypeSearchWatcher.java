/*
 * Filters the tourism-type list live as the search text changes, matching the query
 * case-insensitively anywhere in each type's attraction category. A non-empty query swaps in a
 * fresh DistrictSimpleAdapter over the matches and sets isSearching; clearing the query restores
 * the full typesAdapter and resets isSearching.
 */
package app.core.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.adapter.DistrictSimpleAdapter;

import com.valletia.gov.tdcptourism.activity.TourismTypeActivity;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

public class TourismTypeSearchWatcher implements TextWatcher {

    public final TourismTypeActivity activity;

    public TourismTypeSearchWatcher(TourismTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int textlength = activity.binding.etSearch.getText().toString().length();
        String pattern = activity.binding.etSearch.getText().toString();
        // The results are cleared each time so they reflect only the current text; an empty query
        // matches every type, since any string contains the empty string.
        activity.searchResults.clear();
        for (int i = 0; i < activity.tourismTypes.size(); i++) {
            TourismTypes type = (TourismTypes) activity.tourismTypes.get(i);
            // For example, the query "Hik" lowercases to "hik" and matches "Hiking" but not
            // "Beach".
            if (type.getAttractionCat().toLowerCase().contains(pattern.toLowerCase())) {
                activity.searchResults.add(activity.tourismTypes.get(i));
            }
        }

        if (textlength != 0) {
            // setListVisibility receives false when there is something to list and true when the
            // list is empty.
            if (activity.searchResults != null && activity.searchResults.size() > 0) {
                activity.setListVisibility(false);
            } else {
                activity.setListVisibility(true);
            }
            activity.searchAdapter = new DistrictSimpleAdapter(activity.searchResults, activity);
            activity.isSearching = true;
            activity.setAdapter(activity.searchAdapter, true);
        } else {
            if (activity.tourismTypes != null && activity.tourismTypes.size() > 0) {
                activity.setListVisibility(false);
            } else {
                activity.setListVisibility(true);
            }
            activity.isSearching = false;
            activity.setAdapter(activity.typesAdapter, false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
