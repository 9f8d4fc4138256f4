/*
 * Abstract base for a layout made of a progress bar, a list and an empty-data text. It keeps those
 * three views as public final fields for callers to show or hide.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.widget.CustomTextView;

public abstract class ProgressListBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CustomTextView tvNoData;

    /**
     * ProgressListBinding passes objs[3], objs[1] and objs[2] here, in that order.
     */
    public ProgressListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar bind0, RecyclerView bind1, CustomTextView bind2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = bind0;
        this.recyclerView = bind1;
        this.tvNoData = bind2;
    }
}
