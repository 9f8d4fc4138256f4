/*
 * Groups the two blocks of server locations under the paths key of the reply: Apis holds the
 * endpoint strings and Images holds the image locations. Paths is not a SugarRecord itself, so
 * storing it means saving its two members separately.
 */
package com.valletia.gov.tdcptourism.api.response.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class defines the image and Api objects
 */

public class Paths {
    @SerializedName("apis")
    @Expose
    public Apis apis;
    @SerializedName("images")
    @Expose
    public Images images;

    public Apis getApis() {
        return apis;
    }

    public void setApis(Apis apis) {
        this.apis = apis;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

}
