/*
 * Carries the two request fields of a version check, a request key and the version code. Both are
 * strings that Gson fills from request_key and version_code, and it leaves them null when the keys
 * are missing.
 */
package com.valletia.gov.tdcptourism.api.response.checkversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    @Expose
    @SerializedName("request_key")
    public String requestKey;
    /**
     * A numeric 7 in the JSON is stored as "7", so parse it before comparing versions.
     */
    @Expose
    @SerializedName("version_code")
    public String versionCode;

    /**
     * 
     * @return
     *     The requestKey
     */
    public String getRequestKey() {
        return requestKey;
    }

    /**
     * 
     * @param requestKey
     *     The request_key
     */
    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    /**
     * 
     * @return
     *     The versionCode
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 
     * @param versionCode
     *     The version_code
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
