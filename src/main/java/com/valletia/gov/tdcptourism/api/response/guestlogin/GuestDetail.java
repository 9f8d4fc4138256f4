/*
 * Serves two roles: Gson fills it from keys such as guest_id and fcm_token, and as a SugarRecord
 * subclass Sugar ORM can store the same public fields as columns of a table.
 */
package com.valletia.gov.tdcptourism.api.response.guestlogin;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestDetail extends SugarRecord {
    @SerializedName("guest_name")
    @Expose
    public String guestName;
    @SerializedName("operating_system")
    @Expose
    public String operatingSystem;

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * guestId is a primitive int, so an absent or null guest_id leaves it at 0, a quoted "15" is
     * parsed to 15, and a non-numeric string makes Gson throw JsonSyntaxException. It is separate
     * from the row id that SugarRecord keeps.
     */
    @SerializedName("guest_id")
    @Expose
    public int guestId;

    @SerializedName("guest_datecreated")
    @Expose
    public String guestDatecreated;
    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public int getGuestId() {
        return guestId;
    }

    public void setGuestId(int guestId) {
        this.guestId = guestId;
    }

    public String getGuestDatecreated() {
        return guestDatecreated;
    }

    public void setGuestDatecreated(String guestDatecreated) {
        this.guestDatecreated = guestDatecreated;
    }
}
