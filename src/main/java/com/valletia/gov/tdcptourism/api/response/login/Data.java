/*
 * Holds the responseData object of a JSON reply and implements Serializable, so Java serialization
 * of an instance also writes its Responsedata.
 */
package com.valletia.gov.tdcptourism.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("responseData")
    @Expose
    public Responsedata responsedata;

    public Responsedata getResponsedata() {
        return responsedata;
    }

    public void setResponsedata(Responsedata responsedata) {
        this.responsedata = responsedata;
    }

}
