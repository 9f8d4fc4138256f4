/*
 * Holds the suggested spots list and a separate URL string from the suggested-place response.
 */
package com.valletia.gov.tdcptourism.api.response.suggestedplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseData {

    @SerializedName("suggested_spots_url")
    @Expose
    public String suggestedSpotsUrl;
    /**
     * Null rather than empty when the key is absent. The URL field is filled independently, so
     * either can be set without the other.
     */
    @SerializedName("suggested_spots")
    @Expose
    public List<SuggestedSpot> suggestedSpots = null;

    public List<SuggestedSpot> getSuggestedSpots() {
        return suggestedSpots;
    }

    public void setSuggestedSpots(List<SuggestedSpot> suggestedSpots) {
        this.suggestedSpots = suggestedSpots;
    }

    public String getSuggestedSpotsUrl() {
        return suggestedSpotsUrl;
    }

    public void setSuggestedSpotsUrl(String suggestedSpotsUrl) {
        this.suggestedSpotsUrl = suggestedSpotsUrl;
    }

}
