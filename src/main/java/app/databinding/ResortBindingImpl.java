/*
 * Concrete binding that builds ResortBinding from an inflated layout. The public constructor
 * collects views into a 31-slot array with mapBindings and sViewsWithIds. The private constructor
 * casts each slot and passes it in the superclass's alphabetical parameter order, then tags the
 * root with this binding and marks it dirty. mDirtyFlags is the only state: markDirty sets bit 0x2
 * and requests a rebind, and hasPendingBindings reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

import app.core.presenter.SiteDetailPresenter;

/**
 * Resort binding with no bound expressions; executeBindings() only clears the dirty flags.
 */
public class ResortBindingImpl extends ResortBinding  {

    /**
     * Slots 1 to 30 come from ids and slot 0 is the root, so the array needs 31 slots; these slot
     * numbers do not follow the superclass's parameter order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.ll_data, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.ll_gallery, 7);
        sViewsWithIds.put(R.id.iv_resort, 8);
        sViewsWithIds.put(R.id.iv_bookmark, 9);
        sViewsWithIds.put(R.id.tv_view, 10);
        sViewsWithIds.put(R.id.rv_gallery, 11);
        sViewsWithIds.put(R.id.imageSlider, 12);
        sViewsWithIds.put(R.id.ll_des, 13);
        sViewsWithIds.put(R.id.tv_description, 14);
        sViewsWithIds.put(R.id.v_des, 15);
        sViewsWithIds.put(R.id.ll_act, 16);
        sViewsWithIds.put(R.id.tv_activities, 17);
        sViewsWithIds.put(R.id.v_activities, 18);
        sViewsWithIds.put(R.id.ll_info, 19);
        sViewsWithIds.put(R.id.tv_information, 20);
        sViewsWithIds.put(R.id.v_info, 21);
        sViewsWithIds.put(R.id.ll_feedback, 22);
        sViewsWithIds.put(R.id.tv_feedback_tab, 23);
        sViewsWithIds.put(R.id.v_feedback, 24);
        sViewsWithIds.put(R.id.viewPager, 25);
        sViewsWithIds.put(R.id.ll_bottom_view, 26);
        sViewsWithIds.put(R.id.tv_feedback, 27);
        sViewsWithIds.put(R.id.tv_near_by_attractions, 28);
        sViewsWithIds.put(R.id.ll_bottom, 29);
        sViewsWithIds.put(R.id.tv_back, 30);
    }

    /**
     * All bits set at first; markDirty in the constructor overwrites this with 0x2, and it returns
     * to 0 after the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ResortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sViewsWithIds));
    }
    private ResortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the fourth view argument, ivBookmark, is bindings[9] because iv_bookmark
        // maps to 9, and llDes is bindings[13] through ll_des.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.smarteist.autoimageslider.SliderView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[17]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[30]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[14]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[27]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[23]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[20]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[28]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[4]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[3]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        // The root was located by its tag rather than by an id; that tag is cleared once the root
        // is mapped.
        this.rlRoot.setTag(null);

        // Lets the binding be retrieved from the root view later through the data-binding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public void executeBindings() {
        // Holding the lock keeps this reset from interleaving with markDirty on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x2 right after construction, means a rebind is still
            // outstanding.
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
        // requestRebind is called outside the lock, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public void setModel(SiteDetailPresenter Model) {
    }

}
