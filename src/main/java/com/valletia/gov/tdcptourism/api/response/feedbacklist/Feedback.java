/*
 * Describes one entry as Gson reads it: eight String fields, each tied by SerializedName to a JSON
 * key such as created_at or m_name, with plain getters and setters over the same fields.
 */
package com.valletia.gov.tdcptourism.api.response.feedbacklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("created_at")
    @Expose
    public String createdAt;
    /**
     * The id is a plain String read from JSON, so a numeric id of 42 is kept as "42", and
     * comparisons need equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Ratings stay text, so code that averages or compares them must parse first:
     * Integer.parseInt("4") gives 4, but a null or empty value throws NumberFormatException.
     */
    @SerializedName("ratings")
    @Expose
    public String ratings;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("site_id")
    @Expose
    public String siteId;
    @SerializedName("sn_id")
    @Expose
    public String snId;
    @SerializedName("m_id")
    @Expose
    public String mId;
    @SerializedName("m_name")
    @Expose
    public String mName;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSnId() {
        return snId;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
