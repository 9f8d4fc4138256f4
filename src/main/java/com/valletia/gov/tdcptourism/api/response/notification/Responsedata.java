/*
 * Gson fills notifications from the JSON key of the same name, and NotificationActivity passes
 * this list straight to showNotifications.
 */
package com.valletia.gov.tdcptourism.api.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The notifications to list, under responseData.
 */
public class Responsedata {

    @SerializedName("notifications")
    @Expose
    public List<Notifications> notifications;

    public List<Notifications> getNotifications() {
        return notifications;
    }
}
