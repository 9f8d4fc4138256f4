/*
 * Pairs two feedback objects read from the satisfied and unsatisfied JSON keys, and each accessor
 * reads or writes its matching public field.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitorFeedback implements Serializable {

    public Satisfied getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(Satisfied satisfied) {
        this.satisfied = satisfied;
    }

    public Unsatisfied getUnsatisfied() {
        return unsatisfied;
    }

    public void setUnsatisfied(Unsatisfied unsatisfied) {
        this.unsatisfied = unsatisfied;
    }

    /**
     * Either field stays null when its key is absent from the JSON.
     */
    @SerializedName("satisfied")
    @Expose
    public Satisfied satisfied;
    @SerializedName("unsatisfied")
    @Expose
    public Unsatisfied unsatisfied;

}
