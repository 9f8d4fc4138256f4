/*
 * Carries a reply's contributed images as a list of ContributeImages, plus a single
 * contribute_images_url string sent once beside the list rather than on each image.
 */
package com.valletia.gov.tdcptourism.api.response.contributelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsedata {

    @Expose
    @SerializedName("contribute_images_url")
    public String contributeImagesUrl;
    /**
     * Gson builds a fresh ArrayList of ContributeImages here. The list is null, not empty, when
     * the key is missing, so check for null before iterating.
     */
    @Expose
    @SerializedName("contribute_images")
    public List<ContributeImages> contributeImages;

    /**
     * 
     * @return
     *     The contributeImagesUrl
     */
    public String getContributeImagesUrl() {
        return contributeImagesUrl;
    }

    /**
     * 
     * @param contributeImagesUrl
     *     The contribute_images_url
     */
    public void setContributeImagesUrl(String contributeImagesUrl) {
        this.contributeImagesUrl = contributeImagesUrl;
    }

    /**
     * 
     * @return
     *     The contributeImages
     */
    public List<ContributeImages> getContributeImages() {
        return contributeImages;
    }

    /**
     * 
     * @param contributeImages
     *     The contribute_images
     */
    public void setContributeImages(List<ContributeImages> contributeImages) {
        this.contributeImages = contributeImages;
    }
}
