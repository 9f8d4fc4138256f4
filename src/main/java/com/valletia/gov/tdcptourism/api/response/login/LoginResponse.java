package com.valletia.gov.tdcptourism.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of the social login: the member under data.responseData.member_detail.
 */
public class LoginResponse extends ServerResponse {

    /**
     * Null if the reply carries no "data", so check before reading the member.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
