/*
 * Groups the narrative part of a site's details: its classification in About, its visitor
 * feedback, and free-text distance, history and importance. Gson builds the nested About and
 * VisitorFeedback objects from the about and visitor_feedback keys, and leaves either null when
 * its key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriefDescription implements Serializable {

    @SerializedName("about")
    @Expose
    public About about;
    /**
     * A single string, unlike the per-city list in Information, so it carries whatever wording or
     * units the server puts in it.
     */
    @SerializedName("distance")
    @Expose
    public String distance;
    @SerializedName("historical_n_touristic_importance")
    @Expose
    public String historicalNTouristicImportance;
    @SerializedName("history")
    @Expose
    public String history;
    @SerializedName("visitor_feedback")
    @Expose
    public VisitorFeedback visitorFeedback;

    public About getAbout() {
        return about;
    }

    public String getDistance() {
        return distance;
    }

    public String getHistoricalNTouristicImportance() {
        return historicalNTouristicImportance;
    }

    public String getHistory() {
        return history;
    }

    public VisitorFeedback getVisitorFeedback() {
        return visitorFeedback;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHistoricalNTouristicImportance(String historicalNTouristicImportance) {
        this.historicalNTouristicImportance = historicalNTouristicImportance;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setVisitorFeedback(VisitorFeedback visitorFeedback) {
        this.visitorFeedback = visitorFeedback;
    }

}
