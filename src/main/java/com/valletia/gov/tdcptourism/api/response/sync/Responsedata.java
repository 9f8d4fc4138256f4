/*
 * Gathers the whole payload of a sync reply: version rules, contact details, the lists of
 * countries, districts, hotels and restaurants, other types and tourism types, and the server
 * paths. Gson fills each field from its snake_case key. Each list starts null and stays null if
 * its key is missing, so callers must check for null before looping rather than expect an empty
 * list. Objects reached from here that extend SugarRecord can be saved one by one, but this class
 * itself is not stored.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class defines the server data for app
 */

public class Responsedata {
    @SerializedName("app_info")
    @Expose
    public AppInfo appInfo;
    @SerializedName("contact_us")
    @Expose
    public ContactUs contactUs;
    /**
     * The explicit null initializers do nothing beyond the default; Gson assigns a new list only
     * when the key exists, and an empty JSON array yields an empty list.
     */
    @SerializedName("countries")
    @Expose
    public List<Countries> countries = null;
    @SerializedName("districts")
    @Expose
    public List<Districts> districts = null;
    @SerializedName("hotels_n_restaurants")
    @Expose
    public List<HotelRestaurant> hotelRestaurants = null;
    /**
     * Gson matches this key exactly as other_tyes, so it must keep the server's spelling even
     * though the field is named otherTypes.
     */
    @SerializedName("other_tyes")
    @Expose
    public List<OtherTypes> otherTypes = null;

    @SerializedName("paths")
    @Expose
    public Paths paths;

    @SerializedName("tourism_types")
    @Expose
    public List<TourismTypes> tourismTypes = null;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public ContactUs getContactUs() {
        return contactUs;
    }

    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    public List<Countries> getCountries() {
        return countries;
    }

    public void setCountries(List<Countries> countries) {
        this.countries = countries;
    }

    public List<Districts> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Districts> districts) {
        this.districts = districts;
    }

    public List<HotelRestaurant> getHotelRestaurants() {
        return hotelRestaurants;
    }

    public void setHotelRestaurants(List<HotelRestaurant> hotelRestaurants) {
        this.hotelRestaurants = hotelRestaurants;
    }

    public List<OtherTypes> getOtherTypes() {
        return otherTypes;
    }

    public void setOtherTypes(List<OtherTypes> otherTypes) {
        this.otherTypes = otherTypes;
    }

    public Paths getPaths() {
        return paths;
    }

    public void setPaths(Paths paths) {
        this.paths = paths;
    }

    public List<TourismTypes> getTourismTypes() {
        return tourismTypes;
    }

    public void setTourismTypes(List<TourismTypes> tourismTypes) {
        this.tourismTypes = tourismTypes;
    }

}
