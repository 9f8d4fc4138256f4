/*
 * Echoes back the parameters the client sent with a notification request, as Gson fills them from
 * the requestData object of the reply. All five values are plain strings, including the member and
 * profile ids and the version code, so any numeric comparison needs an explicit parse by the
 * caller.
 */
package com.valletia.gov.tdcptourism.api.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    @SerializedName("member_id")
    @Expose
    public String memberId;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    /**
     * Gson maps the sn_profile_id key here, so the Java field can be renamed freely but changing
     * the annotation breaks the mapping.
     */
    @SerializedName("sn_profile_id")
    @Expose
    public String snProfileId;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getDatecreated() {
        return datecreated;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getSnProfileId() {
        return snProfileId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setSnProfileId(String snProfileId) {
        this.snProfileId = snProfileId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
