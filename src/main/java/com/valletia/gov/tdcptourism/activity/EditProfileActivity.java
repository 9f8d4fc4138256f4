/*
 * Fills the profile form from the last stored Profile, loads the country list in the background,
 * and sends the update through ProfilePresenter. Country choices, both the stored one in onCreate
 * and one picked from the dialog, go through CountrySelectListener. The activity itself never
 * assigns countryItems or selectedCountry here. They are read when the dialog opens and when the
 * update is sent.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.core.presenter.ProfilePresenter;
import app.core.util.AppUtil;
import app.core.util.FormatTextWatcher;
import app.core.watcher.CountryLoader;
import app.core.watcher.CountrySelectListener;
import app.databinding.ProfileBinding;
import app.picker.PickerItem;
import app.task.CallbackTask;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the member's profile, country included, pre-filled from the last stored Profile; the
 * update is sent as request code 10004. Opened by the profile update prompt with
 * "is_profile_complete", it closes once the update succeeds.
 */
public class EditProfileActivity extends TDCPActivity implements ProfilePresenter.ResultCallback, View.OnClickListener {

    public ProfileBinding binding;
    public ProfilePresenter presenter;
    public ArrayList<CountriesTable> countryRecords = new ArrayList<>();
    public ArrayList<PickerItem> countryItems = new ArrayList<>();
    public CountriesTable selectedCountry;
    public String memberId;
    public boolean isProfileComplete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        // Defaults to false, so a normal visit stays open after a successful update.
        isProfileComplete = getIntent().getBooleanExtra("is_profile_complete", false);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_edit_profile);
        presenter = new ProfilePresenter(this);
        presenter.setListener(this);
        binding.setModel(presenter);

        Profile profile = SugarRecord.last(Profile.class);
        if (profile != null) {
            // memberId stays null when no Profile is stored, and that null is what setModel
            // receives.
            memberId = profile.getMemberId();
            // The stored country is applied first, since selecting a country clears the phone.
            if (profile.getCountry() != null) {
                // An id that matches no stored country leaves the country unset.
                List<CountriesTable> countries = SugarRecord.find(CountriesTable.class, "country_id=?", profile.getCountry());
                if (!countries.isEmpty()) {
                    // Selects the stored country as position 0, with a PickerItem built from the
                    // record's id, parsed as an int, and its name.
                    new CountrySelectListener(this).onCountrySelected(0, new PickerItem(Integer.parseInt(countries.get(0).getCountryId()), countries.get(0).getCountryName()));
                }
            }
            binding.etName.setText(profile.getFullname());
            binding.etPhone.setText(profile.getPhoneNo());
            binding.etCnic.setText(profile.getCnic());
            binding.etPassport.setText(profile.getPassport());
            binding.etEmail.setText(profile.getEmailUsername());
        }

        // The watcher is attached after the CNIC text is set, so the pre-filled value is not
        // passed through it.
        binding.etCnic.addTextChangedListener(new FormatTextWatcher(binding.etCnic));
        presenter.setModel(binding, memberId);
        binding.rlCountry.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);
        // The dialog in onClick lists countryItems as it stands when tapped.
        new CallbackTask(new CountryLoader(this)).execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_country) {
            // The names are kept in the same order as countryItems, so the dialog's position
            // indexes straight into it.
            List<String> names = new ArrayList<>();
            for (PickerItem item : countryItems) {
                names.add(item.name);
            }
            new MaterialDialog.Builder(this)
                    .title("Select Country")
                    .items(names)
                    .itemsCallback((dialog, itemView, position, text) ->
                            new CountrySelectListener(this).onCountrySelected(position, countryItems.get(position)))
                    .show();
        } else if (v.getId() == R.id.tv_update) {
            onEditClick();
        }
    }

    /**
     * EditProfileFragment's form, with the passport and the country besides.
     */
    @Override
    public void onEditClick() {
        Map<String, String> extra = new HashMap<>();
        extra.put("passport", binding.etPassport.getText().toString());
        // country_id is sent only once a country has been selected; passport is always sent, even
        // when empty.
        if (selectedCountry != null) {
            extra.put("country_id", selectedCountry.getCountryId());
        }
        presenter.submitProfile(extra);
    }

    @Override
    public void onSuccess(ServerResponse result) {
        showMessage(result.getMessage());
        // Closes only for the profile-completion flow; otherwise the message is shown and the form
        // stays.
        if (isProfileComplete) {
            finish();
        }
    }

    @Override
    public void onError(ServerResponse error) {
        showMessage(error.getMessage());
    }

    @Override
    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.rlRoot, message);
    }
}
