/*
 * Carries the server's rules for app versions: the current version code and name, plus flags for
 * whether older builds may keep working and whether an update is forced. Gson fills it from the
 * app_info object of the response. As a SugarRecord it can be stored locally and read again later.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines the attributes and methods regarding
 * version of app on server side
 */
public class AppInfo extends SugarRecord {
    /**
     * This is the only boolean flag here and it stays false when the key is absent; both
     * getAllowOldActivity and isAllowOldActivity return it.
     */
    @SerializedName("allow_old_activity")
    @Expose
    public boolean allowOldActivity;
    /**
     * allow_old_versions and force_update arrive as text rather than booleans, so callers compare
     * the exact string the server sends; each stays null if its key is missing.
     */
    @SerializedName("allow_old_versions")
    @Expose
    public String allowOldVersions;
    @SerializedName("allow_old_versions_till")
    @Expose
    public String allowOldVersionsTill;
    @SerializedName("force_update")
    @Expose
    public String forceUpdate;
    /**
     * Unlike the text version_code in Requestdata, this one is numeric, so it can be compared with
     * an installed version number directly; it defaults to 0 when the key is absent.
     */
    @SerializedName("version_code")
    @Expose
    public int versionCode;
    @SerializedName("version_name")
    @Expose
    public String versionName;

    public boolean getAllowOldActivity() {
        return allowOldActivity;
    }

    public void setAllowOldActivity(boolean allowOldActivity) {
        this.allowOldActivity = allowOldActivity;
    }

    public String getAllowOldVersions() {
        return allowOldVersions;
    }

    public void setAllowOldVersions(String allowOldVersions) {
        this.allowOldVersions = allowOldVersions;
    }

    public String getAllowOldVersionsTill() {
        return allowOldVersionsTill;
    }

    public void setAllowOldVersionsTill(String allowOldVersionsTill) {
        this.allowOldVersionsTill = allowOldVersionsTill;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isAllowOldActivity() {
        return allowOldActivity;
    }
}
