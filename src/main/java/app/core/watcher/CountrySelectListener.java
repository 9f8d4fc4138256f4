/*
 * Applies a country chosen in the picker to the edit-profile form: it stores the country as the
 * activity's selectedCountry, shows its name, clears the phone field and hides the keyboard, then
 * switches the phone length limit and which id field is visible.
 */
package app.core.watcher;

import android.text.InputFilter;
import android.view.View;

import app.picker.OnItemPickListener;
import app.picker.PickerItem;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.activity.EditProfileActivity;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;

public class CountrySelectListener implements OnItemPickListener {

    public final EditProfileActivity activity;

    public CountrySelectListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(int idx, PickerItem item) {

        activity.selectedCountry = new CountriesTable();
        activity.selectedCountry.setCountryId(item.id + "");
        activity.selectedCountry.setCountryName(item.name);

        activity.binding.tvCountry.setText(activity.selectedCountry.getCountryName());
        // The phone field is cleared because a new length filter only limits later edits, not text
        // already present.
        activity.binding.etPhone.setText("");
        AppUtil.hideKeyboard(activity);

        // Country id "178" gets an 11-character phone limit and the etCnic field; any other id
        // gets 20 characters and etPassport.
        if (activity.selectedCountry.getCountryId().equalsIgnoreCase("178")) {
            activity.binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            activity.binding.etCnic.setVisibility(View.VISIBLE);
            activity.binding.etPassport.setVisibility(View.GONE);
        } else {
            activity.binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            activity.binding.etCnic.setVisibility(View.GONE);
            activity.binding.etPassport.setVisibility(View.VISIBLE);
        }
    }
}
