/*
 * Describes how a site can be reached by air, road and rail, as free-text strings that Gson reads
 * from the accessibility object inside the existing infrastructure facilities. Each field is null
 * when its key is missing from the JSON.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Accessibility implements Serializable {

    @SerializedName("airport")
    @Expose
    public String airport;
    @SerializedName("approach_road")
    @Expose
    public String approachRoad;
    @SerializedName("rail")
    @Expose
    public String rail;

    public String getAirport() {
        return airport;
    }

    public String getApproachRoad() {
        return approachRoad;
    }

    public String getRail() {
        return rail;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setApproachRoad(String approachRoad) {
        this.approachRoad = approachRoad;
    }

    public void setRail(String rail) {
        this.rail = rail;
    }

}
