/*
 * Gson fills data from the reply's top-level data key, and getData returns that object as parsed,
 * so a reply lacking the key yields null.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of view_site_info: one site under data.responseData.sites_found.
 */
public class SiteDetailResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
