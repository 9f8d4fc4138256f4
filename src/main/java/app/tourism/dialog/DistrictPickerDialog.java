/*
 * Shows a full-screen dialog that lists districts and lets the user narrow them with a search box
 * before picking one. The constructor copies the given list, builds the dialog and its views, and
 * registers a DistrictSearchWatcher that reaches filterDistricts through applyFilter.
 * filterDistricts keeps districts whose names contain the query, ignoring case, shows either the
 * full list or the matches and records which in isFiltered. A tap hands the chosen object to the
 * callback and closes the dialog; the close icon closes it without calling back.
 */
package app.tourism.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.core.util.AppUtil;
import app.callback.ObjectCallback;
import app.ui.adapter.DistrictListAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;

import java.util.ArrayList;

public class DistrictPickerDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public ObjectCallback listener;
    public TextView noDataText;
    public ImageView closeButton;
    /**
     * districts is the constructor's copy of the caller's list; filteredDistricts is reused and
     * cleared on every filter pass. Every element must be a Districts, since filterDistricts casts
     * each one.
     */
    public ArrayList<Object> districts, filteredDistricts;
    public EditText etSearch;
    public ListView listView;
    public DistrictListAdapter districtsAdapter, filteredAdapter;
    /**
     * True while the list shows filteredDistricts, so onItemClick indexes the same list the user
     * sees.
     */
    public boolean isFiltered;

    public DistrictPickerDialog(Context context, int districtType, ArrayList<Object> objects, ObjectCallback listener) {

        this.context = context;
        this.listener = listener;
        districts = new ArrayList<>(objects);
        filteredDistricts = new ArrayList<>();

        if (dialog == null) {
            dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_distirct_bottom);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setBackgroundDrawableResource(R.color.alphaRed);
            }
            dialog.setCancelable(false);

            // These lookups assume the dialog_distirct_bottom layout holds each id; a missing one
            // leaves a null that fails at the listener calls below.
            etSearch = dialog.findViewById(R.id.et_search);
            listView = dialog.findViewById(R.id.recyclerView);
            closeButton = dialog.findViewById(R.id.iv_close);
            noDataText = dialog.findViewById(R.id.tv_no_data);
            closeButton.setOnClickListener(this);
            listView.setOnItemClickListener(this);

            noDataText.setText("no district found!!!");
            if (districts.size() > 0) {
                setEmptyState(false);
                districtsAdapter = new DistrictListAdapter(this.context, districts, null);
                listView.setAdapter(districtsAdapter);
            } else {
                setEmptyState(true);
            }

            etSearch.addTextChangedListener(new DistrictSearchWatcher(this));
            // Runs once with the empty search text, which takes the unfiltered branch and shows
            // the full list or the empty state.
            filterDistricts();
        }
    }

    public final void filterDistricts() {

        String searchStrings = etSearch.getText().toString();
        int textLength = searchStrings.length();
        filteredDistricts.clear();
        for (int index = 0; index < districts.size(); index++) {
            // Matching is a case-insensitive substring test: a name North Ridge and query RID
            // lower to north ridge and rid, so it is kept; an empty query matches every name.
            if (((Districts) districts.get(index)).getDistrictName().toLowerCase().contains(searchStrings.toLowerCase())) {
                filteredDistricts.add(districts.get(index));
            }
        }

        // The branch depends on the query length, not the match count, so an empty query always
        // shows the full list.
        if (textLength == 0) {
            if (districts != null && districts.size() > 0) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            isFiltered = false;
            if (districtsAdapter == null) {
                districtsAdapter = new DistrictListAdapter(context, districts, null);
            }
            listView.setAdapter(districtsAdapter);
            districtsAdapter.notifyDataSetChanged();
        } else {
            if (filteredDistricts != null && filteredDistricts.size() > 0) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            filteredAdapter = new DistrictListAdapter(context, filteredDistricts, null);
            listView.setAdapter(filteredAdapter);
            isFiltered = true;
            filteredAdapter.notifyDataSetChanged();
        }
    }

    // Called by the search watcher whenever the search text changes.
    public static void applyFilter(DistrictPickerDialog district) {
        district.filterDistricts();
    }

    public final void setEmptyState(boolean emptyState) {
        listView.setVisibility(emptyState ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(emptyState ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            AppUtil.hideKeyboardForView(context, etSearch);
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        AppUtil.hideKeyboardForView(context, etSearch);
        // Positions refer to the list on screen: if the matches are districts items 2 and 5,
        // tapping position 1 delivers item 5.
        if (isFiltered) {
            listener.onItem(filteredDistricts.get(position));
        } else {
            listener.onItem(districts.get(position));
        }
        dialog.dismiss();
    }
}
