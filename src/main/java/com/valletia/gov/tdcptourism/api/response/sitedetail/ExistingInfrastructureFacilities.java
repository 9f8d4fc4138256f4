/*
 * Groups a site's facilities into three nested objects, Accessibility, Services and Utilities,
 * which Gson builds from the accessibility, services and utilities keys. A missing key leaves its
 * field null, so callers must check each one before reading its strings.
 */
package com.valletia.gov.tdcptourism.api.response.sitedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExistingInfrastructureFacilities implements Serializable {

    @SerializedName("accessibility")
    @Expose
    public Accessibility accessibility;
    @SerializedName("services")
    @Expose
    public Services services;
    @SerializedName("utilities")
    @Expose
    public Utilities utilities;

    public Accessibility getAccessibility() {
        return accessibility;
    }

    public Services getServices() {
        return services;
    }

    public Utilities getUtilities() {
        return utilities;
    }

    public void setAccessibility(Accessibility accessibility) {
        this.accessibility = accessibility;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public void setUtilities(Utilities utilities) {
        this.utilities = utilities;
    }
}
