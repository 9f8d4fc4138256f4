/*
 * Holds one hotel booking as it appears in the booking response JSON. Gson maps each snake_case
 * key to a camelCase field through @SerializedName. Gson builds the object with the no-argument
 * constructor and then assigns the fields. App code can instead use the long constructor and then
 * read or change values through the getters and setters. Dates, guest counts and identifiers stay
 * as strings exactly as received; only the day count, amount and room count are typed as Integer.
 * Being Serializable, an instance can be passed whole between components.
 */
package com.valletia.gov.tdcptourism.api.response.bookhotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingDetails implements Serializable {

    /**
     * Fixed so Java serialization does not compute a new id when the class changes; incompatible
     * field changes can still fail to read older serialized streams.
     */
    public static final long serialVersionUID = -8194646663684159811L;

    /**
     * booking_id and ref_number are never set by the long constructor, so they stay null until
     * Gson or setBookingId/setRefNumber fills them.
     */
    @SerializedName("booking_id")
    @Expose
    public String bookingId;

    @SerializedName("ref_number")
    @Expose
    public String refNumber;

    @SerializedName("member_id")
    @Expose
    public String memberId;

    @SerializedName("sn_id")
    @Expose
    public String snId;

    @SerializedName("hotel_id")
    @Expose
    public String hotelId;

    @SerializedName("booking_date")
    @Expose
    public String bookingDate;

    @SerializedName("start_date")
    @Expose
    public String startDate;

    @SerializedName("end_date")
    @Expose
    public String endDate;

    /**
     * Integer rather than int, so a missing or null JSON value stays null; callers that unbox
     * noOfDays, totalAmount or totalRooms must check for null first or get a NullPointerException.
     */
    @SerializedName("no_of_days")
    @Expose
    public Integer noOfDays;

    /**
     * Guest counts arrive as strings, so arithmetic needs parsing first, for example
     * Integer.parseInt("2") for two adults; non-numeric text would throw NumberFormatException.
     */
    @SerializedName("guest_childs")
    @Expose
    public String guestChilds;

    @SerializedName("guest_adults")
    @Expose
    public String guestAdults;

    @SerializedName("total_amount")
    @Expose
    public Integer totalAmount;

    @SerializedName("total_rooms")
    @Expose
    public Integer totalRooms;

    @SerializedName("comments")
    @Expose
    public String comments;

    @SerializedName("current_status")
    @Expose
    public String currentStatus;



    /**
     * Gson uses this constructor to create the instance before it assigns fields from the JSON.
     */
    public BookingDetails() {
    }



    /**
     * Arguments follow the field order minus bookingId and refNumber, and the hotelID argument is
     * stored into hotelId. Because most parameters are Strings in a long row, swapping two of
     * them, such as startDate and endDate, still compiles without error.
     */
    public BookingDetails(String memberId, String snId, String hotelID, String bookingDate, String startDate, String endDate, Integer noOfDays, String guestChilds, String guestAdults, Integer totalAmount, Integer totalRooms, String comments, String currentStatus) {
        this.memberId = memberId;
        this.snId = snId;
        this.hotelId = hotelID;
        this.bookingDate = bookingDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.noOfDays = noOfDays;
        this.guestChilds = guestChilds;
        this.guestAdults = guestAdults;
        this.totalAmount = totalAmount;
        this.totalRooms = totalRooms;
        this.comments = comments;
        this.currentStatus = currentStatus;
    }



    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getComments() {
        return comments;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGuestAdults() {
        return guestAdults;
    }

    public String getGuestChilds() {
        return guestChilds;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getMemberId() {
        return memberId;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getSnId() {
        return snId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalRooms() {
        return totalRooms;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGuestAdults(String guestAdults) {
        this.guestAdults = guestAdults;
    }

    public void setGuestChilds(String guestChilds) {
        this.guestChilds = guestChilds;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNoOfDays(Integer noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRooms(Integer totalRooms) {
        this.totalRooms = totalRooms;
    }
}
