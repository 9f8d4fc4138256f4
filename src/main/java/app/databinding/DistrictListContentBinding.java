/*
 * Locates the views of a district list screen, whose root is a LinearLayout, and hands them to
 * DistrictListContentBindingBase. mapBindings fills a 13-slot array: slot 0, the root, is found by
 * its tag and becomes rootLayout, and slots 1 to 12 come from the ids in sIdMap. The binding
 * passes set no view values. executeBindings() only clears mDirtyFlags, so a pass after
 * invalidateAll() leaves the views as they were inflated.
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

import app.core.presenter.SitesPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class DistrictListContentBinding extends DistrictListContentBindingBase {

    /**
     * The slot numbers here are the indices the constructor reads, so changing one means changing
     * the matching cast below.
     */
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.appbar, 1);
        sIdMap.put(R.id.toolbar, 2);
        sIdMap.put(R.id.card, 3);
        sIdMap.put(R.id.rl_district, 4);
        sIdMap.put(R.id.tv_district, 5);
        sIdMap.put(R.id.iv_arrow, 6);
        sIdMap.put(R.id.ll_data, 7);
        sIdMap.put(R.id.tv_sr, 8);
        sIdMap.put(R.id.tv_name, 9);
        sIdMap.put(R.id.tv_phone_no, 10);
        sIdMap.put(R.id.recyclerView, 11);
        sIdMap.put(R.id.tv_no_data, 12);
    }

    /**
     * Holds -1 until the constructor's invalidateAll() sets 0x2. hasPendingBindings() reports true
     * while any bit is set.
     */
    public long mDirtyFlags = -1L;

    public DistrictListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest mapped slot, which is 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIdMap));
    }

    /**
     * Slot 5, the tv_district view, reaches the base class as tvDistrict and becomes titleText.
     * Slot 0 must be a LinearLayout for its cast to hold.
     */
    private DistrictListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CardView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (Toolbar) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[8]
        );
        // Clears the tag on the root, the only view that is not found through sIdMap.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind; executeBindings() clears it without touching any view.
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
    public void setDistricts(@Nullable SitesPresenter districts) {
    }
}
