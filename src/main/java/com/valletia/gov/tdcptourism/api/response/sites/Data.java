/*
 * Top-level wrapper for a sites response that splits it into the requestData and responseData JSON
 * objects. Of the sites classes shown, only SitesFound is Serializable.
 */
package com.valletia.gov.tdcptourism.api.response.sites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
