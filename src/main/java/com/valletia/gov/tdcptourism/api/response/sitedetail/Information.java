/*
 * Holds the practical details of a site: a list of neighbouring cities with distances, the nested
 * infrastructure facilities, and free-text notes on location and on plants and animals. Gson fills
 * the list from the distance_from_other_cities array, creating one DistanceFromOtherCities per
 * element in array order.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Information implements Serializable {

    /**
     * Starts as null rather than an empty list. A reply without this key, or with null for it,
     * leaves nothing to iterate, so callers must check for null first.
     */
    @SerializedName("distance_from_other_cities")
    @Expose
    public List<DistanceFromOtherCities> distanceFromOtherCities = null;
    /**
     * Null when the key is absent, and even when present its three nested parts may each still be
     * null.
     */
    @SerializedName("existing_infrastructure_facilities")
    @Expose
    public ExistingInfrastructureFacilities existingInfrastructureFacilities;
    @SerializedName("location_n_most_common_approaches")
    @Expose
    public String locationNMostCommonApproaches;
    @SerializedName("plant_n_animal")
    @Expose
    public String plantNAnimal;

    public List<DistanceFromOtherCities> getDistanceFromOtherCities() {
        return distanceFromOtherCities;
    }

    public ExistingInfrastructureFacilities getExistingInfrastructureFacilities() {
        return existingInfrastructureFacilities;
    }

    public String getLocationNMostCommonApproaches() {
        return locationNMostCommonApproaches;
    }

    public String getPlantNAnimal() {
        return plantNAnimal;
    }

    public void setDistanceFromOtherCities(List<DistanceFromOtherCities> distanceFromOtherCities) {
        this.distanceFromOtherCities = distanceFromOtherCities;
    }

    public void setExistingInfrastructureFacilities(ExistingInfrastructureFacilities existingInfrastructureFacilities) {
        this.existingInfrastructureFacilities = existingInfrastructureFacilities;
    }

    public void setLocationNMostCommonApproaches(String locationNMostCommonApproaches) {
        this.locationNMostCommonApproaches = locationNMostCommonApproaches;
    }

    public void setPlantNAnimal(String plantNAnimal) {
        this.plantNAnimal = plantNAnimal;
    }
}
