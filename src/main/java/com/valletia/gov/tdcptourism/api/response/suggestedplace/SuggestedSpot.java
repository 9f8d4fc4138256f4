/*
 * One suggested place, filled by Gson from the JSON keys in its annotations. As a SugarRecord
 * subclass, it is also stored by Sugar ORM with its plain fields as columns. Each getter and
 * setter only touches its own field.
 */
package com.valletia.gov.tdcptourism.api.response.suggestedplace;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested place. It extends SugarRecord but, unlike SitesFound, is not declared
 * Serializable.
 */
public class SuggestedSpot extends SugarRecord {

    /**
     * Creation time and status are kept as raw strings, and nothing here parses or validates them.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("cur_status")
    @Expose
    public String curStatus;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * The field and accessor names keep the upper-case key's spelling. The key itself must stay
     * upper case, since Gson matches keys case-sensitively.
     */
    @SerializedName("IMAGES")
    @Expose
    public String iMAGES;
    /**
     * Both coordinates share one string, so splitting it is left to callers, which must also cope
     * with null.
     */
    @SerializedName("latitude_longitude")
    @Expose
    public String latitudeLongitude;
    @SerializedName("name_of_place")
    @Expose
    public String nameOfPlace;
    @SerializedName("place_id")
    @Expose
    public String placeId;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIMAGES() {
        return iMAGES;
    }

    public void setIMAGES(String iMAGES) {
        this.iMAGES = iMAGES;
    }

    public String getLatitudeLongitude() {
        return latitudeLongitude;
    }

    public void setLatitudeLongitude(String latitudeLongitude) {
        this.latitudeLongitude = latitudeLongitude;
    }

    public String getNameOfPlace() {
        return nameOfPlace;
    }

    public void setNameOfPlace(String nameOfPlace) {
        this.nameOfPlace = nameOfPlace;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

}
