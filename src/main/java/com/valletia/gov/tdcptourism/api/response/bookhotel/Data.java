/*
 * Wraps a booking call's payload as two parts read from the JSON keys requestData and
 * responseData, so the request fields and the result travel together. Either part is null when its
 * key is absent. Gson uses the no-argument constructor, while the two-argument one serves manual
 * assembly.
 */
package com.valletia.gov.tdcptourism.api.response.bookhotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    public static final long serialVersionUID = -1774455857082778072L;

    @SerializedName("requestData")
    @Expose
    public RequestData requestData;

    @SerializedName("responseData")
    @Expose
    public ResponseData responseData;



    public Data() {
    }



    public Data(RequestData requestData, ResponseData responseData) {
        this.requestData = requestData;
        this.responseData = responseData;
    }



    public RequestData getRequestData() {
        return requestData;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
