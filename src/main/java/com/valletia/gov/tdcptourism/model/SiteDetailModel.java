package com.valletia.gov.tdcptourism.model;

import com.orm.SugarRecord;

/**
 * Offline copy of one site's detail: the SiteDetail as Gson JSON, keyed by site id.
 */
public class SiteDetailModel extends SugarRecord {

    public String siteId;
    /**
     * Gson JSON text of a SiteDetail, read back with getDetail().
     */
    public String detail;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
