/*
 * Builds the six-view binding: mapBindings fills a six-slot array, each slot is cast into the
 * parent constructor, and one dirty-flag word tracks pending work. No view is written during
 * binding. invalidateAll() sets the flags to 2 and asks for a rebind, hasPendingBindings() reports
 * non-zero flags, and executeBindings() resets them to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class CountListBindingImpl extends CountListBinding {

    /**
     * Maps view ids to array slots 1 to 5; slot 0 has no id entry and is the view the parent
     * stores as llCount.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tv_count, 1);
        VIEW_IDS.put(R.id.ic_close, 2);
        VIEW_IDS.put(R.id.swipe_refresh_layout, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
        VIEW_IDS.put(R.id.tv_no_data, 5);
    }
    
    /**
     * Starts at -1 so hasPendingBindings() reports pending changes until it is reset.
     */
    public long mDirtyFlags = -1L;

    public CountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length and must exceed the highest slot in VIEW_IDS, which is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEW_IDS));
    }
    private CountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[0]
            , (CustomSwipeToRefresh) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[5]
            );
        this.llCount.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the value 2, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                // This also overwrites the initial -1 during construction, so a new binding reads
                // 2 until executeBindings() runs.
                mDirtyFlags = 2L;
        }
        // Runs after the lock is released and asks ViewDataBinding to schedule a rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
