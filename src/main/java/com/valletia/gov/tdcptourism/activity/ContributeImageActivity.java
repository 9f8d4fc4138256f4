/*
 * Collects a district, a site within that district and one picture, then uploads them as a
 * contribution through ContributionPresenter. Every click goes through onClick, which opens the
 * district and site pickers, starts the image picker, clears the picture, or checks the form and
 * submits it. The chosen district and site are stored on the presenter, and the picture is kept in
 * pictures, so the submit branch reads whatever the pickers and onImageChosen left there. A
 * district has to be picked before a site, because the site query filters on the district's id.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;

import app.core.presenter.ContributionPresenter;
import app.core.util.AppConstants;
import app.core.util.AppUtil;
import app.databinding.AddSiteBinding;
import app.core.util.ImagePicker;
import app.tourism.dialog.DistrictPickerDialog;
import app.tourism.dialog.SitePickerDialog;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends one picture of a site, chosen by district and then site, as a contribution.
 */
public class ContributeImageActivity extends TDCPActivity implements ContributionPresenter.ContributionCallback,
        ImagePicker.Callback, View.OnClickListener {

    public AddSiteBinding binding;
    public ContributionPresenter presenter;
    /**
     * Holds at most one file: onImageChosen clears it before adding, and the close icon empties
     * it.
     */
    public ArrayList<File> pictures = new ArrayList<>();
    public ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_image);
        presenter = new ContributionPresenter(this);
        // Setting the callback routes the upload's outcome to onSuccess or onError.
        presenter.callback = this;
        binding.setModel(presenter);
        binding.ivBack.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.rlDistrict.setOnClickListener(this);
        binding.rlSite.setOnClickListener(this);
        binding.tvAddPictures.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // The close icon stays hidden until a picture has been chosen.
        binding.ivClose.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        imagePicker = new ImagePicker(this, null, this, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera or gallery results that returned RESULT_OK reach the picker, so a cancelled
        // pick leaves pictures unchanged.
        if ((requestCode == ImagePicker.REQUEST_CAMERA || requestCode == ImagePicker.REQUEST_GALLERY) && resultCode == RESULT_OK) {
            imagePicker.handleResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_district:
                // Offers every stored district.
                new DistrictPickerDialog(this, 0, new ArrayList<>(SugarRecord.listAll(Districts.class)), item -> {
                    // A new district clears the site chosen for the old one.
                    presenter.districts = (Districts) item;
                    presenter.sitesFound = null;
                    binding.tvDistrict.setText(presenter.districts.getDistrictName());
                    // Restores the site placeholder, matching the cleared sitesFound.
                    binding.tvSite.setText("Select Site");
                }).dialog.show();
                break;
            case R.id.rl_site:
                // Without a district the site query has no id to filter on, so the user is asked
                // to pick one first.
                if (presenter.districts == null) {
                    showMessage("Please select a district");
                } else {
                    // Offers only the stored sites whose site_district_id equals the chosen
                    // district's id, so a district with no stored sites gives an empty picker.
                    new SitePickerDialog(this, 0, new ArrayList<>(SugarRecord.find(SitesFound.class, "site_district_id=?",
                            presenter.districts.getDisttId())), item -> {
                        presenter.sitesFound = (SitesFound) item;
                        binding.tvSite.setText(presenter.sitesFound.getNameOfSite());
                    }).dialog.show();
                }
                break;
            case R.id.tv_add_pictures:
                imagePicker.methodRequiresPermission();
                break;
            case R.id.iv_close:
                // Returns the preview to the state onCreate leaves it in: no file, no image, and
                // the no-image text showing.
                pictures.clear();
                binding.ivImage.setImageDrawable(null);
                binding.tvNoImage.setVisibility(View.VISIBLE);
                binding.ivClose.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                // The checks run in the order district, site, picture, and only the first missing
                // one is reported.
                if (presenter.districts == null) {
                    showMessage("Please select a district");
                } else if (presenter.sitesFound == null) {
                    showMessage("Please select a site");
                } else if (pictures.size() == 0) {
                    showMessage("Please add a picture");
                } else {
                    // A fresh map on each submit keeps parts from an earlier attempt out of this
                    // request.
                    presenter.parts = new HashMap<>();
                    presenter.parts.put("version_code", AppUtil.toRequestBody(AppConstants.VERSION_CODE));
                    presenter.parts.put("request_key", AppUtil.toRequestBody(AppConstants.REQUEST_KEY));
                    Profile profile = SugarRecord.last(Profile.class);
                    // member_id and sn_id are added only when a Profile or Social row is stored;
                    // otherwise the request goes without them.
                    if (profile != null) {
                        presenter.parts.put("member_id", AppUtil.toRequestBody(profile.getMemberId()));
                    }
                    Social social = SugarRecord.last(Social.class);
                    if (social != null) {
                        presenter.parts.put("sn_id", AppUtil.toRequestBody(social.getSnProfileId()));
                    }
                    presenter.parts.put("site_id", AppUtil.toRequestBody(presenter.sitesFound.getVisitingSiteId()));
                    presenter.showProgress("Contributing image...", 100);
                    // The upload task is an inner class of the presenter and is handed the
                    // one-file pictures list.
                    presenter.new ContributionUploadTask(pictures).execute();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onImageChosen(String filePath, int requestCode, Uri uri) {
        // A null path is ignored, so the earlier picture and its preview stay.
        if (filePath != null) {
            // One picture is sent, so a new choice replaces the earlier one.
            pictures.clear();
            pictures.add(new File(filePath));
            // The preview is loaded scaled, while the full file is what gets uploaded.
            binding.ivImage.setImageBitmap(AppUtil.loadScaledBitmap(filePath));
            binding.tvNoImage.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        showSuccessDialog(response.getMessage());
    }

    @Override
    public void onError(ServerResponse response) {
        showMessage(response.getMessage());
    }

    @Override
    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.rlRoot, message);
    }
}
