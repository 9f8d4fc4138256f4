/*
 * Gson maps the reply's "data" key into data, whose responseData is the updated Profile; data is
 * null when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of update_profile: data.responseData is the updated Profile.
 */
public class ProfileResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
