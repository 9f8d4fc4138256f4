/*
 * Holds the requestData object of a JSON reply as six String fields bound by SerializedName, from
 * action to version_code; the getters and setters only read and write them.
 */
package com.valletia.gov.tdcptourism.api.response.guestlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    /**
     * A JSON null or absent key leaves the matching field null, so callers reading action or
     * request_key must check for null.
     */
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    @SerializedName("operating_system")
    @Expose
    public String operatingSystem;
    @SerializedName("request_key")
    @Expose
    public String requestKey;

    /**
     * Gson binds by the annotation, not by where a field or accessor sits in the class. fcmToken
     * is declared below its accessors and still maps to fcm_token.
     */
    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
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

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

}
