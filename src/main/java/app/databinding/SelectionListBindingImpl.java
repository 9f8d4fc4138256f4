/*
 * Builds the fourteen-view selection binding: mapBindings fills fourteen slots, the slots are cast
 * in the parent's parameter order, and one dirty-flag word tracks pending work. Neither
 * setViewModel nor executeBindings writes to a view. After the constructor's invalidateAll(), the
 * only change a rebind makes is clearing the flags from 2 to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.SyncPresenter;

public class SelectionListBindingImpl extends SelectionListBinding {

    /**
     * Ids fill slots 1 to 13; slot 0 has no entry and is cast to the RelativeLayout passed as
     * listView, which the parent does not keep.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appbar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.rl_Search, 3);
        VIEW_IDS.put(R.id.ll_all, 4);
        VIEW_IDS.put(R.id.cb_all, 5);
        VIEW_IDS.put(R.id.et_search, 6);
        VIEW_IDS.put(R.id.v_view, 7);
        VIEW_IDS.put(R.id.swipe_refresh_layout, 8);
        VIEW_IDS.put(R.id.recyclerView, 9);
        VIEW_IDS.put(R.id.tv_no_data, 10);
        VIEW_IDS.put(R.id.ll_bottom, 11);
        VIEW_IDS.put(R.id.tv_back, 12);
        VIEW_IDS.put(R.id.tv_proceed, 13);
    }
    
    /**
     * Starts at -1 so hasPendingBindings() reports pending changes until it is reset.
     */
    public long mDirtyFlags = -1L;

    public SelectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array length, one more than the highest slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, VIEW_IDS));
    }
    private SelectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 11, 0 and 7 go to the appbar, llAll, llBottom, listView and vView
        // parameters, which the parent drops, so only nine slots reach fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CheckBox) bindings[5]
            , (CustomEditText) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (CustomSwipeToRefresh) bindings[8]
            , (Toolbar) bindings[2]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[13]
            , (View) bindings[7]
            );
        // Clears the root's plain tag; listView is bindings[0], the root.
        root.setTag(null);
        // Stores this binding under the library's dataBinding tag id on the same root whose plain
        // tag was just cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the value 2, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean pending work: -1 and 2 give true, and 0 gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty: the SyncPresenter is neither kept nor marked dirty.
     */
    @Override
    public void setViewModel(@Nullable app.core.presenter.SyncPresenter ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
