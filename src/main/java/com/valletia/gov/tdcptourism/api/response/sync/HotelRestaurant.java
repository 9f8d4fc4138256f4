/*
 * Represents one hotel or restaurant entry from the hotels_n_restaurants list of the sync reply.
 * Each entry carries its address, contact details, place, classification, languages, cuisine and
 * picture strings. Gson maps each field from the server's upper-case keys, plus a few lower-case
 * id keys. SugarRecord lets Sugar ORM store the entries in a local table, and Serializable lets an
 * entry be written whole with Java serialization. Every value, ids included, is kept as a string.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class defines the hotel and restaurant objects
 */

public class HotelRestaurant extends SugarRecord implements Serializable {
    /**
     * Key case matters to Gson: the upper-case names must match the server JSON letter for letter,
     * or the field stays null.
     */
    @SerializedName("ADDRESS")
    @Expose
    public String address;
    @SerializedName("CLASS_OF_MAJORITY_OF_GUEST")
    @Expose
    public String classOfMajorityOfGuest;
    @SerializedName("CLASSIFICATION")
    @Expose
    public String classification;
    @SerializedName("CONTACT")
    @Expose
    public String contact;
    /**
     * District, tehsil and type each come twice, once as a display name and once as an id under a
     * lower-case key such as district_id. Both are plain strings, and nothing here keeps the pair
     * consistent.
     */
    @SerializedName("DISTRICT")
    @Expose
    public String district;
    @SerializedName("district_id")
    @Expose
    public String districtId;
    @SerializedName("EMAIL")
    @Expose
    public String email;
    @SerializedName("HOTEL_NAME")
    @Expose
    public String hotelName;
    @SerializedName("LANGUAGES")
    @Expose
    public String languages;
    @SerializedName("LOCATIONS")
    @Expose
    public String locations;
    /**
     * PICTURES and PICTURES_1 fill two separate fields, each holding the string the server sends;
     * either may be null when its key is absent.
     */
    @SerializedName("PICTURES")
    @Expose
    public String pictures;
    @SerializedName("PICTURES_1")
    @Expose
    public String pictures1;
    /**
     * This value is kept as a string, so any ordering by it is textual unless it is parsed; for
     * example, "10" sorts before "9".
     */
    @SerializedName("SR")
    @Expose
    public String sr;
    @SerializedName("TEHSIL")
    @Expose
    public String tehsil;
    @SerializedName("tehsil_id")
    @Expose
    public String tehsilId;
    @SerializedName("TYPE")
    @Expose
    public String type;
    @SerializedName("type_id")
    @Expose
    public String typeId;
    /**
     * Cuisine and languages are single strings rather than lists, so whoever reads these fields
     * must split them into items.
     */
    @SerializedName("TYPES_OF_CUISINE")
    @Expose
    public String typesOfCuisine;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassOfMajorityOfGuest() {
        return classOfMajorityOfGuest;
    }

    public void setClassOfMajorityOfGuest(String classOfMajorityOfGuest) {
        this.classOfMajorityOfGuest = classOfMajorityOfGuest;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getPictures1() {
        return pictures1;
    }

    public void setPictures1(String pictures1) {
        this.pictures1 = pictures1;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getTehsilId() {
        return tehsilId;
    }

    public void setTehsilId(String tehsilId) {
        this.tehsilId = tehsilId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypesOfCuisine() {
        return typesOfCuisine;
    }

    public void setTypesOfCuisine(String typesOfCuisine) {
        this.typesOfCuisine = typesOfCuisine;
    }

}
