/*
 * Holds six String fields bound by SerializedName, from sn_profile_id to fcm_token. Gson fills
 * them from JSON, Sugar ORM can save them as table columns, and Java serialization can write them.
 */
package com.valletia.gov.tdcptourism.api.response.login;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes only fields declared in Serializable classes of the hierarchy. If
 * SugarRecord is not Serializable, its row id is not written and is reset by SugarRecord's
 * no-argument constructor when the object is read back.
 */
public class Social extends SugarRecord implements Serializable {

    /**
     * snProfileId is a String, the same type as sn_profile_id in the feedback Requestdata, so the
     * value passes between them without conversion.
     */
    @SerializedName("sn_profile_id")
    @Expose
    public String snProfileId;
    @SerializedName("social_network_type")
    @Expose
    public String socialNetworkType;
    @SerializedName("social_id")
    @Expose
    public String socialId;
    @SerializedName("social_login_token")
    @Expose
    public String socialLoginToken;
    @SerializedName("operating_system")
    @Expose
    public String operatingSystem;
    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;

    public String getSnProfileId() {
        return snProfileId;
    }

    public void setSnProfileId(String snProfileId) {
        this.snProfileId = snProfileId;
    }

    public String getSocialNetworkType() {
        return socialNetworkType;
    }

    public void setSocialNetworkType(String socialNetworkType) {
        this.socialNetworkType = socialNetworkType;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getSocialLoginToken() {
        return socialLoginToken;
    }

    public void setSocialLoginToken(String socialLoginToken) {
        this.socialLoginToken = socialLoginToken;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

}
