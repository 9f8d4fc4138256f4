/*
 * Binds the feedback_id key of a responseData object to one String field; Gson ignores any other
 * key in that object.
 */
package com.valletia.gov.tdcptourism.api.response.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responsedata {

    @Expose
    @SerializedName("feedback_id")
    public String feedbackId;

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
