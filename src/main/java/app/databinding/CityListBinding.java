/*
 * Binds the city list layout, turning a 13-slot view lookup into the typed fields of its base
 * class. It takes part in the data binding library's rebind cycle through a dirty-flag word. The
 * presenter setter keeps nothing and executeBindings writes to no view, so the only state here is
 * whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class CityListBinding extends CityListBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.rl_district, 4);
        sViewsWithIds.put(R.id.tv_district, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.ll_data, 7);
        sViewsWithIds.put(R.id.tv_sr, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_phone_no, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
    }

    public CityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot numbers come from the table above, with slot 0 for the root: R.id.recyclerView maps
        // to 11, so bindings[11] becomes the base class's cityList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private CityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; a view whose
        // type does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[9]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[12]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[10]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[8]
            );
        this.contentLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the word to 0x2 makes hasPendingBindings true until executeBindings
                // runs; requestRebind then asks the library to schedule that pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, since a long
            // field read without it may see a half-written value.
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
    public void setViewModel(app.core.presenter.SitesHandler ViewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
