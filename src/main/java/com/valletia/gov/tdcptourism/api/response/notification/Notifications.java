/*
 * Holds one notification that is both a Gson-parsed JSON object and a Sugar ORM record, so the
 * same instance read from the API can be saved to the local database and loaded back. Every value,
 * including dates, ids and priority, is kept as the raw JSON string. Nothing is parsed or
 * validated here, so callers must convert values and check them for null themselves.
 */
package com.valletia.gov.tdcptourism.api.response.notification;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extending SugarRecord gives the class its own table and the inherited save and find methods.
 * Implementing Serializable lets an instance be written out with Java serialization.
 */
public class Notifications extends SugarRecord implements Serializable {

    /**
     * Stored as text exactly as received, so its format is whatever the server sends.
     */
    @SerializedName("created_datetime")
    @Expose
    public String createdDateTime;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("images")
    @Expose
    public String images;
    /**
     * Kept separate from the database id inherited from SugarRecord, and nothing in this class
     * enforces that this value is unique.
     */
    @SerializedName("notification_id")
    @Expose
    public String notificationId;
    @SerializedName("priority")
    @Expose
    public String priority;
    @SerializedName("schedule_date")
    @Expose
    public String scheduleDate;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public String type;

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getImages() {
        return images;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPriority() {
        return priority;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
