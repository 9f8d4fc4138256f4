/*
 * Holds the detail payload for one site as Gson maps it from JSON. Each public field is bound to a
 * fixed JSON key, and the getters and setters only read and write those same fields. Nested values
 * live in their own types, and a key missing from the JSON leaves its field null.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SiteDetail implements Serializable {

    @SerializedName("activities")
    @Expose
    public Activities activities;

    public Activities getActivities() {
        return activities;
    }

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    public BriefDescription getBriefDescription() {
        return briefDescription;
    }

    public void setBriefDescription(BriefDescription briefDescription) {
        this.briefDescription = briefDescription;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    @SerializedName("brief_description")
    @Expose
    public BriefDescription briefDescription;
    @SerializedName("images")
    @Expose
    public List<String> images = null;
    @SerializedName("info")
    @Expose
    public Info info;


    /**
     * Bound to a different key from info above, so the two fields are filled independently and
     * either can be null while the other is set.
     */
    @SerializedName("information")
    @Expose
    public Information information;

    public Information getInformation() {
        return information;
    }

    public void setInformation(Information information) {
        this.information = information;
    }

    public SiteDetail() {
    }

}
