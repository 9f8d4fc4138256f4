/*
 * Wraps a contributed-images reply: requestData echoes the request fields, and responseData holds
 * the image list and its URL string. Gson leaves either part null when its key is missing.
 */
package com.valletia.gov.tdcptourism.api.response.contributelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("requestData")
    public Requestdata requestdata;
    /**
     * The key responseData must match this camelCase spelling exactly, since Gson matches keys
     * case-sensitively.
     */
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
