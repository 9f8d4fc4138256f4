package com.valletia.gov.tdcptourism.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText used in every layout.
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * The constructor LayoutInflater calls when building it from XML.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
