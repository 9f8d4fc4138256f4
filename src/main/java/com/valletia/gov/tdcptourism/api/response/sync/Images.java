/*
 * Holds the server-supplied location strings for each kind of image: district icons, hotel
 * pictures, restaurant pictures, two image sizes and push-notification images. Gson fills it from
 * the images object inside Paths, and SugarRecord lets Sugar ORM store it locally.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines the image locations from server
 */

public class Images extends SugarRecord {
    @SerializedName("district_icons")
    @Expose
    public String districtIcons;

    @SerializedName("hotels")
    @Expose
    public String hotels;

    /**
     * medium and thumbnail are keyed by image size rather than by kind of place. Like the other
     * four fields, each stays null when its key is missing.
     */
    @SerializedName("medium")
    @Expose
    public String medium;

    @SerializedName("push_notification")
    @Expose
    public String pushNotification;

    @SerializedName("restaurants")
    @Expose
    public String restaurants;

    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;

    public String getDistrictIcons() {
        return districtIcons;
    }

    public void setDistrictIcons(String districtIcons) {
        this.districtIcons = districtIcons;
    }

    public String getHotels() {
        return hotels;
    }

    public void setHotels(String hotels) {
        this.hotels = hotels;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public String getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(String restaurants) {
        this.restaurants = restaurants;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
