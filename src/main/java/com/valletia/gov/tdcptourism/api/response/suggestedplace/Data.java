/*
 * Top-level wrapper for a suggested-place response that holds the requestData and responseData
 * objects. It uses the same JSON keys as the sites Data class but maps them to different types.
 */
package com.valletia.gov.tdcptourism.api.response.suggestedplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("requestData")
    @Expose
    public RequestData requestData;
    @SerializedName("responseData")
    @Expose
    public ResponseData responseData;

    public RequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

}
