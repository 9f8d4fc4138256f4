/*
 * Holds the room-search parameters read from the requestData part of a search response:
 * identifiers, hotel, booking start and end, and creation time. All are strings, with no parsing
 * or checks. It has the booking RequestData's keys minus guest counts, room type and comments, so
 * code reading one cannot rely on the other's extra fields. Gson fills it via the no-argument
 * constructor, and the eight-argument one sets every field in declaration order.
 */
package com.valletia.gov.tdcptourism.api.response.searchroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestData implements Serializable {
    public static final long serialVersionUID = -5021296686225664875L;

    @SerializedName("version_code")
    @Expose
    public String versionCode;

    @SerializedName("request_key")
    @Expose
    public String requestKey;

    @SerializedName("member_id")
    @Expose
    public String memberId;

    @SerializedName("sn_id")
    @Expose
    public String snId;

    @SerializedName("hotel_id")
    @Expose
    public String hotelId;

    /**
     * Dates stay as the server's text; nothing here checks that booking_end is after
     * booking_start, or that either is present.
     */
    @SerializedName("booking_start")
    @Expose
    public String bookingStart;

    @SerializedName("booking_end")
    @Expose
    public String bookingEnd;

    @SerializedName("datecreated")
    @Expose
    public String datecreated;


    public RequestData() {
    }



    /**
     * Eight String parameters in a row let a swapped pair, such as bookingStart and bookingEnd,
     * compile without error.
     */
    public RequestData(String versionCode, String requestKey, String memberId, String snId, String hotelId, String bookingStart, String bookingEnd, String datecreated) {
        this.versionCode = versionCode;
        this.requestKey = requestKey;
        this.memberId = memberId;
        this.snId = snId;
        this.hotelId = hotelId;
        this.bookingStart = bookingStart;
        this.bookingEnd = bookingEnd;
        this.datecreated = datecreated;
    }

    public String getBookingEnd() {
        return bookingEnd;
    }

    public String getBookingStart() {
        return bookingStart;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getSnId() {
        return snId;
    }

    public String getVersionCode() {
        return versionCode;
    }
    public void setBookingEnd(String bookingEnd) {
        this.bookingEnd = bookingEnd;
    }

    public void setBookingStart(String bookingStart) {
        this.bookingStart = bookingStart;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
