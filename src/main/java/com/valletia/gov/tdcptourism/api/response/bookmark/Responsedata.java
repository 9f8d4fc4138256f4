/*
 * Gson fills bookmarks from the JSON key "bookmarks", and the getter returns that parsed list, or
 * null when the key is absent.
 */
package com.valletia.gov.tdcptourism.api.response.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's bookmarked sites, under responseData.
 */
public class Responsedata {

    @SerializedName("bookmarks")
    @Expose
    public List<Bookmarks> bookmarks;

    public List<Bookmarks> getBookmarks() {
        return bookmarks;
    }
}
