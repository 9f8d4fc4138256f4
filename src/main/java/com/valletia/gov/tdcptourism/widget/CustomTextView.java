package com.valletia.gov.tdcptourism.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView used in every layout.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * The constructor LayoutInflater calls when building it from XML.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
