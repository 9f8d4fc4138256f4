package com.valletia.gov.tdcptourism.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.smarteist.autoimageslider.SliderView;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import app.callback.IntListener;
import app.core.presenter.SitesHandler;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.databinding.CityListBinding;
import app.ui.adapter.DistrictListAdapter;
import app.ui.adapter.HotelAdapter;
import app.ui.adapter.UrlSliderAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the stored hotels (HotelRestaurant rows whose comma-separated type_id holds 1), filtered
 * by a district picked from a dialog ("All Districts" or one that has hotels); a row opens the
 * hotel's details.
 */
public class HotelListActivity extends TDCPActivity implements SitesHandler.SitesListener, IntListener, View.OnClickListener {

    public CityListBinding binding;
    public SitesHandler presenter;
    public HotelAdapter adapter;
    public ArrayList<Object> hotels = new ArrayList<>();
    // Element 0 is the "All Districts" entry with id -1.
    public ArrayList<Object> districts = new ArrayList<>();
    public Districts selectedDistrict = null;
    public MaterialDialog districtDialog = null;
    public boolean emailClickPending = false;
    public boolean callClickPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotels);
        presenter = new SitesHandler(this);
        presenter.listener = this;
        binding.setViewModel(presenter);
        binding.cityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rlDistrict.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        PreferenceUtil.putBoolean(this, false, "click");
        new FetchHotelsTask().execute();
    }

    public class FetchHotelsTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            presenter.showProgress("Getting hotels...", 100);
        }

        @Override
        public String doInBackground(String... strings) {
            if (districts.size() == 0) {
                districts.addAll(SugarRecord.find(Districts.class, "total_hotels!=?", "0"));
                Districts allDistricts = new Districts();
                allDistricts.setDisttId("-1");
                allDistricts.setDistrictName("All Districts");
                selectedDistrict = allDistricts;
                districts.add(0, allDistricts);
            }
            ArrayList<Object> list = new ArrayList<>();
            if (selectedDistrict.getDisttId().equalsIgnoreCase("-1")) {
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ?", "%,1,%"));
            } else {
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ? and district_id=?", "%,1,%", selectedDistrict.getDisttId()));
            }
            hotels = list;
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            presenter.hideProgress();
            binding.tvDistrict.setText(selectedDistrict.getDistrictName());
            showEmptyState(hotels.size() == 0);
            adapter = new HotelAdapter(hotels, HotelListActivity.this, HotelListActivity.this);
            binding.cityList.setAdapter(adapter);
        }
    }

    public void showDistrictPicker() {
        if (districtDialog == null) {
            ListView districtListView = new ListView(this);
            districtListView.setAdapter(new DistrictListAdapter(this, districts, index -> {
                selectedDistrict = (Districts) districts.get(index);
                binding.tvDistrict.setText(selectedDistrict.getDistrictName());
                new FetchHotelsTask().execute();
                districtDialog.dismiss();
            }));
            districtDialog = new MaterialDialog.Builder(this).title("Select District").customView(districtListView, false).build();
        }
        districtDialog.show();
    }

    @Override
    public void onIndexSelected(int index) {
        if (hotels != null && hotels.size() > index) {
            showHotelDialog((HotelRestaurant) hotels.get(index));
        }
    }

    public void showHotelDialog(final HotelRestaurant hotel) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }
        ImageView ivDirection = dialog.findViewById(R.id.iv_direction);
        CardView cvSlider = dialog.findViewById(R.id.cv_slider);
        TextView tvContact = dialog.findViewById(R.id.tv_phone_no);
        TextView tvEmail = dialog.findViewById(R.id.tv_email);
        SliderView sliderView = dialog.findViewById(R.id.imageSlider);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText("hotel details");
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(hotel.getHotelName());
        ((TextView) dialog.findViewById(R.id.tv_address)).setText(hotel.getAddress());
        ((TextView) dialog.findViewById(R.id.tv_classification)).setText(hotel.getClassification() != null
                && !hotel.getClassification().equalsIgnoreCase("") ? hotel.getClassification() : "Not Available");

        if (hotel.getContact() != null && !hotel.getContact().equalsIgnoreCase("")) {
            tvContact.setText(hotel.getContact());
            tvContact.setOnClickListener(view -> {
                // Cleared in onActivityResult for request code 1004.
                if (!callClickPending) {
                    callClickPending = true;
                    AppUtil.dialPhone(this, hotel.getContact().trim());
                }
            });
        } else {
            tvContact.setText("Not Available");
        }

        if (hotel.getEmail() != null && !hotel.getEmail().equalsIgnoreCase("")) {
            tvEmail.setText(hotel.getEmail());
            tvEmail.setOnClickListener(view -> {
                // Cleared in onActivityResult for request code 1003.
                if (!emailClickPending) {
                    emailClickPending = true;
                    AppUtil.sendEmail(this, new String[]{hotel.getEmail()}, "TDCP - v2.2.2");
                }
            });
        } else {
            tvEmail.setText("Not Available");
        }

        if (hotel.getPictures1() != null && !hotel.getPictures1().equalsIgnoreCase("")) {
            cvSlider.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<>(Arrays.asList(hotel.getPictures1().split(",")));
            sliderView.setSliderAdapter(new UrlSliderAdapter(new ArrayList<>(images), this, images));
            sliderView.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
            sliderView.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
            sliderView.setScrollTimeInSec(5);
            sliderView.startAutoCycle();
        } else {
            cvSlider.setVisibility(View.GONE);
        }

        String locations = hotel.getLocations();
        if (locations != null && !locations.equalsIgnoreCase("")) {
            final String[] coord = locations.split(",");
            final LatLng currentLocation = getCurrentLocation();
            if (coord.length == 2 && currentLocation != null) {
                ivDirection.setOnClickListener(view -> AppUtil.openDirections(this, currentLocation.latitude, currentLocation.longitude,
                        Double.parseDouble(coord[0].trim()), Double.parseDouble(coord[1].trim())));
            } else {
                ivDirection.setOnClickListener(view -> showSnackbar("No location found against hotel"));
            }
        } else {
            ivDirection.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public final void showEmptyState(boolean isEmpty) {
        binding.llData.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(binding.contentLayout, message);
    }

    @Override
    public void onSitesLoaded(ServerResponse response) {
        new FetchHotelsTask().execute();
    }

    @Override
    public void onError(ServerResponse response) {
        showSnackbar(response.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(this, false, "click");
        }
        if (requestCode == 1003) {
            emailClickPending = false;
        }
        if (requestCode == 1004) {
            callClickPending = false;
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
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
