/*
 * Gson target for a JSON object holding a requestData and a responseData object, each bound to its
 * own class in this package; a missing key leaves that field null.
 */
package com.valletia.gov.tdcptourism.api.response.feedback;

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
