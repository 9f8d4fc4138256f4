/*
 * Gson maps the reply's "data" object into data. NotificationActivity reads the list through data,
 * then responseData, then notifications, without any null checks.
 */
package com.valletia.gov.tdcptourism.api.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of notifications: the list under data.responseData.notifications.
 */
public class NotificationResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
