/*
 * Describes one image a member contributed for a site. Gson reads it as an entry of the
 * contribute_images list, and through SugarRecord it is also a row Sugar ORM can save locally. Its
 * server ids (sn_id, site_id, member_id, photo_id) are separate from the row id that SugarRecord
 * manages, and Sugar ORM derives column names from these field names, so renaming a field changes
 * where stored values live.
 */
package com.valletia.gov.tdcptourism.api.response.contributelist;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContributeImages extends SugarRecord {

    /**
     * The sn_id, site_id and member_id values are strings, so a numeric id such as 15 arrives as
     * "15", and equality must be checked with equals, not ==.
     */
    @Expose
    @SerializedName("sn_id")
    public String snId;
    @Expose
    @SerializedName("site_id")
    public String siteId;
    @Expose
    @SerializedName("member_id")
    public String memberId;
    @Expose
    @SerializedName("photo_id")
    public String photoId;
    @Expose
    @SerializedName("photo_title")
    public String photoTitle;
    /**
     * The cur_status value is kept as raw text. This class defines no set of allowed values and
     * does no mapping, so any status the server sends is stored as is.
     */
    @Expose
    @SerializedName("cur_status")
    public String curStatus;
    /**
     * The date_created value is text with no parsing. Note the underscore, unlike datecreated in
     * the Requestdata classes.
     */
    @Expose
    @SerializedName("date_created")
    public String dateCreated;
    /**
     * This holds only a file name. The list in Responsedata also carries a contribute_images_url
     * string, which is not copied onto each image, so a stored row keeps the name without that
     * value.
     */
    @Expose
    @SerializedName("file_name")
    public String fileName;

    /**
     * 
     * @return
     *     The snId
     */
    public String getSnId() {
        return snId;
    }

    /**
     * 
     * @param snId
     *     The sn_id
     */
    public void setSnId(String snId) {
        this.snId = snId;
    }

    /**
     * 
     * @return
     *     The siteId
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * 
     * @param siteId
     *     The site_id
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * 
     * @return
     *     The memberId
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * 
     * @param memberId
     *     The member_id
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * 
     * @return
     *     The photoId
     */
    public String getPhotoId() {
        return photoId;
    }

    /**
     * 
     * @param photoId
     *     The photo_id
     */
    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    /**
     * 
     * @return
     *     The photoTitle
     */
    public String getPhotoTitle() {
        return photoTitle;
    }

    /**
     * 
     * @param photoTitle
     *     The photo_title
     */
    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    /**
     * 
     * @return
     *     The curStatus
     */
    public String getCurStatus() {
        return curStatus;
    }

    /**
     * 
     * @param curStatus
     *     The cur_status
     */
    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    /**
     * 
     * @return
     *     The dateCreated
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * 
     * @param dateCreated
     *     The date_created
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * 
     * @return
     *     The fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 
     * @param fileName
     *     The file_name
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
