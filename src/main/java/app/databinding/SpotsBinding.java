/*
 * Concrete spots screen binding. mapBindings fills 18 slots from viewIndexMap, and the private
 * constructor casts them into SpotsBaseBinding's parameter order. It then clears the root's tag,
 * registers the binding on the root, and marks itself dirty. dirtyFlags is the only state:
 * executeBindings() zeroes it, hasPendingBindings() tests it, and setSpotsData() ignores its
 * presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.CallbackPresenter;
import androidx.databinding.DataBindingComponent;

public class SpotsBinding extends SpotsBaseBinding {

    /**
     * Maps ids to slots 1 to 17; slot 0 is not listed and is cast to llRoot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Initially all bits are set, so hasPendingBindings() is true until executeBindings() resets it.
     */
    public long dirtyFlags = -1;

    public SpotsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest mapped index (17, rv_types) plus one, so objs[17] stays in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIndexMap));
    }

    private SpotsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Indexes follow viewIndexMap: for example, expandable_list is slot 14, rv_types is 17 and
        // tv_no_data is 15. Slots 15 (tv_no_data) and 3 (v_view) go to base parameters that are not
        // stored.
        super(bindingComponent, root, 0, (AppBarLayout)objs[1], (CardView)objs[4], (ExpandableListView)objs[14], (LinearLayout)objs[6], (LinearLayout)objs[9], (LinearLayout)objs[0], (RelativeLayout)objs[12], (RelativeLayout)objs[16], (RecyclerView)objs[17], (Toolbar)objs[2], (CustomTextView)objs[13], (CustomTextView)objs[7], (CustomTextView)objs[10], (CustomTextView)objs[15], (CustomTextView)objs[5], (View)objs[8], (View)objs[11], (View)objs[3]);
        // llRoot came from objs[0]; its tag is cleared once it has been captured.
        this.llRoot.setTag((Object)null);
        // Stores this binding on the root view under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set, so the only result of a rebind pass is that
            // hasPendingBindings() turns false.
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
            // 2 leaves dirtyFlags nonzero, so hasPendingBindings() is true when requestRebind() runs.
            this.dirtyFlags = 2L;
        }

        // Called after the synchronized block, so the lock covers only the flag write.
        this.requestRebind();
    }

    @Override
    public void setSpotsData(CallbackPresenter presenter) {
    }

    static {
        viewIndexMap.put(R.id.appbar, 1);
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.v_view, 3);
        viewIndexMap.put(R.id.card, 4);
        viewIndexMap.put(R.id.tv_spots, 5);
        viewIndexMap.put(R.id.ll_listview, 6);
        viewIndexMap.put(R.id.tv_listview, 7);
        viewIndexMap.put(R.id.v_listview, 8);
        viewIndexMap.put(R.id.ll_mapview, 9);
        viewIndexMap.put(R.id.tv_mapview, 10);
        viewIndexMap.put(R.id.v_mapview, 11);
        viewIndexMap.put(R.id.rl_listview, 12);
        viewIndexMap.put(R.id.tv_back, 13);
        viewIndexMap.put(R.id.expandable_list, 14);
        viewIndexMap.put(R.id.tv_no_data, 15);
        viewIndexMap.put(R.id.rl_mapview, 16);
        // rv_types gets the highest slot, 17, which sets the count of 18 passed to mapBindings.
        viewIndexMap.put(R.id.rv_types, 17);
    }
}
