/*
 * Holds an entry's working days and work time as two free-form strings from the working_days and
 * work_time keys. Extending SugarRecord lets Sugar ORM store it, and neither value is parsed into
 * days or hours here.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines working days and work time
 */

public class Timings extends SugarRecord {
    @SerializedName("work_time")
    @Expose
    public String workTime;
    @SerializedName("working_days")
    @Expose
    public String workingDays;

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(String workingDays) {
        this.workingDays = workingDays;
    }
}
