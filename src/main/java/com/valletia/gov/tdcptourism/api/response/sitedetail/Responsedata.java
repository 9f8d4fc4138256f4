/*
 * Unwraps the responseData object of a site detail reply, whose sites_found key Gson reads as a
 * single SiteDetail object.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responsedata {

    @SerializedName("sites_found")
    @Expose
    public SiteDetail siteDetail;

    public SiteDetail getSiteDetail() {
        return siteDetail;
    }

    public void setSiteDetail(SiteDetail siteDetail) {
        this.siteDetail = siteDetail;
    }

}
