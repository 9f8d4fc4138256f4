/*
 * Lists the visitor services available at a site, one string per service, as Gson reads them from
 * the services object inside the existing infrastructure facilities. None of the values is parsed
 * or checked here. Whatever the server sends, including null for a missing key, reaches the caller
 * unchanged, so any test on a value has to compare its text.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Services implements Serializable {

    @SerializedName("camping_sites")
    @Expose
    public String campingSites;
    @SerializedName("good_condition_of_approach_road")
    @Expose
    public String goodConditionOfApproachRoad;
    /**
     * The JSON keys hotel_in5KM_radius and restaurant_in5KM_radius use an upper-case KM that the
     * Java names drop. Gson matches keys case-sensitively, so the annotations must keep that exact
     * spelling.
     */
    @SerializedName("hotel_in5KM_radius")
    @Expose
    public String hotelIn5kmRadius;
    @SerializedName("info_centers")
    @Expose
    public String infoCenters;
    /**
     * One string covers all three kinds of public building named in its key, so they cannot be
     * told apart here.
     */
    @SerializedName("public_buildings_dispensary_resthouse")
    @Expose
    public String publicBuildingsDispensaryResthouse;
    @SerializedName("restaurant_in5KM_radius")
    @Expose
    public String restaurantIn5kmRadius;
    @SerializedName("sewerage_n_draining_system")
    @Expose
    public String sewerageNDrainingSystem;
    @SerializedName("solid_waste")
    @Expose
    public String solidWaste;
    /**
     * Adding a new service key needs a field with its own SerializedName and Expose annotations. A
     * Gson instance set to require Expose skips any field that lacks it.
     */
    @SerializedName("tourist_guide")
    @Expose
    public String touristGuide;

    public String getCampingSites() {
        return campingSites;
    }

    public String getGoodConditionOfApproachRoad() {
        return goodConditionOfApproachRoad;
    }

    public String getHotelIn5kmRadius() {
        return hotelIn5kmRadius;
    }

    public String getInfoCenters() {
        return infoCenters;
    }

    public String getPublicBuildingsDispensaryResthouse() {
        return publicBuildingsDispensaryResthouse;
    }

    public String getRestaurantIn5kmRadius() {
        return restaurantIn5kmRadius;
    }

    public String getSewerageNDrainingSystem() {
        return sewerageNDrainingSystem;
    }

    public String getSolidWaste() {
        return solidWaste;
    }

    public String getTouristGuide() {
        return touristGuide;
    }

    public void setCampingSites(String campingSites) {
        this.campingSites = campingSites;
    }

    public void setGoodConditionOfApproachRoad(String goodConditionOfApproachRoad) {
        this.goodConditionOfApproachRoad = goodConditionOfApproachRoad;
    }

    public void setHotelIn5kmRadius(String hotelIn5kmRadius) {
        this.hotelIn5kmRadius = hotelIn5kmRadius;
    }

    public void setInfoCenters(String infoCenters) {
        this.infoCenters = infoCenters;
    }

    public void setPublicBuildingsDispensaryResthouse(String publicBuildingsDispensaryResthouse) {
        this.publicBuildingsDispensaryResthouse = publicBuildingsDispensaryResthouse;
    }

    public void setRestaurantIn5kmRadius(String restaurantIn5kmRadius) {
        this.restaurantIn5kmRadius = restaurantIn5kmRadius;
    }

    public void setSewerageNDrainingSystem(String sewerageNDrainingSystem) {
        this.sewerageNDrainingSystem = sewerageNDrainingSystem;
    }

    public void setSolidWaste(String solidWaste) {
        this.solidWaste = solidWaste;
    }

    public void setTouristGuide(String touristGuide) {
        this.touristGuide = touristGuide;
    }
}
