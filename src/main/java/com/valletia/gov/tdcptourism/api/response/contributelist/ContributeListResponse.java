/*
 * Gson maps the reply's "data" object into data. Callers reach the images through data and then
 * responseData, and data is null if the key is missing.
 */
package com.valletia.gov.tdcptourism.api.response.contributelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of contributions: the member's images under data.responseData.
 */
public class ContributeListResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
