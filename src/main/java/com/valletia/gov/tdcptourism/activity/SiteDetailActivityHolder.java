package com.valletia.gov.tdcptourism.activity;

import app.callback.Tag;

/**
 * Carries the site detail screen to the feedback dialog's listeners.
 */
public class SiteDetailActivityHolder implements Tag {
    /**
     * Final, so every listener reaches the same screen the holder was built with.
     */
    public final SiteDetailActivity activity;

    public SiteDetailActivityHolder(SiteDetailActivity activity) {
        this.activity = activity;
    }
}
