/*
 * Holds the parameters echoed back in a site detail reply's requestData object, chiefly the siteId
 * that was asked for. A caller can use it to match a reply to the site it requested. All four
 * values are strings kept exactly as received.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    /**
     * Kept as text, so comparing it with other site ids needs equals rather than ==.
     */
    @SerializedName("site_id")
    @Expose
    public String siteId;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getDatecreated() {
        return datecreated;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
