/*
 * Gson fills feedbackList from the JSON key feedback_list, and the getter returns that page as
 * parsed, or null when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.feedbacklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a site's feedback, under responseData.
 */
public class Responsedata {

    @SerializedName("feedback_list")
    @Expose
    public List<Feedback> feedbackList;

    public List<Feedback> getFeedbackList() {
        return feedbackList;
    }
}
