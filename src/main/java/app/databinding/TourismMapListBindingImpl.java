/*
 * Builds the forty-view list and map binding: mapBindings fills forty slots, each slot is cast
 * into TourismMapListBinding's constructor in parameter order, and five views have their plain
 * tags cleared. Pending work is tracked by one dirty-flag word. invalidateAll() sets it to 2 and
 * asks for a rebind, executeBindings() resets it to 0 without writing to any view, and
 * setViewModel ignores its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.SitesLoader;

public class TourismMapListBindingImpl extends TourismMapListBinding {

    /**
     * Ids fill slots 5 to 39; slots 0 to 4 have no id entry and are the five views tagged null
     * below. Slot 0 becomes rlRadius, and slots 1 to 4 become llTab5, llTab10, llTab15 and
     * llTab20.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tv_5_underline, 5);
        VIEW_IDS.put(R.id.tv_10_underline, 6);
        VIEW_IDS.put(R.id.tv_15_underline, 7);
        VIEW_IDS.put(R.id.tv_20_underline, 8);
        VIEW_IDS.put(R.id.appbar, 9);
        VIEW_IDS.put(R.id.toolbar, 10);
        VIEW_IDS.put(R.id.rv_types, 11);
        VIEW_IDS.put(R.id.iv_change, 12);
        VIEW_IDS.put(R.id.ll_listview, 13);
        VIEW_IDS.put(R.id.tv_listview, 14);
        VIEW_IDS.put(R.id.v_listview, 15);
        VIEW_IDS.put(R.id.ll_mapview, 16);
        VIEW_IDS.put(R.id.tv_mapview, 17);
        VIEW_IDS.put(R.id.v_mapview, 18);
        VIEW_IDS.put(R.id.rl_listview, 19);
        VIEW_IDS.put(R.id.rl_Search, 20);
        VIEW_IDS.put(R.id.et_search, 21);
        VIEW_IDS.put(R.id.v_view, 22);
        VIEW_IDS.put(R.id.swipe_refresh_layout, 23);
        VIEW_IDS.put(R.id.recyclerView, 24);
        VIEW_IDS.put(R.id.tv_no_data, 25);
        VIEW_IDS.put(R.id.rl_mapview, 26);
        VIEW_IDS.put(R.id.card, 27);
        VIEW_IDS.put(R.id.ll_radius, 28);
        VIEW_IDS.put(R.id.tv_radius_label, 29);
        VIEW_IDS.put(R.id.tv_5, 30);
        VIEW_IDS.put(R.id.tv_10, 31);
        VIEW_IDS.put(R.id.tv_15, 32);
        VIEW_IDS.put(R.id.tv_20, 33);
        VIEW_IDS.put(R.id.satellite_view, 34);
        VIEW_IDS.put(R.id.rl_current_location, 35);
        VIEW_IDS.put(R.id.list_view, 36);
        VIEW_IDS.put(R.id.map_view, 37);
        VIEW_IDS.put(R.id.iv_legend, 38);
        VIEW_IDS.put(R.id.iv_radius, 39);
    }
    
    /**
     * Starts at -1 so hasPendingBindings() reports pending changes until it is reset.
     */
    public long mDirtyFlags = -1L;

    public TourismMapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 is the array length, one more than the highest slot, 39.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, VIEW_IDS));
    }
    private TourismMapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter list, not slot order. Slot 36, list_view, goes to
        // listView and so to the rlListView field, while slot 19, rl_listview, goes to the
        // parameter named rlListView and so to rlListContainer. The first tab group is label slot
        // 31 (tv_10), row slot 2 and underline slot 6, because the parent lists the 10 group
        // before the 5 group.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[9]
            , (CardView) bindings[27]
            , (CustomEditText) bindings[21]
            , (ImageView) bindings[12]
            , (ImageView) bindings[38]
            , (ImageView) bindings[39]
            , (RelativeLayout) bindings[36]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[37]
            , (RecyclerView) bindings[24]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[20]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[34]
            , (CustomSwipeToRefresh) bindings[23]
            , (Toolbar) bindings[10]
            , (CustomTextView) bindings[31]
            , (LinearLayout) bindings[2]
            , (View) bindings[6]
            , (CustomTextView) bindings[32]
            , (LinearLayout) bindings[3]
            , (View) bindings[7]
            , (CustomTextView) bindings[33]
            , (LinearLayout) bindings[4]
            , (View) bindings[8]
            , (CustomTextView) bindings[30]
            , (LinearLayout) bindings[1]
            , (View) bindings[5]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[29]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[22]
            );
        // rlRadius is the slot-0 view, not the ll_radius row in slot 28, which the parent drops.
        this.rlRadius.setTag(null);
        // These four rows are slots 1 to 4, which together with slot 0 are the only views reached
        // without an id entry.
        this.llTab5.setTag(null);
        this.llTab10.setTag(null);
        this.llTab15.setTag(null);
        this.llTab20.setTag(null);
        // Attaches the binding to the root under the library's dataBinding tag id after the five
        // plain tags are cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the value 2, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                // During construction this also replaces the initial -1; any later call resets the
                // flags to exactly 2 and never combines bits.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending work: -1 and 2 give true, and 0 gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty: the SitesLoader is neither kept nor marked dirty, so nothing is rebound
     * from it.
     */
    @Override
    public void setViewModel(@Nullable app.core.presenter.SitesLoader ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
