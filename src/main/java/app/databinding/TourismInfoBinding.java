/*
 * Locates the views of a scrollable layout and passes its container and two text views to
 * TextPairBaseBinding, keeping the ScrollView root itself in scrollView. mapBindings fills four
 * slots: slot 0, the root, by its tag, and slots 1 to 3 by the ids in sIdMap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class TourismInfoBinding extends TextPairBaseBinding {

    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.ll_activities, 1);
        sIdMap.put(R.id.tv_things_to_do, 2);
        sIdMap.put(R.id.tv_tourist_attraction, 3);
    }

    @NonNull
    public final ScrollView scrollView;

    public long mDirtyFlags = -1L;

    public TourismInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 4 slots: 0 for the root and 1 to 3 from sIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIdMap));
    }

    private TourismInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
        );
        // Slot 0 is the root, so the layout's root must be a ScrollView for this cast to hold.
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag this binding sets is 0x1, and executeBindings() clears it without
            // changing any view.
            mDirtyFlags = 0x1L;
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
}
