/*
 * Adds nothing to SwipeRefreshLayout: its one constructor passes the XML attributes straight to
 * the parent, so layouts can inflate it.
 */
package com.valletia.gov.tdcptourism.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's SwipeRefreshLayout used around its lists.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
