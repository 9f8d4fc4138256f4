/*
 * Gson maps the reply's "data" object into data. Callers walk data, then responseData, then
 * bookmarks, and data is null if the key is missing.
 */
package com.valletia.gov.tdcptourism.api.response.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;

/**
 * Reply of favorites: the bookmarks under data.responseData.bookmarks.
 */
public class BookmarkResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }
}
