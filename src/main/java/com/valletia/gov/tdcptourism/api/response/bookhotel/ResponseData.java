/*
 * Gson fills bookingDetails from the JSON key booking_details, and the getter returns it as
 * parsed, or null when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.bookhotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The booking made, under responseData.
 */
public class ResponseData implements Serializable {

    @SerializedName("booking_details")
    @Expose
    public BookingDetails bookingDetails;

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }
}
