/*
 * One service type parsed by Gson and saved through Sugar ORM, with a local selection flag beside
 * the server's id and name.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class defines the service types (hotel, restaurant, tour guide, travel advisory, resort)
 */
public class OtherTypes extends SugarRecord implements Serializable {

    @SerializedName("type_id")
    @Expose
    public String typeId;
    @SerializedName("type_name")
    @Expose
    public String typeName;
    /**
     * No Gson annotation, so parsing leaves it false; only setSelected changes it.
     */
    public boolean isSelected;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
