/*
 * Describes one district from the sync reply: its name, icon, server id and its totals of sites,
 * hotels, restaurants, tour guides and advisory entries. Gson fills the fields from the districts
 * list in Responsedata. SugarRecord lets Sugar ORM store the rows, and Serializable lets a whole
 * object be written with Java serialization. The isSelected flag is local state that no server key
 * sets.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class defines the district objects
 */

public class Districts extends SugarRecord implements Serializable {

    @SerializedName("district_name")
    @Expose
    public String districtName;
    /**
     * The field keeps its snake_case name, and its accessors follow it as getDistrict_icon and
     * setDistrict_icon; it holds the icon string exactly as the server sends it.
     */
    @SerializedName("district_icon")
    @Expose
    public String district_icon;
    @SerializedName("distt_id")
    @Expose
    public String disttId;
    /**
     * Every count is kept as the string the server sends, so code that sorts or sums the counts
     * must parse them first and handle null or non-numeric text.
     */
    @SerializedName("total_hotel_n_restaurants")
    @Expose
    public String totalHotelRestaurants;
    @SerializedName("total_hotels")
    @Expose
    public String totalHotels;
    @SerializedName("total_restaurants")
    @Expose
    public String totalRestaurants;
    @SerializedName("total_sites")
    @Expose
    public String totalSites;
    @SerializedName("total_tour_guide")
    @Expose
    public String totalTourGuide;
    /**
     * The JSON key must keep the server's spelling even though the accessors are named
     * getTotalTravelAdvisory and setTotalTravelAdvisory; changing the key would leave this field
     * null after parsing.
     */
    @SerializedName("total_travel_adviosry")
    @Expose
    public String totalTravelAdviosry;
    /**
     * This field has no SerializedName, so Gson sets it only from a key named isSelected;
     * otherwise it starts false and changes only through setSelected.
     */
    public boolean isSelected;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrict_icon() {
        return district_icon;
    }

    public void setDistrict_icon(String district_icon) {
        this.district_icon = district_icon;
    }

    public String getDisttId() {
        return disttId;
    }

    public void setDisttId(String disttId) {
        this.disttId = disttId;
    }

    public String getTotalHotelRestaurants() {
        return totalHotelRestaurants;
    }

    public void setTotalHotelRestaurants(String totalHotelRestaurants) {
        this.totalHotelRestaurants = totalHotelRestaurants;
    }

    public String getTotalHotels() {
        return totalHotels;
    }

    public void setTotalHotels(String totalHotels) {
        this.totalHotels = totalHotels;
    }

    public String getTotalRestaurants() {
        return totalRestaurants;
    }

    public void setTotalRestaurants(String totalRestaurants) {
        this.totalRestaurants = totalRestaurants;
    }

    public String getTotalSites() {
        return totalSites;
    }

    public void setTotalSites(String totalSites) {
        this.totalSites = totalSites;
    }

    public String getTotalTourGuide() {
        return totalTourGuide;
    }

    public void setTotalTourGuide(String totalTourGuide) {
        this.totalTourGuide = totalTourGuide;
    }

    public String getTotalTravelAdvisory() {
        return totalTravelAdviosry;
    }

    public void setTotalTravelAdvisory(String totalTravelAdvisory) {
        this.totalTravelAdviosry = totalTravelAdvisory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
