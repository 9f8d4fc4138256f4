/*
 * Holds the request parameters echoed back in a profile reply's requestData object. Besides the
 * key and version fields seen in the other request echoes, it repeats the member's identity and
 * contact details as they were sent. That lets a caller compare what was submitted with what came
 * back in responseData.
 */
package com.valletia.gov.tdcptourism.api.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestdata {

    /**
     * Mapped from the cnic key and kept as a string, so leading zeros or separators survive
     * parsing unchanged.
     */
    @SerializedName("cnic")
    @Expose
    public String cnic;
    @SerializedName("datecreated")
    @Expose
    public String datecreated;
    @SerializedName("email_username")
    @Expose
    public String emailUsername;
    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("member_id")
    @Expose
    public String memberId;
    /**
     * A string rather than a number, so leading zeros and a plus sign are preserved exactly as the
     * JSON carried them.
     */
    @SerializedName("phone_no")
    @Expose
    public String phoneNo;
    @SerializedName("request_key")
    @Expose
    public String requestKey;
    @SerializedName("version_code")
    @Expose
    public String versionCode;

    public String getCnic() {
        return cnic;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getEmailUsername() {
        return emailUsername;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setEmailUsername(String emailUsername) {
        this.emailUsername = emailUsername;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
