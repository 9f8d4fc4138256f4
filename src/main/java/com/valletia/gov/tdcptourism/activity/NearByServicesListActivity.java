package com.valletia.gov.tdcptourism.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.smarteist.autoimageslider.SliderView;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.util.AppUtil;
import app.databinding.CountListBindingImpl;
import app.ui.adapter.NearbyOtherTypesAdapter;
import app.ui.adapter.UrlSliderAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The services NearByServicesActivity put on its map (extra "services"), grouped under the
 * selected service types (extra "types"); a service opens the same details dialog as the map.
 */
public class NearByServicesListActivity extends TDCPActivity implements View.OnClickListener {

    public CountListBindingImpl binding;
    public ArrayList<Object> services = new ArrayList<>();
    public ArrayList<Object> types = new ArrayList<>();
    public boolean emailLaunched = false;
    public boolean callLaunched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_services_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CustomTextView countText = findViewById(R.id.tv_count);
        findViewById(R.id.ic_close).setOnClickListener(this);
        ((CustomSwipeToRefresh) findViewById(R.id.swipe_refresh_layout)).setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (getIntent().getSerializableExtra("services") != null)
            services = (ArrayList<Object>) getIntent().getSerializableExtra("services");
        if (getIntent().getSerializableExtra("types") != null)
            types = (ArrayList<Object>) getIntent().getSerializableExtra("types");

        countText.setText("nearby services (" + services.size() + ")");
        recyclerView.setVisibility(services.size() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_no_data).setVisibility(services.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setAdapter(new NearbyOtherTypesAdapter(this, services, types));
    }

    /**
     * Shows the service's details as NearByServicesActivity does for a marker: restaurant, tour
     * guide (languages, no address, slider or directions) or travel advisory (no classification).
     */
    public void onServiceSelected(final HotelRestaurant site) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }

        ImageView closeIV = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView directionIV = (ImageView) dialog.findViewById(R.id.iv_direction);
        CardView sliderCV = (CardView) dialog.findViewById(R.id.cv_slider);
        TextView titleTV = (TextView) dialog.findViewById(R.id.tv_title);
        TextView nameTV = (TextView) dialog.findViewById(R.id.tv_name);
        TextView addressTV = (TextView) dialog.findViewById(R.id.tv_address);
        TextView classification = (TextView) dialog.findViewById(R.id.tv_classification);
        TextView classiTagTV = (TextView) dialog.findViewById(R.id.tv_classification_label);
        TextView phone = (TextView) dialog.findViewById(R.id.tv_phone_no);
        TextView email = (TextView) dialog.findViewById(R.id.tv_email);
        SliderView imageSlider = (SliderView) dialog.findViewById(R.id.imageSlider);

        if (site != null) {
            if (site.getTypeId().equalsIgnoreCase("2")) {
                titleTV.setText("restaurant details");
            } else if (site.getTypeId().equalsIgnoreCase("3")) {
                titleTV.setText("tour guide details");
                directionIV.setVisibility(View.GONE);
                sliderCV.setVisibility(View.GONE);
                addressTV.setVisibility(View.GONE);
            } else if (site.getTypeId().equalsIgnoreCase("4")) {
                titleTV.setText("travel advisory details");
                classification.setVisibility(View.GONE);
                dialog.findViewById(R.id.ll_classification).setVisibility(View.GONE);
            }

            nameTV.setText(site.getHotelName());
            addressTV.setText(site.getAddress());
            if (site.getContact() != null && !site.getContact().equalsIgnoreCase("")) {
                phone.setText(site.getContact());
                phone.setOnClickListener(v -> {
                    // Cleared in onActivityResult for request code 1004.
                    if (!callLaunched) {
                        callLaunched = true;
                        AppUtil.dialPhone(this, site.getContact().trim());
                    }
                });
            } else {
                phone.setText("Not Available");
            }

            if (site.getTypeId().equalsIgnoreCase("3")) {
                classiTagTV.setVisibility(View.GONE);
                classification.setText(site.getLanguages() != null && !site.getLanguages().equalsIgnoreCase("")
                        ? "Languages: " + site.getLanguages() : "Languages: Not Available");
            } else {
                classiTagTV.setVisibility(View.VISIBLE);
                classification.setText(site.getClassification() != null && !site.getClassification().equalsIgnoreCase("")
                        ? site.getClassification() : "Not Available");
            }

            if (site.getEmail() != null && !site.getEmail().equalsIgnoreCase("")) {
                email.setText(site.getEmail());
                email.setOnClickListener(v -> {
                    // Cleared in onActivityResult for request code 1003.
                    if (!emailLaunched) {
                        emailLaunched = true;
                        AppUtil.sendEmail(this, new String[]{site.getEmail()}, "TDCP - v2.2.2");
                    }
                });
            } else {
                email.setText("Not Available");
            }

            if (site.getPictures1() == null || site.getPictures1().equalsIgnoreCase("")) {
                sliderCV.setVisibility(View.GONE);
            } else {
                sliderCV.setVisibility(View.VISIBLE);
                ArrayList<String> picList = new ArrayList<>(Arrays.asList(site.getPictures1().split(",")));
                imageSlider.setSliderAdapter(new UrlSliderAdapter(new ArrayList<>(picList), this, picList));
                imageSlider.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
                imageSlider.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
                imageSlider.setScrollTimeInSec(5);
                imageSlider.startAutoCycle();
            }

            String location = site.getLocations();
            if (location != null && !location.equalsIgnoreCase("")) {
                final String[] latLng = location.split(",");
                final LatLng origin = getCurrentLocation();
                if (latLng.length == 2 && origin != null) {
                    directionIV.setOnClickListener(view -> AppUtil.openDirections(this, origin.latitude, origin.longitude,
                            Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
                } else {
                    directionIV.setOnClickListener(view -> AppUtil.showSnackbar(binding.llCount, "No location found"));
                }
            } else {
                directionIV.setVisibility(View.GONE);
            }
        }

        closeIV.setOnClickListener(view -> dialog.dismiss());
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            emailLaunched = false;
        }
        if (requestCode == 1004) {
            callLaunched = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ic_close) {
            finish();
        }
    }
}
