/*
 * Fills the edit-profile activity's countryRecords and countryItems fields from all stored
 * CountriesTable rows, turning each row's id and name into a picker item. onStart shows a
 * presenter progress dialog that onFinish dismisses when one exists.
 */
package app.core.watcher;

import app.picker.PickerItem;
import app.callback.TaskCallbacks;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.EditProfileActivity;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;

import java.util.ArrayList;

public class CountryLoader implements TaskCallbacks {

    public final EditProfileActivity activity;

    public CountryLoader(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.presenter.showProgress("Getting countries...", 100);
    }

    @Override
    public void onFinish() {
        if (activity.presenter.progressDialog != null)
            activity.presenter.progressDialog.dismiss();
    }

    @Override
    public void runInBackground() {
        activity.countryRecords = new ArrayList<>(SugarRecord.listAll(CountriesTable.class));
        activity.countryItems = new ArrayList<>();
        for (int idx = 0; idx < activity.countryRecords.size(); idx++) {
            // Item i mirrors record i because both lists are built fresh here; an id string that
            // is not a plain integer makes parseInt throw.
            activity.countryItems.add(new PickerItem(Integer.parseInt(activity.countryRecords.get(idx).getCountryId()), activity.countryRecords.get(idx).getCountryName()));
        }
    }
}
