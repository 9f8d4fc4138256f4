/*
 * Models the five profile fields of a responseData object as Gson reads them. The profile
 * package's Data class maps responseData to the login package's Profile instead, so this class is
 * not reached through that wrapper.
 */
package com.valletia.gov.tdcptourism.api.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responsedata {

    @SerializedName("cnic")
    @Expose
    public String cnic;
    @SerializedName("email_username")
    @Expose
    public String emailUsername;
    @SerializedName("fullname")
    @Expose
    public String fullname;
    /**
     * Read from member_id as text, so a missing key leaves it null rather than zero.
     */
    @SerializedName("member_id")
    @Expose
    public String memberId;
    @SerializedName("phone_no")
    @Expose
    public String phoneNo;

    public String getCnic() {
        return cnic;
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

    public void setCnic(String cnic) {
        this.cnic = cnic;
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

}
