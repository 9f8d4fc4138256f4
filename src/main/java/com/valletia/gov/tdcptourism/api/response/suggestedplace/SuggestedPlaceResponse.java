/*
 * Gson fills data from the reply's data key, and getData returns it as parsed, or null when the
 * reply carries no data object.
 */
package com.valletia.gov.tdcptourism.api.response.suggestedplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of suggested_places: the member's spots under data.responseData.
 */
public class SuggestedPlaceResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
