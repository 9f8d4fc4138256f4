/*
 * Binds the requestData and responseData objects of a JSON reply to this package's Requestdata and
 * Responsedata. It has the same shape as the feedback package's Data but refers to different
 * nested classes.
 */
package com.valletia.gov.tdcptourism.api.response.guestlogin;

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
