/*
 * Top-level body of the sync reply, which Gson splits into two parts: the requestData part reports
 * back what was sent, and the responseData part holds everything the app loads; each stays null if
 * its key is missing.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class contains the attributes for
 * data received from server
 */
public class Data {

    @SerializedName("requestData")
    @Expose
    public Requestdata requestdata;
    @SerializedName("responseData")
    @Expose
    public Responsedata responsedata;

    public Requestdata getRequestdata() {
        return requestdata;
    }

    public void setRequestdata(Requestdata requestdata) {
        this.requestdata = requestdata;
    }

    public Responsedata getResponsedata() {
        return responsedata;
    }

    public void setResponsedata(Responsedata responsedata) {
        this.responsedata = responsedata;
    }

}
