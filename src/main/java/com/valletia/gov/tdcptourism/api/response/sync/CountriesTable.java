/*
 * A Sugar ORM row with the same three country fields as Countries but no Gson annotations, so it
 * is filled only through its setters and read back through its getters; each setter assigns its
 * argument as given, null included.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.orm.SugarRecord;

/**
 * The class defines a stored country, filled from Countries after each sync
 */
public class CountriesTable extends SugarRecord {

    public String countryId;
    public String countryName;
    public String countryCode;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
