/*
 * Holds the list of sites parsed from the sites_found key.
 */
package com.valletia.gov.tdcptourism.api.response.sites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsedata {

    /**
     * Left null, not empty, when the key is missing, so check it before looping.
     */
    @SerializedName("sites_found")
    @Expose
    public List<SitesFound> sitesFound = null;

    public List<SitesFound> getSitesFound() {
        return sitesFound;
    }

    public void setSitesFound(List<SitesFound> sitesFound) {
        this.sitesFound = sitesFound;
    }

}
