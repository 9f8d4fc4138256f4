/*
 * Carries four utility entries for a site as plain strings, one per JSON key, with getters and
 * setters that read and write the public fields directly.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Utilities implements Serializable {

    /**
     * Every value here is kept as the raw string from the JSON, and nothing parses or checks it. A
     * missing key leaves its field null.
     */
    @SerializedName("drinking_water_supply")
    @Expose
    public String drinkingWaterSupply;
    @SerializedName("electricity")
    @Expose
    public String electricity;
    @SerializedName("gas")
    @Expose
    public String gas;
    @SerializedName("phone")
    @Expose
    public String phone;

    public String getDrinkingWaterSupply() {
        return drinkingWaterSupply;
    }

    public void setDrinkingWaterSupply(String drinkingWaterSupply) {
        this.drinkingWaterSupply = drinkingWaterSupply;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
