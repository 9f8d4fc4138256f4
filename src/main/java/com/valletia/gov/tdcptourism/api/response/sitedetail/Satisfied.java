package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Share and count of visitors satisfied with the site, both as strings.
 */
public class Satisfied implements Serializable {

    /**
     * Both fields stay strings as sent and are null when absent; parse them before any arithmetic.
     */
    @SerializedName("percentage")
    @Expose
    public String percentage;
    @SerializedName("people")
    @Expose
    public String people;

    public String getPercentage() {
        return percentage;
    }

    public String getPeople() {
        return people;
    }
}
