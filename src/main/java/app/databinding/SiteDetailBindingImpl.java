/*
 * Binds the site detail layout for the DescriptionBinding base type, finding its views through a
 * static id-to-slot table and passing them by position to the base constructor. Slot 0 is the root
 * ScrollView and slots 1 to 11 hold the description container and its detail views. It binds no
 * expressions, so executeBindings only resets the dirty flags that the constructor's
 * markDirtyAndRebind call sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class SiteDetailBindingImpl extends DescriptionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_description, 1);
        sViewsWithIds.put(R.id.tv_history, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_directions, 4);
        sViewsWithIds.put(R.id.tv_division, 5);
        sViewsWithIds.put(R.id.tv_district, 6);
        sViewsWithIds.put(R.id.tv_tehsil, 7);
        sViewsWithIds.put(R.id.tv_category, 8);
        sViewsWithIds.put(R.id.tv_historical_importance, 9);
        sViewsWithIds.put(R.id.tv_satisfaction, 10);
        sViewsWithIds.put(R.id.tv_dissatisfied, 11);
    }

    public long mDirtyFlags = -1L;


    public SiteDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are needed because the highest slot in the table is 11, tv_dissatisfied.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private SiteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not the slot numbers; slot
        // 4, tv_directions, is the one cast to ImageView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ScrollView) bindings[0], (CustomTextView) bindings[8], (ImageView) bindings[4], (CustomTextView) bindings[11], (CustomTextView) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[9], (CustomTextView) bindings[2], (CustomTextView) bindings[10], (CustomTextView) bindings[7]);
        this.llDescription.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Flags all bindings as dirty and requests a rebind.
    public void markDirtyAndRebind() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
