/*
 * Parses a profile API reply. It keeps the request echo from requestData and reads the
 * responseData object straight into the login package's Profile type, so login and profile replies
 * share one profile model.
 */
package com.valletia.gov.tdcptourism.api.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.login.Profile;

public class Data {

    @SerializedName("requestData")
    @Expose
    public Requestdata requestdata;
    @SerializedName("responseData")
    @Expose
    public Profile profile;

    public Profile getProfile() {
        return profile;
    }

    public Requestdata getRequestdata() {
        return requestdata;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRequestdata(Requestdata requestdata) {
        this.requestdata = requestdata;
    }
}
