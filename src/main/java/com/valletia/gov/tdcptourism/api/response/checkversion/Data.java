/*
 * Wraps a version-check reply: requestData echoes the request key and version code, and
 * responseData carries the app_info block. Gson fills each part from its camelCase key.
 */
package com.valletia.gov.tdcptourism.api.response.checkversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("requestData")
    public Requestdata requestdata;
    /**
     * This is null when the reply has no responseData key, so check it before reading the app info
     * through it.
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
