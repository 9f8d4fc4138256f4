/*
 * Parsed by Gson from the sync reply and saved as a Sugar ORM row that holds the title, address,
 * phone and email.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class defines the contact details of the office; the timings are stored as their own rows
 */
public class ContactUs extends SugarRecord {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @Ignore
    @SerializedName("timings")
    @Expose
    public List<Timings> timings = null;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public List<Timings> getTimings() {
        return timings;
    }
}
