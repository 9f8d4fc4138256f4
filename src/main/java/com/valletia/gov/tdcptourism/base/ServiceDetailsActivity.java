/*
 * Builds a full-screen dialog for one HotelRestaurant entry, sets its title and visible rows by
 * type id, then wires the phone, e-mail and direction taps. Subclasses supply messageView for
 * snackbars and call showServiceDetails from their lists. The two launch flags are shared between
 * the dialog's tap handlers and onActivityResult: a tap sets a flag, and only a later result with
 * request code 1003 (e-mail) or 1004 (call) clears it, so until then each action starts at most
 * once.
 */
package com.valletia.gov.tdcptourism.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.LatLng;
import com.smarteist.autoimageslider.SliderView;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import app.core.util.AppUtil;
import app.ui.adapter.UrlSliderAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screens that list services (the nearby map and list, the hotel and restaurant lists): a
 * service's details dialog, with its dial and e-mail guards, which the results of those screens
 * clear.
 */
public abstract class ServiceDetailsActivity extends TDCPActivity {

    /**
     * The first e-mail tap sets this, and later taps in any dialog of this activity are then
     * ignored, because the flag lives on the activity and not on the dialog.
     */
    public boolean emailLaunched = false;

    /**
     * The same guard for the phone row, shared by every dialog this activity opens.
     */
    public boolean callLaunched = false;

    /** The view that the dialog's messages are shown on. */
    public abstract View messageView();

    public void showServiceDetails(HotelRestaurant site) {
        // A new dialog is built on each call; the second background call below replaces the
        // transparent drawable set just before it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);
        Window window = dialog.getWindow();
        // getWindow can return null, so the background is set only when a window exists.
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
        TextView phone = (TextView) dialog.findViewById(R.id.tv_phone_no);
        TextView email = (TextView) dialog.findViewById(R.id.tv_email);

        SliderView imageSlider = (SliderView) dialog.findViewById(R.id.imageSlider);

        // With a null site nothing below runs: the dialog shows the layout's default texts, and
        // only the close button works.
        if (site != null) {
            // Type "2" only changes the title; "3" hides directions, slider and address; "4" hides
            // the classification row; any other id, such as "1", keeps the layout's own title and
            // rows.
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
            // A missing or empty contact shows Not Available and sets no listener, so that row
            // does nothing when tapped.
            if (site.getContact() != null && !site.getContact().equalsIgnoreCase("")) {
                phone.setText(site.getContact());
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!callLaunched) {
                            callLaunched = true;
                            // The number is trimmed before dialing, so " 123 " is dialed as "123".
                            AppUtil.dialPhone(ServiceDetailsActivity.this, site.getContact().trim());
                        }
                    }
                });
            } else {
                phone.setText("Not Available");
            }

            // Tour guides reuse the classification text for their languages and hide its label;
            // for example, languages "English, Urdu" shows "Languages: English, Urdu".
            if (site.getTypeId().equalsIgnoreCase("3")) {
                TextView classiTagTV = (TextView) dialog.findViewById(R.id.tv_classification_label);
                classiTagTV.setVisibility(View.GONE);
                String languages = "Languages: Not Available";
                if (site.getLanguages() != null && !site.getLanguages().equalsIgnoreCase("")) {
                    languages = "Languages: " + site.getLanguages();
                }
                classification.setText(languages);
            } else {
                TextView classiTagTV = (TextView) dialog.findViewById(R.id.tv_classification_label);
                classiTagTV.setVisibility(View.VISIBLE);
                if (site.getClassification() != null && !site.getClassification().equalsIgnoreCase("")) {
                    classification.setText(site.getClassification());
                } else {
                    classification.setText("Not Available");
                }
            }

            if (site.getEmail() != null && !site.getEmail().equalsIgnoreCase("")) {
                email.setText(site.getEmail());
                email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!emailLaunched) {
                            emailLaunched = true;
                            AppUtil.sendEmail(ServiceDetailsActivity.this, new String[]{site.getEmail()}, "TDCP - v2.2.2");
                        }
                    }
                });
            } else {
                email.setText("Not Available");
            }

            // This check runs for every type id, after the type branch above, so the visibility it
            // sets on the slider is the one that holds.
            if (site.getPictures1() == null || site.getPictures1().equalsIgnoreCase("")) {
                sliderCV.setVisibility(View.GONE);
            } else {
                sliderCV.setVisibility(View.VISIBLE);

                // split drops trailing empty strings, so "a.jpg,b.jpg," gives two slides; entries
                // are not trimmed, so "a.jpg, b.jpg" passes " b.jpg" with its leading space.
                String[] pictures = site.getPictures1().split(",");
                if (pictures != null && pictures.length > 0) {
                    ArrayList<String> picList = new ArrayList<>(Arrays.asList(pictures));
                    // The adapter receives a copy of the URL list as well as the list itself.
                    imageSlider.setSliderAdapter(new UrlSliderAdapter(new ArrayList<>(picList), this, picList));
                    imageSlider.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
                    imageSlider.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
                    // Slides advance on their own every 5 seconds.
                    imageSlider.setScrollTimeInSec(5);
                    imageSlider.startAutoCycle();
                }
            }

            // A location is "lat,lng"; for example, "31.5, 74.3" splits into two parts that are
            // trimmed and parsed only when the arrow is tapped. The device origin is read once,
            // here, so later moves are not reflected.
            String location = site.getLocations();
            if (location != null && !location.equalsIgnoreCase("")) {
                String[] latLng = location.split(",");
                final LatLng origin = getCurrentLocation();
                // Without exactly two parts or without a current location, the arrow stays visible
                // but only shows a snackbar.
                if (latLng.length == 2 && origin != null) {
                    directionIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtil.openDirections(ServiceDetailsActivity.this, origin.latitude, origin.longitude,
                                    Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
                        }
                    });
                } else {
                    directionIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtil.showSnackbar(messageView(), "No location found");
                        }
                    });
                }
            } else {
                // An empty location removes the arrow entirely.
                directionIV.setVisibility(View.GONE);
            }

        }

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Showing a dialog for an activity that is finishing would fail on its closing window, so
        // the dialog is not shown then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two ifs are independent: each code resets only its own flag, and any other code
        // leaves both as they are.
        if (requestCode == 1003) {
            emailLaunched = false;
        }
        if (requestCode == 1004) {
            callLaunched = false;
        }
    }
}
