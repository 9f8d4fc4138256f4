package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines a country as sent by the server; it is copied into CountriesTable to be stored
 */
public class Countries {

    /**
     * This class has no table of its own; each entry is copied into CountriesTable to be kept.
     */
    @SerializedName("country_id")
    @Expose
    public String countryId;
    @SerializedName("country_name")
    @Expose
    public String countryName;
    @SerializedName("country_code")
    @Expose
    public String countryCode;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
