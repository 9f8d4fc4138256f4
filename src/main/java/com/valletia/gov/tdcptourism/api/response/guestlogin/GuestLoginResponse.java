/*
 * Gson maps the reply's "data" object into data. The guest is read through data, then
 * responseData, then guest_detail, and data is null when the key is missing.
 */
package com.valletia.gov.tdcptourism.api.response.guestlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of guest_login: the guest under data.responseData.guest_detail.
 */
public class GuestLoginResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
