/*
 * Abstract base for a layout with a wrapped list and six text views. It keeps the list and the six
 * texts as public final fields, assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

public abstract class WrappedListBaseBinding extends ViewDataBinding {
    public final WrappedListView wrappedList;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;
    public final CustomTextView textSix;

    /**
     * Fields are set by position: bind1 becomes wrappedList, and bind2 to bind7 become textOne to
     * textSix in that order. A subclass must pass its slots in the same order, or each text lands
     * in the wrong field.
     */
    public WrappedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bind0, WrappedListView bind1, CustomTextView bind2, CustomTextView bind3, CustomTextView bind4, CustomTextView bind5, CustomTextView bind6, CustomTextView bind7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrappedList = bind1;
        this.textOne = bind2;
        this.textTwo = bind3;
        this.textThree = bind4;
        this.textFour = bind5;
        this.textFive = bind6;
        this.textSix = bind7;
    }
}
