/*
 * Gson maps the reply's data key into data, which getData returns unchanged; a reply without that
 * key leaves it null for callers to check.
 */
package com.valletia.gov.tdcptourism.api.response.sites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of search_sites: all sites under data.responseData.sites_found.
 */
public class SitesResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
