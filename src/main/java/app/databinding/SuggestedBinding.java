/*
 * Concrete suggested places binding. mapBindings fills 13 slots from viewIndexMap, and the private
 * constructor casts them into SuggestedBaseBinding's parameter order. It then clears the root's
 * tag, registers the binding on the root, and requests a rebind. No data is bound:
 * executeBindings() only zeroes dirtyFlags, and setPlaceData() ignores its presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.ContributionsPresenter;
import androidx.databinding.DataBindingComponent;

public class SuggestedBinding extends SuggestedBaseBinding {

    /**
     * Covers slots 1 to 12; slot 0 is not listed and becomes llRoot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings() is true until executeBindings() resets it to 0.
     */
    public long dirtyFlags = -1;

    public SuggestedBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest mapped index (12, tv_no_data).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, viewIndexMap));
    }

    private SuggestedBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The six CustomTextView arguments come in base parameter order, not slot order: objs[9]
        // (tv_name), objs[12] (tv_no_data), objs[8] (tv_sr), objs[10] (tv_status), objs[5], then
        // objs[6]. Since all six share a type, a swap compiles but shows text in the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout)objs[1], (CardView)objs[3], (LinearLayout)objs[7], (RecyclerView)objs[11], (LinearLayout)objs[0], (RelativeLayout)objs[4], (Toolbar)objs[2], (CustomTextView)objs[9], (CustomTextView)objs[12], (CustomTextView)objs[8], (CustomTextView)objs[10], (CustomTextView)objs[5], (CustomTextView)objs[6]);
        // llRoot is objs[0]; its tag is cleared after it is captured.
        this.llRoot.setTag((Object)null);
        // Lets code holding only the root view find this binding through the dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding updates no views, so a rebind pass only clears the flag.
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
            // 2 keeps the binding dirty for the requestRebind() call that follows.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setPlaceData(ContributionsPresenter presenter) {
    }

    static {
        viewIndexMap.put(R.id.appbar, 1);
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.card, 3);
        viewIndexMap.put(R.id.rl_suggested_place, 4);
        viewIndexMap.put(R.id.tv_suggest_count, 5);
        viewIndexMap.put(R.id.tv_suggest_place, 6);
        viewIndexMap.put(R.id.ll_data, 7);
        viewIndexMap.put(R.id.tv_sr, 8);
        viewIndexMap.put(R.id.tv_name, 9);
        viewIndexMap.put(R.id.tv_status, 10);
        viewIndexMap.put(R.id.recyclerView, 11);
        viewIndexMap.put(R.id.tv_no_data, 12);
    }
}
