/*
 * Receives the requestData object of a JSON reply as eight String fields, each tied to one
 * snake_case key by its SerializedName annotation; the getters and setters only read or write
 * those same fields.
 */
package com.valletia.gov.tdcptourism.api.response.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    /**
     * Renaming a Java field is harmless because SerializedName fixes the JSON key, but changing an
     * annotation value stops that key from being read and leaves the field null without any error.
     */
    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    /**
     * Every field is a String, so Gson keeps a JSON number as its text: an is_satisfied of 1
     * arrives as "1". A JSON null or an absent key gives null.
     */
    @SerializedName("is_satisfied")
    @Expose
    public String isSatisfied;
    @SerializedName("member_id")
    @Expose
    public String memberId;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    @SerializedName("site_id")
    @Expose
    public String siteId;
    @SerializedName("sn_profile_id")
    @Expose
    public String snProfileId;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(String isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSnProfileId() {
        return snProfileId;
    }

    public void setSnProfileId(String snProfileId) {
        this.snProfileId = snProfileId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

}
