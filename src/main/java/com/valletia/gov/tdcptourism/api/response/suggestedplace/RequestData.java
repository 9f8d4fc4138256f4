/*
 * Holds the requestData block of a suggested-place response as nine strings. Gson fills each one
 * from the JSON key in its annotation, and each is read or written through a matching getter and
 * setter.
 */
package com.valletia.gov.tdcptourism.api.response.suggestedplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestData {

    /**
     * Stored as the raw date string, so any ordering by date needs the caller to parse it.
     */
    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    /**
     * Coordinates are kept as strings, not numbers. A caller that needs their values must parse
     * them and handle a missing key (null) or a malformed value itself.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    /**
     * Both ids stay strings as received, and nothing here checks that either is present or
     * numeric.
     */
    @SerializedName("member_id")
    @Expose
    public String memberId;
    @SerializedName("operating_system")
    @Expose
    public String operatingSystem;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    @SerializedName("sn_profile_id")
    @Expose
    public String snProfileId;
    /**
     * Version code and name arrive as two separate strings, and no comparison or parsing is done
     * on them here.
     */
    @SerializedName("version_code")
    @Expose
    public String versionCode;
    @SerializedName("version_name")
    @Expose
    public String versionName;

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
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

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
