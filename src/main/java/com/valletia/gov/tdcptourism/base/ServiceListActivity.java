/*
 * FetchTask loads the district list once, then queries the stored entries for the selected
 * district off the main thread and hands them to the subclass through showEntries, switching
 * between the list and the empty view. showDistrictPicker changes selectedDistrict and reruns
 * FetchTask, and onIndexSelected opens the tapped entry through the parent's showServiceDetails.
 * The first FetchTask must run before a district is picked or a row is tapped, since it fills
 * districts and sets selectedDistrict, which every later fetch reads.
 */
package com.valletia.gov.tdcptourism.base;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import app.callback.IntListener;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.ui.adapter.DistrictListAdapter;

import java.util.ArrayList;

/**
 * The hotel and restaurant lists: the stored HotelRestaurant rows whose comma-separated type_id
 * holds typeId(), filtered by a district picked from a dialog ("All Districts" or one whose
 * countColumn() is not 0); a row opens the entry's details dialog. Subclasses give their
 * binding's views and their presenter's progress.
 */
public abstract class ServiceListActivity extends ServiceDetailsActivity implements IntListener, View.OnClickListener {

    /**
     * Each fetch replaces this with a new list instead of clearing it, and onIndexSelected indexes
     * it directly.
     */
    public ArrayList<Object> entries = new ArrayList<>();
    // Element 0 is the "All Districts" entry with id -1.
    public ArrayList<Object> districts = new ArrayList<>();
    /**
     * Null until the first fetch sets it to the All Districts entry.
     */
    public Districts selectedDistrict = null;
    /**
     * Built on the first showDistrictPicker call and reused afterwards.
     */
    public MaterialDialog districtDialog = null;

    /** The HotelRestaurant type id listed: "1" hotels, "2" restaurants. */
    public abstract String typeId();

    /** The Districts column that counts this type. */
    public abstract String countColumn();

    /** The entry's name in labels: "hotel", "restaurant". */
    public abstract String label();

    public abstract void showProgress(String message);

    public abstract void hideProgress();

    public abstract TextView districtText();

    public abstract View listLayout();

    public abstract View noDataView();

    /** Shows entries in the list. */
    public abstract void showEntries();

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, which runs on a
     * worker thread and touches only data fields, never views.
     */
    public class FetchTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            showProgress("Getting " + label() + "s...");
        }

        @Override
        public String doInBackground(String... strings) {
            // Districts load only on the first run: those whose countColumn() value is not "0",
            // with a built All Districts entry put at index 0 and selected.
            if (districts.size() == 0) {
                districts.addAll(SugarRecord.find(Districts.class, countColumn() + "!=?", "0"));
                Districts allDistricts = new Districts();
                allDistricts.setDisttId("-1");
                allDistricts.setDistrictName("All Districts");
                selectedDistrict = allDistricts;
                districts.add(0, allDistricts);
            }
            ArrayList<Object> list = new ArrayList<>();
            if (selectedDistrict.getDisttId().equalsIgnoreCase("-1")) {
                // type_id is a comma list, and wrapping it in commas matches whole ids only; for
                // typeId "1", ",1,2," matches "%,1,%" but ",12," does not.
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ?", "%," + typeId() + ",%"));
            } else {
                // A real district narrows the same match to rows whose district_id equals the
                // selected id.
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ? and district_id=?", "%," + typeId() + ",%", selectedDistrict.getDisttId()));
            }
            // This is written on the worker thread; the UI reads it only in onPostExecute, after
            // the task finishes.
            entries = list;
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            hideProgress();
            districtText().setText(selectedDistrict.getDistrictName());
            // An empty result hides the list layout and shows the no-data view before showEntries
            // runs.
            showEmptyState(entries.size() == 0);
            showEntries();
        }
    }

    public void showDistrictPicker() {
        if (districtDialog == null) {
            ListView districtListView = new ListView(this);
            // The adapter works on the same districts list object; a pick sets the district, shows
            // its name at once and fetches again before the dialog closes.
            districtListView.setAdapter(new DistrictListAdapter(this, districts, index -> {
                selectedDistrict = (Districts) districts.get(index);
                districtText().setText(selectedDistrict.getDistrictName());
                new FetchTask().execute();
                districtDialog.dismiss();
            }));
            districtDialog = new MaterialDialog.Builder(this).title("Select District").customView(districtListView, false).build();
        }
        districtDialog.show();
    }

    @Override
    public void onIndexSelected(int index) {
        // Indexes past the current entries are ignored; for example, index 5 with 3 entries opens
        // nothing.
        if (entries != null && entries.size() > index) {
            showServiceDetails((HotelRestaurant) entries.get(index));
        }
    }

    public final void showEmptyState(boolean isEmpty) {
        listLayout().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noDataView().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(messageView(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super handles the parent's request codes first; a result with code 1001 then stores
        // false under the "click" preference.
        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(this, false, "click");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_district) {
            showDistrictPicker();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The shared home menu is used with its search item hidden.
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_home) {
            // Every item still goes on to super, the home item included.
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
