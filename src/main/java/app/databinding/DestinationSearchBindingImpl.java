/*
 * Implements the destination search binding by finding each view of the inflated layout through a
 * static id-to-slot table and handing the slots to the base constructor. No expressions are bound:
 * setViewModel ignores its argument and executeBindings only clears the dirty flags. The
 * constructor tags the root view with this binding and then marks it dirty, so one rebind is
 * requested; when it runs, hasPendingBindings returns false again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.ProgressSyncPresenter;

public class DestinationSearchBindingImpl extends DestinationSearchBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; no id maps to slot
     * 0, which the constructor reads as the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView_types, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.rl_Search, 5);
        sViewsWithIds.put(R.id.ll_all, 6);
        sViewsWithIds.put(R.id.cb_all, 7);
        sViewsWithIds.put(R.id.select_all_img, 8);
        sViewsWithIds.put(R.id.total_destination, 9);
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
        sViewsWithIds.put(R.id.tv_proceed, 14);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;


    public DestinationSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 15 covers slots 0 through 14, the highest slot in the table being
        // tv_proceed at 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }

    private DestinationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lines up with a base constructor parameter: slot 12 becomes recyclerView
        // and slot 3 recyclerViewTypes, and a cast to the wrong widget type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CardView) bindings[4], (CheckBox) bindings[7], (CustomEditText) bindings[10], (LinearLayout) bindings[6], (RecyclerView) bindings[12], (RecyclerView) bindings[3], (RelativeLayout) bindings[0], (RelativeLayout) bindings[5], (ImageView) bindings[8], (CustomSwipeToRefresh) bindings[11], (Toolbar) bindings[2], (CustomTextView) bindings[9], (CustomTextView) bindings[13], (CustomTextView) bindings[14]);
        this.rootLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets the library find it again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 from the field initializer or 2 from
            // markDirtyAndRebind, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ProgressSyncPresenter viewModel) {
    }

    // Flags all bindings as dirty and requests a rebind.
    public void markDirtyAndRebind() {
        synchronized (this) {
            // Setting bit 2 makes the check in hasPendingBindings() true, so the rebind below is not skipped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
