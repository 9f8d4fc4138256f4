/*
 * Gson fills rooms from the JSON key "rooms", and the getter returns that parsed list, or null
 * when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.searchroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The rooms found, under responseData.
 */
public class ResponseData implements Serializable {

    @SerializedName("rooms")
    @Expose
    public List<HotelRoom> rooms;

    public List<HotelRoom> getRooms() {
        return rooms;
    }
}
