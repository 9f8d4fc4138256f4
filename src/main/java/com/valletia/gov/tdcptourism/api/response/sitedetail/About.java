/*
 * Holds the classification part of a site's brief description: its category and three levels of
 * administrative area, all as display strings. It is Serializable, like the other site detail
 * classes that carry it.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class About implements Serializable {

    @SerializedName("category")
    @Expose
    public String category;
    @SerializedName("district")
    @Expose
    public String district;
    @SerializedName("division")
    @Expose
    public String division;
    /**
     * Mapped from the tehsil key and, like the other fields, null when the server omits that key.
     */
    @SerializedName("tehsil")
    @Expose
    public String tehsil;

    public String getCategory() {
        return category;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }
}
