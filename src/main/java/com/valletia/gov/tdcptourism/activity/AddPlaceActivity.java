/*
 * Lets the user suggest a new place by entering a name, a description, a coordinate (typed or
 * tapped on a map) and pictures, then uploads them as a multipart request. initViews inflates the
 * layout and wires a SuggestedPlacePresenter to the binding and to this activity as its callback.
 * Map taps go through onMapReady and updateMap into selectedLatLng and the coordinate field.
 * Picker results go through onActivityResult into onImageChosen, which grows the pictures list and
 * the slider. The add click validates the fields, fills presenter.parts and starts the presenter's
 * upload task, whose outcome returns through onSuccess or onError.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.adapter.FileSliderAdapter;
import app.databinding.ImageGalleryBinding;
import app.core.presenter.SuggestedPlacePresenter;
import app.core.util.AppConstants;
import app.core.util.AppUtil;
import app.core.util.ImagePicker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AddPlaceActivity extends TDCPActivity implements SuggestedPlacePresenter.SuggestedPlaceCallback,
		ImagePicker.Callback, OnMapReadyCallback, View.OnClickListener {

	public ImageGalleryBinding binding;
	public SuggestedPlacePresenter presenter;

	public GoogleMap map = null;
	/**
	 * Point currently marked on the map; it is set from the current location once the map is ready
	 * and replaced on every tap.
	 */
	public LatLng selectedLatLng = null;
	/**
	 * Chosen image files in the order picked; the add handler refuses to upload while this is
	 * empty.
	 */
	public ArrayList<File> pictures = new ArrayList<>();
	public ImagePicker imagePicker;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful camera or gallery results are forwarded to the picker; cancelled results
		// and other request codes are ignored.
		if (requestCode == ImagePicker.REQUEST_CAMERA && resultCode == RESULT_OK) {
			if (imagePicker == null) {
				return;
			}
			imagePicker.handleResult(this, requestCode, resultCode, data);
		} else if (requestCode == ImagePicker.REQUEST_GALLERY && resultCode == RESULT_OK) {
			if (imagePicker == null) {
				return;
			}
			imagePicker.handleResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.initActivity(savedInstanceState, this);
		// Must run before initMap, because the map fragment is looked up in the layout that
		// initViews inflates.
		initViews();
		// The map is requested only once; its callback arrives asynchronously in onMapReady, so map
		// stays null until then.
		if (map == null) {
			initMap();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppUtil.hideKeyboardForView(this, binding.etThird);
		AppUtil.hideKeyboardForView(this, binding.etFirst);
		AppUtil.hideKeyboardForView(this, binding.etSecond);
	}

	public void initMap() {
		// The cast relies on the layout declaring a SupportMapFragment with id map.
		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		fragment.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;

		this.map.getUiSettings().setMapToolbarEnabled(false);

		// Only this initial placement moves the camera; taps pass false, so the view stays where
		// the user left it.
		moveToCurrentLocation();
		this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng location) {
				selectedLatLng = location;
				updateMap(false);
			}
		});
	}

	public void moveToCurrentLocation() {
		if (map != null) {
			// If getCurrentLocation returns null, updateMap does nothing, leaving the map blank
			// and the coordinate field untouched.
			selectedLatLng = getCurrentLocation();
			updateMap(true);
		} else {
			showMessage("Map is not ready and displayed yet!");
		}
	}

	public void updateMap(boolean moveMap) {
		if (selectedLatLng != null) {
			// Clearing first keeps exactly one marker on the map.
			map.clear();

			MarkerOptions opts = new MarkerOptions();
			opts.position(selectedLatLng);

			map.addMarker(opts);
			// Writes the point as "latitude - longitude", the format the add handler later splits
			// on a "-" after a digit to validate, so a minus sign stays with its number.
			binding.etSecond.setText(selectedLatLng.latitude + " - " + selectedLatLng.longitude);

			if (selectedLatLng != null && moveMap) {
				// Zoom 10 frames the point at roughly city scale.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 10f));
			}
		}
	}

	public void pickImages() {
		// The picker reports the chosen image through onActivityResult and then onImageChosen.
		imagePicker.methodRequiresPermission();
	}

	@Override
	public void showMessage(String msg) {
		AppUtil.showSnackbar(binding.rlRoot, msg);
	}

	@Override
	public void onImageChosen(String tag, int requestCode, Uri imageUri) {
		if (tag != null) {
			// The tag is used as the image's file path.
			File file = new File(tag);

			if (pictures == null) {
				pictures = new ArrayList<File>();
			}

			// File equality compares paths, so picking the same file twice adds it once.
			if (!pictures.contains(file)) {
				pictures.add(file);
			}
			if (pictures != null && pictures.size() > 0) {
				// The adapter gets its own copy of the list, so later additions rebuild the slider
				// rather than mutate its data.
				binding.sliderImages.setSliderAdapter(new FileSliderAdapter(new ArrayList<>(pictures), this));
				binding.sliderImages.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
				binding.sliderImages.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
				binding.sliderImages.setScrollTimeInSec(5);// set scroll delay in seconds :
				binding.sliderImages.startAutoCycle();
				binding.tvLabel.setVisibility(View.GONE);
			} else {
				binding.tvLabel.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onError(ServerResponse response) {
		showMessage(response.getMessage());
	}

	@Override
	public void onSuccess(ServerResponse response) {
		showSuccessDialog(response.getMessage());
	}

	public void initViews() {

		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_place);
		// The presenter keeps both the binding and this callback, so the click handler and the
		// upload task read fields and report messages through it.
		presenter = new SuggestedPlacePresenter(this);
		presenter.callback = this;
		presenter.suggestedPlace = binding;

		binding.setModel(presenter);
		binding.tvSubtitle.setOnClickListener(this);
		binding.tvHeader.setOnClickListener(this);
		binding.ivAdd.setOnClickListener(this);

		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		imagePicker = new ImagePicker(this, null, this, 2);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;

		case R.id.tv_add:
			// Checks run in order: name present, coordinate present, coordinate splits into
			// exactly two parts; the first failure is reported and stops the add.
			if (presenter.suggestedPlace.etThird.getText().toString().trim().length() == 0) {
				presenter.callback.showMessage("Please enter a place name");
			} else if (presenter.suggestedPlace.etSecond.getText().toString().trim().length() == 0) {
				presenter.callback.showMessage("Please enter or select latitude/longitude");
			} else if (presenter.suggestedPlace.etSecond.getText().toString().split("(?<=\\d)\\s*-").length != 2) {
				presenter.callback.showMessage("Please enter valid latitude/longitude");
			} else {
				AppUtil.hideKeyboardForView(presenter.context, presenter.suggestedPlace.etThird);
				AppUtil.hideKeyboardForView(presenter.context, presenter.suggestedPlace.etFirst);
				AppUtil.hideKeyboardForView(presenter.context, presenter.suggestedPlace.etSecond);
				if (pictures != null && pictures.size() != 0) {
					// build the multipart fields sent along with the pictures
					presenter.parts = new HashMap<>();
					presenter.parts.put("version_code", AppUtil.toRequestBody(AppConstants.VERSION_CODE));
					presenter.parts.put("request_key", AppUtil.toRequestBody(AppConstants.REQUEST_KEY));
					// The last stored Profile and Social rows supply the member and social ids;
					// either field is left out when no row exists.
					Profile profile = SugarRecord.last(Profile.class);
					if (profile != null) {
						presenter.parts.put("member_id", AppUtil.toRequestBody(profile.getMemberId()));
					}
					Social social = SugarRecord.last(Social.class);
					if (social != null) {
						presenter.parts.put("sn_id", AppUtil.toRequestBody(social.getSnProfileId()));
					}
					presenter.parts.put("place_name", AppUtil.toRequestBody(presenter.suggestedPlace.etThird.getText().toString().trim()));
					// The coordinate text is sent as typed, without parsing it into numbers.
					presenter.parts.put("latitude_longitude", AppUtil.toRequestBody(presenter.suggestedPlace.etSecond.getText().toString().trim()));
					presenter.parts.put("description", AppUtil.toRequestBody(presenter.suggestedPlace.etFirst.getText().toString().trim()));
					if (presenter.progressDialog == null) {
						presenter.progressDialog = new ProgressDialog(presenter.context);
					}
					presenter.progressDialog.setMessage("Adding suggested place...");
					presenter.progressDialog.setIndeterminate(false);
					presenter.progressDialog.setMax(100);
					presenter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					presenter.progressDialog.setCancelable(false);
					// The cast assumes the presenter's context is this activity; the dialog is
					// skipped while the activity is finishing.
					if (!((AddPlaceActivity) presenter.context).isFinishing()) {
						presenter.progressDialog.show();
					}
					// The upload task receives the pictures list itself, not a copy.
					presenter.new SuggestedPlaceUploadTask(pictures).execute();
				} else {
					presenter.callback.showMessage("Please add pictures");
				}
			}
			break;
		case R.id.tv_add_pictures:
			// The limit is checked before each pick, so picking stops once five files are held.
			if (pictures.size() < 5) {
				pickImages();
			} else {
				showMessage("only 5 images allowed.");
			}
			break;
		default:
			break;
		}
	}
}
