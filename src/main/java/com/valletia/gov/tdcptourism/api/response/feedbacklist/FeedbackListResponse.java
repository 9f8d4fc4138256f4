/*
 * Gson maps the reply's "data" key into data. Callers reach the page of feedback through data and
 * then responseData, and data is null when it is missing.
 */
package com.valletia.gov.tdcptourism.api.response.feedbacklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of site_feedbacks: one page under data.responseData.feedback_list.
 */
public class FeedbackListResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
