/*
 * Describes what visitors can do at a site with one free-text string plus a list of attraction
 * types.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Activities implements Serializable {

    @SerializedName("things_to_do")
    @Expose
    public String thingsToDo;
    /**
     * Initialised to null rather than an empty list, and Gson replaces it only when the key is
     * present. When the JSON lacks the key or holds null, callers must check for null before
     * iterating.
     */
    @SerializedName("types_of_tourist_attractions")
    @Expose
    public List<String> typesOfTouristAttractions = null;

    public String getThingsToDo() {
        return thingsToDo;
    }

    public List<String> getTypesOfTouristAttractions() {
        return typesOfTouristAttractions;
    }

    public void setThingsToDo(String thingsToDo) {
        this.thingsToDo = thingsToDo;
    }

    public void setTypesOfTouristAttractions(List<String> typesOfTouristAttractions) {
        this.typesOfTouristAttractions = typesOfTouristAttractions;
    }
}
