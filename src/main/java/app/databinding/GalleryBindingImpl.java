/*
 * Concrete binding that fills GalleryBinding's fields from an inflated layout. The public
 * constructor gathers views into a six-slot array via mapBindings and sViewsWithIds. The private
 * constructor then casts the views and passes them to the superclass in its parameter order.
 * mDirtyFlags tracks pending work: markDirty sets bit 0x2 and requests a rebind, and
 * hasPendingBindings reports any set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

import app.core.presenter.PlaceholderPresenter;

/**
 * Gallery binding with no bound expressions; executeBindings() only clears the dirty flags.
 */
public class GalleryBindingImpl extends GalleryBinding  {

    /**
     * Ids map to slots 1 to 5; slot 0 holds the root, giving the array length 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.viewer, 4);
        sViewsWithIds.put(R.id.tv_caption, 5);
    }

    public long mDirtyFlags = -1L;

    public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is tv_caption and bindings[3] is tv_title, matching the superclass order of
        // tvCaption then tvTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[3]
            , (com.valletia.gov.tdcptourism.slider.GalleryViewPager) bindings[4]
            );
        this.rlRoot.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so that a first rebind is scheduled as soon as construction
        // completes.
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
    public void setModel(PlaceholderPresenter Model) {
    }

}
