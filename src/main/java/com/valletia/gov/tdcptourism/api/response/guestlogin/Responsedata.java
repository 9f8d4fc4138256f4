package com.valletia.gov.tdcptourism.api.response.guestlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The guest created by an entry request, under responseData.
 */
public class Responsedata {

    /**
     * Null when "guest_detail" is absent, so check before reading the guest.
     */
    @SerializedName("guest_detail")
    @Expose
    public GuestDetail guestDetail;

    public GuestDetail getGuestDetail() {
        return guestDetail;
    }
}
