/*
 * Reports back what the server recorded about the sync request: its creation time, the request key
 * and the version code. All three are strings, including version_code, which AppInfo holds as an
 * int, so comparing the two needs a parse. Unlike most sync types, this class is not a SugarRecord
 * and cannot be stored through Sugar ORM.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class contains attributes of  information passed to server
 */

public class Requestdata {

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
