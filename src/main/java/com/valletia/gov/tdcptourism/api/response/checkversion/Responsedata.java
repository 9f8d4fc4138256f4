/*
 * Holds only the app_info block of a version-check reply; ServerResponse uses the same AppInfo
 * type for its own app_info key.
 */
package com.valletia.gov.tdcptourism.api.response.checkversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;

public class Responsedata {

    @Expose
    @SerializedName("app_info")
    public AppInfo appInfo;

    /**
     * 
     * @return
     *     The appInfo
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * 
     * @param appInfo
     *     The app_info
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
