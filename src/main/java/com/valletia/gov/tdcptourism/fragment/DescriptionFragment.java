/*
 * Shows a site's brief description: visitor satisfaction figures, history and importance as HTML,
 * the straight-line distance from the user, a directions button and administrative location
 * fields. SiteDetail comes from the "site_detail" argument in onActivityCreated, after
 * onCreateView has inflated the layout. The site's coordinates are read as a "lat,lng" string and
 * paired with the current location held by SiteDetailActivity, so this fragment must be hosted by
 * that activity. When either is missing, the distance reads "N/A" and the button shows a snackbar
 * or is disabled.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.core.util.AppUtil;
import app.databinding.DescriptionBinding;

import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DescriptionFragment extends Fragment {

    public DescriptionBinding binding;
    public View rootView;

    public SiteDetail siteDetail;

    public DescriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            siteDetail = (SiteDetail) bundle.getSerializable("site_detail");
        }
        populateDescription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_description, container, false);
            rootView = binding.getRoot();
        }

        return rootView;
    }

    public void populateDescription() {
        if (siteDetail != null && siteDetail.getBriefDescription() != null) {

            // Visitor feedback related texts populations
            binding.satisfiedText.setText(siteDetail.getBriefDescription().getVisitorFeedback().
                    getSatisfied().getPercentage() + "% (" + siteDetail.getBriefDescription().
                    getVisitorFeedback().getSatisfied().getPeople() + " people)");
            // Each line reads as, for example, a percentage of 80 and 40 people giving "80% (40
            // people)".
            binding.unsatisfiedText.setText(siteDetail.getBriefDescription().getVisitorFeedback().
                    getUnsatisfied().getPercentage() + "% (" + siteDetail.getBriefDescription().
                    getVisitorFeedback().getUnsatisfied().getPeople() + " people)");

            // tourist site history and importance text population
            binding.historyText.setText(Html.fromHtml(siteDetail.getBriefDescription().getHistory()));
            // Both texts are HTML, so they are parsed into styled text rather than shown with
            // their tags.
            binding.importanceText.setText(Html.fromHtml(siteDetail.getBriefDescription().getHistoricalNTouristicImportance()));

            // direction and distance to site related population
            String latlng = siteDetail.getBriefDescription().getDistance();
            // This value is split as latitude,longitude, for example "31.5, 74.3". Null or empty
            // disables the button and shows "N/A".
            if (latlng != null && !latlng.equalsIgnoreCase("")) {
                // More or fewer than one comma gives a length other than 2, which falls to the
                // snackbar branch.
                String coords[] = latlng.split(",");
                // The cast needs SiteDetailActivity as host. A null location means the user's
                // position is not yet known.
                final LatLng currentLocation = ((SiteDetailActivity) getActivity()).getCurrentLocation();
                if (coords.length == 2 && currentLocation != null) {
                    Location siteLocation = new Location("point A");
                    // trim removes spaces around the comma. A part that is not numeric throws
                    // NumberFormatException here.
                    siteLocation.setLatitude(Double.parseDouble(coords[0].trim()));
                    siteLocation.setLongitude(Double.parseDouble(coords[1].trim()));
                    Location userLocation = new Location("point B");
                    userLocation.setLatitude(currentLocation.latitude);
                    userLocation.setLongitude(currentLocation.longitude);
                    // distanceTo gives metres as a float, so 12345.6 m becomes 12.3456 km.
                    double distanceKM = siteLocation.distanceTo(userLocation) / 1000.0F;
                    // HALF_UP to two places turns 12.3456 into 12.35. doubleValue drops trailing
                    // zeros, so 12.50 shows as "12.5 Km".
                    binding.distanceText.setText(new BigDecimal(distanceKM).setScale(2, RoundingMode.HALF_UP).doubleValue() + " Km");
                    binding.directionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The coordinates are parsed again on each click from the captured
                            // array. The route runs from the user's position to the site.
                            AppUtil.openDirections(getActivity(), currentLocation.latitude, currentLocation.longitude,
                                    Double.parseDouble(coords[0].trim()), Double.parseDouble(coords[1].trim()));
                        }
                    });
                } else {
                    binding.directionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reached when the coordinate string is malformed or the user's
                            // location is unknown.
                            AppUtil.showSnackbar(binding.rootLayout, "no location found against site");
                        }
                    });
                    binding.distanceText.setText("N/A");
                }
            } else {
                // With no coordinates at all, the button is disabled instead of given a listener.
                binding.directionsButton.setEnabled(false);
                binding.distanceText.setText("N/A");
            }

            // site about related population
            if (siteDetail.getBriefDescription().getAbout() != null) {
                // Set only when the about block exists; otherwise these views keep their layout
                // text.
                binding.divisionText.setText(siteDetail.getBriefDescription().getAbout().getDivision());
                binding.districtText.setText(siteDetail.getBriefDescription().getAbout().getDistrict());
                binding.tehsilText.setText(siteDetail.getBriefDescription().getAbout().getTehsil());
                binding.categoryText.setText(siteDetail.getBriefDescription().getAbout().getCategory());
            }
        }
    }
}
