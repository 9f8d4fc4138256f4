/*
 * Describes one tourism site category, with its server id and name mapped by Gson from
 * attr_main_id and attraction_cat, plus a local isSelected flag that no server key sets. It can be
 * stored through Sugar ORM and written with Java serialization.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class defines the attributes of tourism site categories
 */

public class TourismTypes extends SugarRecord implements Serializable {

    @SerializedName("attr_main_id")
    @Expose
    public String attrMainId;
    @SerializedName("attraction_cat")
    @Expose
    public String attractionCat;
    public boolean isSelected;

    public String getAttrMainId() {
        return attrMainId;
    }

    public void setAttrMainId(String attrMainId) {
        this.attrMainId = attrMainId;
    }

    public String getAttractionCat() {
        return attractionCat;
    }

    public void setAttractionCat(String attractionCat) {
        this.attractionCat = attractionCat;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Builds a new object and copies only the selection flag, name and id, so toggling the copy's
     * flag leaves the original unchanged. The record id inherited from SugarRecord is not copied.
     */
    public TourismTypes getClone() {
        TourismTypes tourismTypes = new TourismTypes();
        tourismTypes.setSelected(this.isSelected);
        tourismTypes.setAttractionCat(this.attractionCat);
        tourismTypes.setAttrMainId((this.attrMainId));
        return tourismTypes;
    }
}
