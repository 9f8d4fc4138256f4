/*
 * Binds the add-place screen's view tree without binding any data to it. The public constructor
 * has ViewDataBinding.mapBindings fill 13 view slots using viewIndexMap. The private constructor
 * casts those slots into the parent constructor's parameters and keeps slot 0 as scrollView. It
 * then registers the binding on the root and requests a rebind. dirtyFlags is the only state:
 * executeBindings() just clears it, hasPendingBindings() reports whether it is nonzero, and
 * setModel() ignores its presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.smarteist.autoimageslider.SliderView;

import app.core.presenter.SuggestedPlacePresenter;
import androidx.databinding.DataBindingComponent;

public class AddPlaceBinding extends ImageGalleryBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * and is cast to the ScrollView below, so the 12 entries plus slot 0 make up the 13 slots.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final ScrollView scrollView;
    /**
     * -1 sets every bit, so the binding counts as dirty until executeBindings() stores 0.
     */
    public long dirtyFlags = -1;

    public AddPlaceBinding(DataBindingComponent bindingComponent, View root) {
        // The count must be one more than the highest index in viewIndexMap (12 + 1 = 13), or
        // reading objs[12] below would go past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, viewIndexMap));
    }

    private AddPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Each cast reads the slot that viewIndexMap assigns to the matching id, for example
        // objs[6] is imageSlider and objs[9] is et_place_name. Changing either the map or this
        // argument order without the other mixes up views or fails the casts.
        super(bindingComponent, root, 0, (AppBarLayout)objs[2], (CardView)objs[12], (CustomEditText)objs[10], (CustomEditText)objs[11], (CustomEditText)objs[9], (SliderView)objs[6], (ImageView)objs[4], (RelativeLayout)objs[1], (Toolbar)objs[3], (CustomTextView)objs[5], (CustomTextView)objs[8], (CustomTextView)objs[7]);
        this.scrollView = (ScrollView)objs[0];
        // The tag is cleared once the view has been captured into scrollView.
        this.scrollView.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding id, so code holding only
        // the root view can look the binding up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so every field is assigned before a rebind is requested.
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set here; resetting to 0 is the whole effect, and
            // hasPendingBindings() stays false until markDirtyAndRebind() runs again.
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
            // 2 makes hasPendingBindings() return true before requestRebind() is called.
            this.dirtyFlags = 2L;
        }

        // requestRebind() is called after the synchronized block, so the lock is held only while
        // the flag is written.
        this.requestRebind();
    }

    @Override
    public void setModel(SuggestedPlacePresenter presenter) {
    }

    static {
        viewIndexMap.put(R.id.rl_body, 1);
        viewIndexMap.put(R.id.appbar, 2);
        viewIndexMap.put(R.id.toolbar, 3);
        viewIndexMap.put(R.id.iv_back, 4);
        viewIndexMap.put(R.id.tv_add, 5);
        viewIndexMap.put(R.id.imageSlider, 6);
        viewIndexMap.put(R.id.tv_no_image, 7);
        viewIndexMap.put(R.id.tv_add_pictures, 8);
        viewIndexMap.put(R.id.et_place_name, 9);
        viewIndexMap.put(R.id.et_description, 10);
        viewIndexMap.put(R.id.et_lat_lng, 11);
        viewIndexMap.put(R.id.card, 12);
    }
}
