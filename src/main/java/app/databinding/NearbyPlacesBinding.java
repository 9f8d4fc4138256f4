/*
 * Locates the views of a nearby-places screen with list and map modes and radius choices, and
 * hands all forty of them to TourismListBinding. mapBindings fills a 40-slot array. Slots 5 to 39
 * come from the ids in sViewIdMap, while slots 0 to 4 are found by their tags, which the
 * constructor then clears. The binding passes set no view values, because executeBindings() only
 * resets mDirtyFlags.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.presenter.NearbySitesPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class NearbyPlacesBinding extends TourismListBinding {

    /**
     * Keys are layout ids and values are slot indices. The constructor's casts read the same
     * indices, so both must change together.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.tv_5_underline, 5);
        sViewIdMap.put(R.id.tv_10_underline, 6);
        sViewIdMap.put(R.id.tv_15_underline, 7);
        sViewIdMap.put(R.id.tv_20_underline, 8);
        sViewIdMap.put(R.id.appbar, 9);
        sViewIdMap.put(R.id.toolbar, 10);
        sViewIdMap.put(R.id.rv_types, 11);
        sViewIdMap.put(R.id.iv_change, 12);
        sViewIdMap.put(R.id.ll_listview, 13);
        sViewIdMap.put(R.id.tv_listview, 14);
        sViewIdMap.put(R.id.v_listview, 15);
        sViewIdMap.put(R.id.ll_mapview, 16);
        sViewIdMap.put(R.id.tv_mapview, 17);
        sViewIdMap.put(R.id.v_mapview, 18);
        sViewIdMap.put(R.id.rl_listview, 19);
        sViewIdMap.put(R.id.rl_Search, 20);
        sViewIdMap.put(R.id.et_search, 21);
        sViewIdMap.put(R.id.v_view, 22);
        sViewIdMap.put(R.id.swipe_refresh_layout, 23);
        sViewIdMap.put(R.id.recyclerView, 24);
        sViewIdMap.put(R.id.tv_no_data, 25);
        sViewIdMap.put(R.id.rl_mapview, 26);
        sViewIdMap.put(R.id.card, 27);
        sViewIdMap.put(R.id.ll_radius, 28);
        sViewIdMap.put(R.id.tv_radius_label, 29);
        sViewIdMap.put(R.id.tv_5, 30);
        sViewIdMap.put(R.id.tv_10, 31);
        sViewIdMap.put(R.id.tv_15, 32);
        sViewIdMap.put(R.id.tv_20, 33);
        sViewIdMap.put(R.id.satellite_view, 34);
        sViewIdMap.put(R.id.rl_current_location, 35);
        sViewIdMap.put(R.id.list_view, 36);
        sViewIdMap.put(R.id.map_view, 37);
        sViewIdMap.put(R.id.iv_legend, 38);
        sViewIdMap.put(R.id.iv_radius, 39);
    }

    public long mDirtyFlags = -1L;

    public NearbyPlacesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots cover indices 0 to 39, the highest being iv_radius.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sViewIdMap));
    }

    /**
     * The radius groups are passed as text, layout and underline triples: 31, 2, 6 for the tv_10
     * ids, 32, 3, 7 for tv_15, 33, 4, 8 for tv_20, and 30, 1, 5 for tv_5 last. The root, slot 0,
     * is passed among the RelativeLayouts, so the layout's root must be one.
     */
    private NearbyPlacesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slots 0 to 4 are the only ones not in sViewIdMap, which matches the five views whose
        // tags are nulled here.
        this.rlRadius.setTag(null);
        this.llTab5.setTag(null);
        this.llTab10.setTag(null);
        this.llTab15.setTag(null);
        this.llTab20.setTag(null);
        // Links the root view to this binding under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the 0x2 bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2, the only bit this binding uses, replacing the initial -1.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until a pass runs, since the flags start at -1 and
            // then hold 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading them. No view is changed, so every flag value leads to
        // the same result.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable NearbySitesPresenter viewModel) {
    }
}
