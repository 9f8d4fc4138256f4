/*
 * Holds the request fields that go with a bookmark call: a request key, the member and profile
 * ids, the app version, the operating system, a creation time and a position. Each field is a
 * String with its own @SerializedName, so Gson fills it from the matching snake_case key, turns
 * JSON numbers into their text and leaves it null when the key is missing. Nothing here checks or
 * converts the values; the getters return exactly what was set or parsed.
 */
package com.valletia.gov.tdcptourism.api.response.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    @Expose
    @SerializedName("request_key")
    public String requestKey;
    @Expose
    @SerializedName("member_id")
    public String memberId;
    /**
     * The version code is text, so a numeric JSON value of 12 arrives as "12". Compared as
     * strings, "9" sorts after "12", so parse it to a number before any ordering.
     */
    @Expose
    @SerializedName("version_code")
    public String versionCode;
    @Expose
    @SerializedName("version_name")
    public String versionName;
    /**
     * The profile id is kept apart from member_id; both are plain strings, and no link between
     * them is enforced here.
     */
    @Expose
    @SerializedName("sn_profile_id")
    public String snProfileId;
    @Expose
    @SerializedName("operating_system")
    public String operatingSystem;
    /**
     * This key is datecreated with no underscore, unlike the date_created used on contributed
     * images, and its format is not checked here.
     */
    @Expose
    @SerializedName("datecreated")
    public String datecreated;
    /**
     * Latitude and longitude stay as text: a reading of 12.5 arrives as "12.5" and must be parsed,
     * for example with Double.parseDouble, before any distance math. That call throws
     * NumberFormatException on an empty or non-numeric string.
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
