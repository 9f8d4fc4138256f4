/*
 * Binds a list layout that holds a RelativeLayout root, a RecyclerView, a no-data text and a
 * progress bar. mapBindings fills four slots, the three inner views go to ProgressListBaseBinding,
 * and slot 0 is kept as llRoot. No data is bound: executeBindings() only clears dirtyFlags, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import androidx.databinding.DataBindingComponent;

public class ProgressListBinding extends ProgressListBaseBinding {

    /**
     * Covers slots 1 to 3; slot 0 is not listed and becomes llRoot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final RelativeLayout llRoot;
    /**
     * Starts at -1 (all bits set), so the binding reports pending work from construction until
     * executeBindings() stores 0.
     */
    public long dirtyFlags = -1;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the highest mapped index (3) plus one, which keeps objs[3], the progress bar,
        // inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIndexMap));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // objs[3] is cast to the ProgressBar and passed first because the base constructor takes
        // the progress bar before the RecyclerView.
        super(bindingComponent, root, 0, (ProgressBar)objs[3], (RecyclerView)objs[1], (CustomTextView)objs[2]);
        this.llRoot = (RelativeLayout)objs[0];
        this.llRoot.setTag((Object)null);
        // Registers the binding on the root view under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Unlike the other bindings here, this one uses 1. Any nonzero value makes hasPendingBindings() true.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIndexMap.put(R.id.recyclerView, 1);
        viewIndexMap.put(R.id.tv_no_data, 2);
        viewIndexMap.put(R.id.progressBar, 3);
    }
}
