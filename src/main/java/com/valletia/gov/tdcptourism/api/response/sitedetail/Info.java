/*
 * Holds a site's identifying summary as strings from the JSON: its id, title, district id, tourism
 * type id and whether booking is enabled.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Info implements Serializable {

    /**
     * A string rather than a boolean, and Gson does not convert it, so a booking check must
     * compare against the exact text the server sends.
     */
    @SerializedName("is_booking_enabled")
    @Expose
    public String isBookingEnabled;
    @SerializedName("site_district_id")
    @Expose
    public String siteDistrictId;
    @SerializedName("site_id")
    @Expose
    public String siteId;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Unlike the other keys, this JSON key starts with a capital T, and Gson matches it exactly as
     * written.
     */
    @SerializedName("Tourism_type_id")
    @Expose
    public String tourismTypeId;

    public String getIsBookingEnabled() {
        return isBookingEnabled;
    }

    public String getSiteDistrictId() {
        return siteDistrictId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getTourismTypeId() {
        return tourismTypeId;
    }

    public void setIsBookingEnabled(String isBookingEnabled) {
        this.isBookingEnabled = isBookingEnabled;
    }

    public void setSiteDistrictId(String siteDistrictId) {
        this.siteDistrictId = siteDistrictId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTourismTypeId(String tourismTypeId) {
        this.tourismTypeId = tourismTypeId;
    }
}
