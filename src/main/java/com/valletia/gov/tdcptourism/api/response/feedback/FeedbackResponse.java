/*
 * Gson maps the reply's "data" object into data. The new feedback_id is read through data and then
 * responseData, and data is null when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of save_site_feedback: the new feedback_id under data.responseData.
 */
public class FeedbackResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
