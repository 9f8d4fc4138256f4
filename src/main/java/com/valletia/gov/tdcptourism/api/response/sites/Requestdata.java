/*
 * Holds the requestData block of a sites response as three strings, each bound to its JSON key and
 * exposed through plain getters and setters.
 */
package com.valletia.gov.tdcptourism.api.response.sites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    /**
     * Kept as the raw string from the JSON with no date parsing here, so a caller that compares
     * dates must parse it and handle bad input itself.
     */
    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

}
