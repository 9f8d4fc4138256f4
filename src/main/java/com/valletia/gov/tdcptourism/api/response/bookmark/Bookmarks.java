/*
 * Describes one bookmarked visiting site in two ways: as an object Gson reads from JSON, and,
 * because it extends SugarRecord, as a row Sugar ORM can store locally. The same four fields serve
 * both uses. Sugar ORM derives table and column names from the class and field names, so renaming
 * a field changes its stored column even though the @SerializedName keeps the JSON key the same.
 */
package com.valletia.gov.tdcptourism.api.response.bookmark;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookmarks extends SugarRecord {
	
    /**
     * The site id is kept as text, and Gson also accepts a JSON number here, turning 42 into "42".
     * Comparisons are therefore string comparisons, where "42" and "042" differ.
     */
    @Expose
    @SerializedName("visiting_site_id")
    public String visitingSiteId;
    @Expose
    @SerializedName("name_of_site")
    public String nameOfSite;
    @Expose
    @SerializedName("attraction_categories_name")
    public String attractionCategoriesName;
    /**
     * This JSON key starts with a capital T, and Gson matches keys case-sensitively, so a reply
     * sending tourism_type_id would leave this field null.
     */
    @Expose
    @SerializedName("Tourism_type_id")
    public String tourismTypeId;

    /**
     * 
     * @return
     *     The visitingSiteId
     */
    public String getVisitingSiteId() {
        return visitingSiteId;
    }

    /**
     * 
     * @param visitingSiteId
     *     The visiting_site_id
     */
    public void setVisitingSiteId(String visitingSiteId) {
        this.visitingSiteId = visitingSiteId;
    }

    /**
     * 
     * @return
     *     The nameOfSite
     */
    public String getNameOfSite() {
        return nameOfSite;
    }

    /**
     * 
     * @param nameOfSite
     *     The name_of_site
     */
    public void setNameOfSite(String nameOfSite) {
        this.nameOfSite = nameOfSite;
    }

    /**
     * 
     * @return
     *     The attractionCategoriesName
     */
    public String getAttractionCategoriesName() {
        return attractionCategoriesName;
    }

    /**
     * 
     * @param attractionCategoriesName
     *     The attraction_categories_name
     */
    public void setAttractionCategoriesName(String attractionCategoriesName) {
        this.attractionCategoriesName = attractionCategoriesName;
    }

    /**
     * 
     * @return
     *     The tourismTypeId
     */
    public String getTourismTypeId() {
        return tourismTypeId;
    }

    /**
     * 
     * @param tourismTypeId
     *     The Tourism_type_id
     */
    public void setTourismTypeId(String tourismTypeId) {
        this.tourismTypeId = tourismTypeId;
    }
}
