/*
 * Gson maps the reply's "data" key into data, which stays null when the key is absent. The getter
 * exposes it alongside what ServerResponse carries.
 */
package com.valletia.gov.tdcptourism.api.response.checkversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of check_version; callers read the top-level app_info.
 */
public class CheckVersionResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
