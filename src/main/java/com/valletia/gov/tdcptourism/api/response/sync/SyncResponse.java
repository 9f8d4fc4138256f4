package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of sync_structure: the reference data under data.responseData.
 */
public class SyncResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }

    /** True when the reply holds the data, contact-us, paths and app info that a sync saves. */
    public boolean hasPayload() {
        // Each check guards the next getter against null. One missing part, e.g. paths, makes the
        // result false.
        return data != null && data.getResponsedata() != null && data.getResponsedata().getContactUs() != null
                && data.getResponsedata().getPaths() != null && data.getResponsedata().getAppInfo() != null;
    }
}
