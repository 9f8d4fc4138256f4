/*
 * Binds a scrollable information layout. Eight views found by id go to the WrappedListBaseBinding
 * constructor, and the root ScrollView is kept in a field of this class. It has no presenter
 * setter, and its dirty-flag methods just mark and clear a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class DistanceInfoBinding extends WrappedListBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_information, 1);
        sViewsWithIds.put(R.id.tv_most_common_approaches, 2);
        sViewsWithIds.put(R.id.tv_distance_label, 3);
        sViewsWithIds.put(R.id.lv_distance_cities, 4);
        sViewsWithIds.put(R.id.tv_accessibility, 5);
        sViewsWithIds.put(R.id.tv_services, 6);
        sViewsWithIds.put(R.id.tv_utilities, 7);
        sViewsWithIds.put(R.id.tv_plant_animal, 8);
    }
    /**
     * The super call passes no slot-0 view, so the root is held here instead.
     */
    public final android.widget.ScrollView rootScrollView;

    public DistanceInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and ids 1 to 8 from the table, so R.id.lv_distance_cities
        // fills bindings[4], which is passed second to the base as a WrappedListView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private DistanceInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.valletia.gov.tdcptourism.widget.WrappedListView) bindings[4]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[3]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[8]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[6]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[7]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set here; the bindings in this package that declare a presenter
                // setter set 0x2 instead.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only drops the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
