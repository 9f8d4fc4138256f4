/*
 * Binds a list layout with a count label, a close icon, a swipe-to-refresh container, a list and
 * an empty-state text, mapping six views into the base class's fields. Its dirty-flag methods only
 * track whether a rebind is pending, because executeBindings sets nothing on the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class CloseListBinding extends CloseListBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_count, 1);
        sViewsWithIds.put(R.id.ic_close, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
    }

    public CloseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root LinearLayout, then tv_count 1, ic_close 2, swipe_refresh_layout 3,
        // recyclerView 4 and tv_no_data 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private CloseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh) bindings[3]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[1]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            );
        // linearLayout is bindings[0], the root, so this clears whatever tag the root carried
        // after mapping; the next line stores the binding under the library's own tag key instead.
        this.linearLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
            // Clearing the word is all a rebind does here; hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setViewModel(app.core.presenter.EmptyPresenter ViewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
