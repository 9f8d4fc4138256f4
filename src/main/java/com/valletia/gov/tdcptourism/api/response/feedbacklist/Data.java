/*
 * Holds only the responseData object of a JSON reply, bound to this package's Responsedata; a
 * requestData key, if sent, is dropped during parsing.
 */
package com.valletia.gov.tdcptourism.api.response.feedbacklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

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
