/*
 * Shows a tourism site's detail information: a SiteDetail arrives in the fragment arguments under
 * "site_detail" and fills two HTML text views, a list of distances to other cities, and three
 * bullet lists built from accessibility, services and utilities fields. onCreateView inflates the
 * data-binding layout once and caches it, and onActivityCreated then reads the argument and calls
 * populateViews, so the binding exists before any view is filled. Each bullet list keeps only
 * values that are non-null, non-empty and not "n/a" in any letter case, prefixes each with "• ",
 * joins them with newlines and shows "N/A" when no value is kept.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.WrappedListBaseBinding;

import app.ui.adapter.MainCitiesAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

import java.util.ArrayList;

/**
 * The fragment holds no state besides these public fields, and all views are written in one pass
 * by populateViews.
 */
public class InformationFragment extends Fragment {
    /**
     * Kept across onCreateView calls on the same instance, so a second call returns the existing
     * view tree instead of inflating a new one; rootView is that tree's root.
     */
    public WrappedListBaseBinding binding;
    public View rootView;
    /**
     * Stays null when the fragment has no arguments or the key is missing, and populateViews then
     * leaves every view as the layout defines it.
     */
    public SiteDetail siteDetail;

    /**
     * Runs after onCreateView has returned the view, which is why populateViews can use binding
     * here without a null check.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // The cast assumes whatever was stored under "site_detail" is a SiteDetail;
            // getSerializable gives null for a missing key.
            siteDetail = (SiteDetail) mArgs.getSerializable("site_detail");
        }
        populateViews();
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself; later calls skip inflation and hand back the cached rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information, container, false);
            rootView = binding.getRoot();
        }
        return rootView;
    }

    /**
     * Returns at once when there is no site or no information block, so no view is touched in that
     * case.
     */
    public void populateViews() {
        if(siteDetail==null || siteDetail.getInformation()==null) return;
        // Html.fromHtml turns markup in these two fields into styled text; unlike the bullet lists
        // they get no "N/A" fallback.
        binding.textThree.setText(Html.fromHtml(siteDetail.getInformation().getLocationNMostCommonApproaches()));
        binding.textFour.setText(Html.fromHtml(siteDetail.getInformation().getPlantNAnimal()));
        // The city list and its heading textTwo are shown together only when at least one distance
        // entry exists; otherwise both are set to GONE so they take no layout space.
        if (siteDetail.getInformation().getDistanceFromOtherCities()!=null && siteDetail.getInformation().getDistanceFromOtherCities().size()>0){
            // The adapter receives a new ArrayList holding the same entries, so it works on its
            // own list object rather than the one inside the SiteDetail.
            MainCitiesAdapter adapter = new MainCitiesAdapter(getContext(), new ArrayList<>(siteDetail.getInformation().getDistanceFromOtherCities()));
            binding.wrappedList.setAdapter(adapter);
            binding.wrappedList.setVisibility(View.VISIBLE);
            binding.textTwo.setVisibility(View.VISIBLE);
        } else {
            binding.wrappedList.setVisibility(View.GONE);
            binding.textTwo.setVisibility(View.GONE);
        }

        // textOne, textFive and textSix are only written when the facilities block is present;
        // otherwise they keep their layout text.
        if(siteDetail.getInformation().getExistingInfrastructureFacilities()!=null) {
            String tempString = "";
            // A value passes when it is non-null, not empty and not "n/a" ignoring case. For
            // example approach road "Metalled", airport "N/A" and rail "" give tempString "•
            // Metalled\n", since the airport and rail values are dropped.
            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getApproachRoad() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getApproachRoad().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getApproachRoad().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getApproachRoad() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getAirport() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getAirport().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getAirport().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getAirport() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getRail() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getRail().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getRail().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getAccessibility().getRail() + "\n";
            }
            // The length check guards the substring below, which would get an end index of -1 on
            // an empty string; substring drops only the final "\n", so "• Metalled\n" is shown as
            // "• Metalled" with no blank trailing line.
            if(tempString.length()>0) {
                binding.textOne.setText(tempString.substring(0, tempString.length() - 1));
            }
            else {
                binding.textOne.setText("N/A");
            }
            // Cleared so the services bullets do not carry over the accessibility lines already
            // shown in textOne.
            tempString = "";

            // Services use the same keep-or-drop test; the order of these if blocks (guide,
            // camping, info centres, road condition, hotel, restaurant, public buildings, solid
            // waste, sewerage) is the order of the bullets on screen.
            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getTouristGuide() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getTouristGuide().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getTouristGuide().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getTouristGuide() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getCampingSites() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getCampingSites().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getCampingSites().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getCampingSites() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getInfoCenters() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getInfoCenters().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getInfoCenters().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getInfoCenters() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getGoodConditionOfApproachRoad() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getGoodConditionOfApproachRoad().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getGoodConditionOfApproachRoad().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getGoodConditionOfApproachRoad() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getHotelIn5kmRadius() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getHotelIn5kmRadius().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getHotelIn5kmRadius().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getHotelIn5kmRadius() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getRestaurantIn5kmRadius() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getRestaurantIn5kmRadius().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getRestaurantIn5kmRadius().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getRestaurantIn5kmRadius() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getPublicBuildingsDispensaryResthouse() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getPublicBuildingsDispensaryResthouse().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getPublicBuildingsDispensaryResthouse().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getPublicBuildingsDispensaryResthouse() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSolidWaste() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSolidWaste().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSolidWaste().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSolidWaste() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSewerageNDrainingSystem() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSewerageNDrainingSystem().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSewerageNDrainingSystem().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getServices().getSewerageNDrainingSystem() + "\n";
            }
            // Same trailing-newline trim as for textOne; with all nine services dropped, textFive
            // shows "N/A" instead of an empty view.
            if(tempString.length()>0) {
                binding.textFive.setText(tempString.substring(0,tempString.length()-1));
            }
            else {
                binding.textFive.setText("N/A");
            }

            // Reset again so the utilities list starts empty and is independent of the services
            // text.
            tempString = "";

            // Utilities use the same test, in the order electricity, phone, gas, drinking water;
            // for example electricity "Available" and phone "n/a" yield only "• Available\n".
            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getElectricity() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getElectricity().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getElectricity().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getElectricity() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getPhone() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getPhone().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getPhone().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getPhone() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getGas() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getGas().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getGas().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getGas() + "\n";
            }

            if (siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getDrinkingWaterSupply() != null
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getDrinkingWaterSupply().equalsIgnoreCase("")
                    && !siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getDrinkingWaterSupply().equalsIgnoreCase("n/a")) {
                tempString += "• " + siteDetail.getInformation().getExistingInfrastructureFacilities().getUtilities().getDrinkingWaterSupply() + "\n";
            }
            // With the example above, the final newline is trimmed and textSix shows "•
            // Available"; if no utility passes, it shows "N/A".
            if(tempString.length()>0) {
                binding.textSix.setText(tempString.substring(0, tempString.length() - 1));
            }
            else {
                binding.textSix.setText("N/A");
            }
        }
    }
}
