/*
 * Wraps a bookmark reply in two parts: requestData, the request fields the server sends back, and
 * responseData, the payload. Either part is null when its key is absent from the JSON.
 */
package com.valletia.gov.tdcptourism.api.response.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * These outer keys are camelCase, unlike the snake_case keys inside them, and they must match
     * exactly.
     */
    @Expose
    @SerializedName("requestData")
    public Requestdata requestdata;
    @Expose
    @SerializedName("responseData")
    public Responsedata responsedata;

    /**
     * 
     * @return
     *     The requestdata
     */
    public Requestdata getRequestdata() {
        return requestdata;
    }

    /**
     * 
     * @param requestdata
     *     The requestdata
     */
    public void setRequestdata(Requestdata requestdata) {
        this.requestdata = requestdata;
    }

    /**
     * 
     * @return
     *     The responsedata
     */
    public Responsedata getResponsedata() {
        return responsedata;
    }

    /**
     * 
     * @param responsedata
     *     The responsedata
     */
    public void setResponsedata(Responsedata responsedata) {
        this.responsedata = responsedata;
    }
}
