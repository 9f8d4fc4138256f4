/*
 * Mirrors the parameters of a room booking as they appear under requestData: member and sn_id
 * identifiers, hotel, stay dates, guest counts, room type, comments and creation time. Every field
 * is a String, so Gson stores whatever text the server sent, with no numeric or date parsing. Gson
 * builds it through the no-argument constructor. The twelve-argument constructor sets every field
 * in declaration order, and the getters and setters give plain access.
 */
package com.valletia.gov.tdcptourism.api.response.bookhotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestData implements Serializable {

    public static final long serialVersionUID = -5313738750419478353L;

    /**
     * version_code and request_key are kept as opaque strings; nothing in this class validates or
     * interprets them.
     */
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
     * booking_start and booking_end are unparsed strings. Comparing them or computing a stay
     * length needs parsing in whatever format the server uses, and nothing here checks that the
     * end follows the start.
     */
    @SerializedName("booking_start")
    @Expose
    public String bookingStart;

    @SerializedName("booking_end")
    @Expose
    public String bookingEnd;

    /**
     * Counts are strings, like guestAdults and guestChilds in BookingDetails, so they need parsing
     * before arithmetic; for instance "2" must become 2 before it is added to anything.
     */
    @SerializedName("no_of_adults")
    @Expose
    public String noOfAdults;

    @SerializedName("no_of_child")
    @Expose
    public String noOfChild;

    @SerializedName("room_type")
    @Expose
    public String roomType;

    @SerializedName("comments")
    @Expose
    public String comments;

    @SerializedName("datecreated")
    @Expose
    public String datecreated;



    public RequestData() {
    }



    /**
     * All twelve arguments are Strings, so the compiler cannot catch a swapped pair such as
     * noOfAdults and noOfChild; pass them in the declared field order.
     */
    public RequestData(String versionCode, String requestKey, String memberId, String snId, String hotelId, String bookingStart, String bookingEnd, String noOfAdults, String noOfChild, String roomType, String comments, String datecreated) {
        this.versionCode = versionCode;
        this.requestKey = requestKey;
        this.memberId = memberId;
        this.snId = snId;
        this.hotelId = hotelId;
        this.bookingStart = bookingStart;
        this.bookingEnd = bookingEnd;
        this.noOfAdults = noOfAdults;
        this.noOfChild = noOfChild;
        this.roomType = roomType;
        this.comments = comments;
        this.datecreated = datecreated;
    }



    public String getBookingEnd() {
        return bookingEnd;
    }

    public String getBookingStart() {
        return bookingStart;
    }

    public String getComments() {
        return comments;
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

    public String getNoOfAdults() {
        return noOfAdults;
    }

    public String getNoOfChild() {
        return noOfChild;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getRoomType() {
        return roomType;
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

    public void setComments(String comments) {
        this.comments = comments;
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

    public void setNoOfAdults(String noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChild(String noOfChild) {
        this.noOfChild = noOfChild;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
