/*
 * Describes one room type from a room search and carries the user's choice for it. The JSON
 * supplies id, name, available count and daily price as strings, while count and isSelected are
 * local state set by the app. getJson turns the choice into a room_id/room_required object, so
 * count must be set before that call.
 */
package com.valletia.gov.tdcptourism.api.response.searchroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class HotelRoom  implements Serializable {
    public static final long serialVersionUID = 4613470872531678873L;

    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Renaming this misspelled key string would stop Gson from filling the field; the value is
     * text, so parse it before comparing it with count.
     */
    @SerializedName("number_of_availabe_room")
    @Expose
    public String maxAvailableRoom;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("price_per_day")
    @Expose
    public String rent;


    //additional property

    public int count =1;
    public boolean isSelected = false;


    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    /**
     * Example: id "7" and count 2 give {"room_id":"7","room_required":2}. Any exception is only
     * printed, and the object built so far is returned, so callers never see the failure.
     */
    public JSONObject getJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("room_id", id);
            object.put("room_required", count);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

    public String getMaxAvailableRoom() {
        return maxAvailableRoom;
    }


    public String getName() {
        return name;
    }

    public String getRent() {
        return rent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Accepts any int without clamping it to maxAvailableRoom, so range checks belong to the
     * caller.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxAvailableRoom(String maxAvailableRoom) {
        this.maxAvailableRoom = maxAvailableRoom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
