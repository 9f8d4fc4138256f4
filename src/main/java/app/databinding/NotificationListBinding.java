/*
 * Binds a notification list layout into the fields of SwipeListBindingBase: the toolbar, the
 * swipe-to-refresh container, the list, the empty-state text and the root LinearLayout. The
 * notifications presenter setter stores nothing, so the dirty-flag methods only record and clear a
 * pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class NotificationListBinding extends SwipeListBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
    }

    public NotificationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, appbar 1, toolbar 2, swipe_refresh_layout 3, iv_logo 4,
        // recyclerView 5 and tv_no_data 6; slot 5 becomes swipeList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private NotificationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[6]
            );
        // listLayout is bindings[0], the root, and its tag is cleared before the binding is stored
        // under the library's key.
        this.listLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Apart from the all-ones initializer, 0x2 is the one nonzero value this class
                // writes, so hasPendingBindings stays true from here until the scheduled
                // executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setViewModel(app.core.presenter.NotificationsPresenter ViewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
