/*
 * Reads four provider flags from JSON, and through SugarRecord the object can be stored as a row
 * in the local database. The fields are primitive booleans, so a key missing from the JSON leaves
 * its flag false rather than null. The is-getters and setters read and write the fields directly.
 */
package com.valletia.gov.tdcptourism.api.response.checkversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

/**
 * Flags saying which sign-in providers are offered. Unlike the other response classes it extends
 * SugarRecord and does not itself implement Serializable.
 */
public class SocialNetworks extends SugarRecord {

    @SerializedName("facebook")
    @Expose
    public boolean facebook;

    @SerializedName("gmail")
    @Expose
    public boolean gmail;

    @SerializedName("google")
    @Expose
    public boolean google;

    @SerializedName("apple")
    @Expose
    public boolean apple;

    public boolean isApple() {
        return apple;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public boolean isGmail() {
        return gmail;
    }

    public boolean isGoogle() {
        return google;
    }

    public void setApple(boolean apple) {
        this.apple = apple;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public void setGmail(boolean gmail) {
        this.gmail = gmail;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }
}
