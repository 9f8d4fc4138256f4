/*
 * Locates the views of a places screen with list and map modes and a search box, and hands them to
 * PlacesSearchBinding. A 19-slot array from mapBindings holds the root in slot 0, found by its
 * tag, and fills slots 1 to 18 from the ids in sIdMap. invalidateAll() and executeBindings() only
 * set and clear mDirtyFlags, and no view value is bound.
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

import app.core.presenter.SiteFetchPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class PlacesListMapBinding extends PlacesSearchBinding {

    /**
     * The constructor reads each of these indices once. Slot 0, the root, is left out because it
     * is found by its tag.
     */
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.appbar, 1);
        sIdMap.put(R.id.toolbar, 2);
        sIdMap.put(R.id.ll_listview, 3);
        sIdMap.put(R.id.tv_listview, 4);
        sIdMap.put(R.id.v_listview, 5);
        sIdMap.put(R.id.ll_mapview, 6);
        sIdMap.put(R.id.tv_mapview, 7);
        sIdMap.put(R.id.v_mapview, 8);
        sIdMap.put(R.id.rl_listview, 9);
        sIdMap.put(R.id.rl_Search, 10);
        sIdMap.put(R.id.et_search, 11);
        sIdMap.put(R.id.v_view, 12);
        sIdMap.put(R.id.swipe_refresh_layout, 13);
        sIdMap.put(R.id.card, 14);
        sIdMap.put(R.id.recyclerView, 15);
        sIdMap.put(R.id.tv_no_data, 16);
        sIdMap.put(R.id.rl_mapview, 17);
        sIdMap.put(R.id.iv_legend, 18);
    }

    public long mDirtyFlags = -1L;

    public PlacesListMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than iv_legend's slot, which is 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIdMap));
    }

    private PlacesListMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the llBottom parameter, so the base class's bottomContainer is the root
        // view itself and the root must be a LinearLayout. Slot 15, the recyclerView id, becomes
        // placesRecycler. Slot 14, the card id, is passed but not kept by the base class.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CardView) bindings[14]
                , (CustomEditText) bindings[11]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[10]
                , (CustomSwipeToRefresh) bindings[13]
                , (Toolbar) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[16]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[12]
        );
        // Clears the tag on the root, which is bottomContainer, before the binding is stored on
        // the same view under the dataBinding tag id.
        this.bottomContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding sets, and any nonzero value makes
            // hasPendingBindings() return true.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setPlaces(@Nullable SiteFetchPresenter places) {
    }
}
