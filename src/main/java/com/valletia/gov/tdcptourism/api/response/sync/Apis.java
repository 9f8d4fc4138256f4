/*
 * Holds the endpoint strings the server sends for saving site feedback, searching sites and
 * viewing site information. Gson fills the three fields from their snake_case keys, and extending
 * SugarRecord lets Sugar ORM keep a copy in a local table.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines the attributes and methods regarding
 * the api locations from server
 */

public class Apis extends SugarRecord {
    /**
     * Each SerializedName key must match the server JSON exactly, or the field stays null after
     * parsing.
     */
    @SerializedName("save_site_feedback")
    @Expose
    public String saveSiteFeedback;
    @SerializedName("search_sites")
    @Expose
    public String searchSites;
    @SerializedName("view_site_info")
    @Expose
    public String viewSiteInfo;

    public String getSaveSiteFeedback() {
        return saveSiteFeedback;
    }

    public void setSaveSiteFeedback(String saveSiteFeedback) {
        this.saveSiteFeedback = saveSiteFeedback;
    }

    public String getSearchSites() {
        return searchSites;
    }

    public void setSearchSites(String searchSites) {
        this.searchSites = searchSites;
    }

    public String getViewSiteInfo() {
        return viewSiteInfo;
    }

    public void setViewSiteInfo(String viewSiteInfo) {
        this.viewSiteInfo = viewSiteInfo;
    }

}
