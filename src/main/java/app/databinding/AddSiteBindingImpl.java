/*
 * Concrete binding that maps an inflated layout onto the views AddSiteBinding exposes. The public
 * constructor asks ViewDataBinding.mapBindings to collect views into a 17-slot array using
 * sViewsWithIds. The private constructor then casts each slot to the expected type and hands the
 * views to the superclass in its parameter order. A long bit set, mDirtyFlags, records pending
 * work: markDirty sets it and schedules a rebind, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

import app.core.presenter.ContributionPresenter;

/**
 * Add-site binding with no bound expressions; executeBindings() only clears the dirty flags.
 */
public class AddSiteBindingImpl extends AddSiteBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root
     * layout, so the highest slot, 16, gives the array size 17.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_add, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.rl_district, 6);
        sViewsWithIds.put(R.id.tv_district, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.rl_site, 9);
        sViewsWithIds.put(R.id.tv_site, 10);
        sViewsWithIds.put(R.id.iv_arrow_site, 11);
        sViewsWithIds.put(R.id.iv_image, 12);
        sViewsWithIds.put(R.id.imageSlider, 13);
        sViewsWithIds.put(R.id.tv_no_image, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.tv_add_pictures, 16);
    }

    /**
     * Starts with every bit set; the constructor's markDirty call replaces this with 0x2 before
     * construction finishes.
     */
    public long mDirtyFlags = -1L;

    public AddSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sViewsWithIds));
    }
    private AddSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow AddSiteBinding's parameter order; for example, bindings[3] is the
        // iv_back view and becomes ivBack, while bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.smarteist.autoimageslider.SliderView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[4]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[16]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[7]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[14]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[10]
            );
        // Clears the root view's tag once the view has been mapped into rlRoot.
        this.rlRoot.setTag(null);

        // Stores this binding on the root view under the data-binding tag so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(ContributionPresenter Model) {
    }

}
