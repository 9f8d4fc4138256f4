/*
 * Holds the request fields sent with a contributed-images call, field for field the same set as
 * the bookmark request: a request key, member and profile ids, the app version, the operating
 * system, a creation time and a position. The two are separate classes, so a change to one does
 * not reach the other. Gson fills each String from its snake_case key, turns JSON numbers into
 * text and leaves missing keys null; no value is validated or converted here.
 */
package com.valletia.gov.tdcptourism.api.response.contributelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    @Expose
    @SerializedName("request_key")
    public String requestKey;
    /**
     * The member_id is a string, as it is on ContributeImages, so matching images to this member
     * is a String equals check, where "7" and "07" differ.
     */
    @Expose
    @SerializedName("member_id")
    public String memberId;
    /**
     * The version code and name are both strings; a code of 10 read from JSON becomes "10", which
     * sorts before "9" as text.
     */
    @Expose
    @SerializedName("version_code")
    public String versionCode;
    @Expose
    @SerializedName("version_name")
    public String versionName;
    @Expose
    @SerializedName("sn_profile_id")
    public String snProfileId;
    @Expose
    @SerializedName("operating_system")
    public String operatingSystem;
    /**
     * There is no underscore in datecreated, and no format is enforced; the value is whatever text
     * was parsed or set.
     */
    @Expose
    @SerializedName("datecreated")
    public String datecreated;
    /**
     * Latitude and longitude are text, so parse them with Double.parseDouble before computing with
     * them. That call throws NumberFormatException on an empty or non-numeric string and
     * NullPointerException when the key was missing.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;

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
     *     The memberId
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * 
     * @param memberId
     *     The member_id
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    /**
     * 
     * @return
     *     The versionName
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 
     * @param versionName
     *     The version_name
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 
     * @return
     *     The snProfileId
     */
    public String getSnProfileId() {
        return snProfileId;
    }

    /**
     * 
     * @param snProfileId
     *     The sn_profile_id
     */
    public void setSnProfileId(String snProfileId) {
        this.snProfileId = snProfileId;
    }

    /**
     * 
     * @return
     *     The operatingSystem
     */
    public String getOperatingSystem() {
        return operatingSystem;
    }

    /**
     * 
     * @param operatingSystem
     *     The operating_system
     */
    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * 
     * @return
     *     The datecreated
     */
    public String getDatecreated() {
        return datecreated;
    }

    /**
     * 
     * @param datecreated
     *     The datecreated
     */
    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
