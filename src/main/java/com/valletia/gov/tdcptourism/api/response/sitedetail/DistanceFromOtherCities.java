/*
 * Describes one neighbouring city of a site, as one element of the distance_from_other_cities
 * array in Information. It records the city, distance, travel time, usual transport mode,
 * population and remarks. It links back to the site through siteId and to the neighbour entry
 * through neighbourId. Every value stays the raw JSON string, so the distance and population need
 * parsing before any arithmetic.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistanceFromOtherCities implements Serializable {

    @SerializedName("city_name")
    @Expose
    public String cityName;
    /**
     * The JSON key is distance_from_city_inKM with that exact casing. Gson matches keys
     * case-sensitively, so the annotation must keep that spelling while the Java name uses Inkm.
     */
    @SerializedName("distance_from_city_inKM")
    @Expose
    public String distanceFromCityInkm;
    @SerializedName("mostly_used_transport_mode")
    @Expose
    public String mostlyUsedTransportMode;
    @SerializedName("neighbour_id")
    @Expose
    public String neighbourId;
    /**
     * Kept as text, so parsing it to a number must handle null and non-numeric input.
     */
    @SerializedName("population_millions")
    @Expose
    public String populationMillions;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("site_id")
    @Expose
    public String siteId;
    @SerializedName("travel_time")
    @Expose
    public String travelTime;

    public String getCityName() {
        return cityName;
    }

    public String getDistanceFromCityInkm() {
        return distanceFromCityInkm;
    }

    public String getMostlyUsedTransportMode() {
        return mostlyUsedTransportMode;
    }

    public String getNeighbourId() {
        return neighbourId;
    }

    public String getPopulationMillions() {
        return populationMillions;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistanceFromCityInkm(String distanceFromCityInkm) {
        this.distanceFromCityInkm = distanceFromCityInkm;
    }

    public void setMostlyUsedTransportMode(String mostlyUsedTransportMode) {
        this.mostlyUsedTransportMode = mostlyUsedTransportMode;
    }

    public void setNeighbourId(String neighbourId) {
        this.neighbourId = neighbourId;
    }

    public void setPopulationMillions(String populationMillions) {
        this.populationMillions = populationMillions;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }
}
