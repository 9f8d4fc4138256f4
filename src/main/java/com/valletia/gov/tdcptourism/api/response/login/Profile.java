/*
 * Holds seven String fields bound to keys from fullname to email_username. The table row id comes
 * from SugarRecord, not from memberId.
 */
package com.valletia.gov.tdcptourism.api.response.login;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login profile, parsed by Gson and persisted through SugarRecord.
 */
public class Profile extends SugarRecord {

    /**
     * Sugar ORM rebuilds rows through a no-argument constructor, which the implicit default one
     * supplies here; adding a constructor with parameters also requires declaring an empty one.
     */
    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("member_id")
    @Expose
    public String memberId;
    /**
     * The JSON key is country_id, but the accessors are named getCountry and setCountry. Both read
     * and write this countryId field, so a search for getCountryId finds nothing.
     */
    @SerializedName("country_id")
    @Expose
    public String countryId;
    @SerializedName("phone_no")
    @Expose
    public String phoneNo;
    @SerializedName("cnic")
    @Expose
    public String cnic;
    @SerializedName("passport")
    @Expose
    public String passport;
    @SerializedName("email_username")
    @Expose
    public String emailUsername;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCountry() {
        return countryId;
    }

    public void setCountry(String countryId) {
        this.countryId = countryId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getEmailUsername() {
        return emailUsername;
    }

    public void setEmailUsername(String emailUsername) {
        this.emailUsername = emailUsername;
    }

}
