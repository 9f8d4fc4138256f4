package com.valletia.gov.tdcptourism.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, so it can sit inside a scrolling parent (a
 * ScrollView, a dialog or an expandable list row) and show every row without scrolling itself.
 */
public class WrappedListView extends ListView {

    public WrappedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height is ignored. MAX_VALUE >> 2 is the largest size the 30-bit
        // MeasureSpec field holds, and AT_MOST lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
