/*
 * Two-part wrapper like the booking package's Data, but typed to the room-search RequestData and
 * ResponseData. It pairs the search parameters read from requestData with the result under
 * responseData. A missing key leaves its part null, and Gson creates the object through the
 * no-argument constructor.
 */
package com.valletia.gov.tdcptourism.api.response.searchroom;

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
