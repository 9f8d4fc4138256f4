/*
 * One site in a sites list, used both as a Gson target and, through SugarRecord, as a Sugar ORM
 * row. Gson fills each public string field from the JSON key in its annotation. As a plain field
 * of a SugarRecord subclass, each one is also stored as a table column. The getters and setters
 * only read and write those fields.
 */
package com.valletia.gov.tdcptourism.api.response.sites;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One site entry in a sites list. It extends SugarRecord, so it carries RecordStore's state along
 * with these Gson-mapped fields, and it is Serializable so it can be passed where Java
 * serialization is needed.
 */
public class SitesFound extends SugarRecord implements Serializable {

    @SerializedName("attraction_categories_name")
    @Expose
    public String attractionCategoriesName;
    @SerializedName("district_name")
    @Expose
    public String districtName;
    /**
     * JSON keys are case-sensitive, so this key must stay upper case to match. Here images is a
     * single string, unlike the List<String> in SiteDetail.
     */
    @SerializedName("IMAGES")
    @Expose
    public String images;
    /**
     * Kept as a string exactly as received, and nothing here turns it into a boolean.
     */
    @SerializedName("is_booking_enabled")
    @Expose
    public String isBookingEnabled;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("name_of_site")
    @Expose
    public String nameOfSite;
    @SerializedName("site_district_id")
    @Expose
    public String siteDistrictId;
    @SerializedName("tahsil_name")
    @Expose
    public String tahsilName;
    /**
     * The capital T in the key must match the JSON exactly.
     */
    @SerializedName("Tourism_type_id")
    @Expose
    public String tourismTypeId;
    /**
     * Renaming a Java field changes its stored column but not its JSON key, which the annotation
     * fixes. This site id is separate from the row id that SugarRecord keeps.
     */
    @SerializedName("visiting_site_id")
    @Expose
    public String visitingSiteId;

    public String getAttractionCategoriesName() {
        return attractionCategoriesName;
    }

    public void setAttractionCategoriesName(String attractionCategoriesName) {
        this.attractionCategoriesName = attractionCategoriesName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIsBookingEnabled() {
        return isBookingEnabled;
    }

    public void setIsBookingEnabled(String isBookingEnabled) {
        this.isBookingEnabled = isBookingEnabled;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNameOfSite() {
        return nameOfSite;
    }

    public void setNameOfSite(String nameOfSite) {
        this.nameOfSite = nameOfSite;
    }

    public String getSiteDistrictId() {
        return siteDistrictId;
    }

    public void setSiteDistrictId(String siteDistrictId) {
        this.siteDistrictId = siteDistrictId;
    }

    public String getTahsilName() {
        return tahsilName;
    }

    public void setTahsilName(String tahsilName) {
        this.tahsilName = tahsilName;
    }

    public String getTourismTypeId() {
        return tourismTypeId;
    }

    public void setTourismTypeId(String tourismTypeId) {
        this.tourismTypeId = tourismTypeId;
    }

    public String getVisitingSiteId() {
        return visitingSiteId;
    }

    public void setVisitingSiteId(String visitingSiteId) {
        this.visitingSiteId = visitingSiteId;
    }

}
