/*
 * Concrete search screen binding. mapBindings fills 19 slots using viewIndexMap, and the private
 * constructor passes them to SearchBaseBinding in its parameter order. It then clears the root's
 * tag, registers the binding on the root, and requests a rebind. No data reaches the views:
 * executeBindings() only clears dirtyFlags, and setSearchData() ignores its presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.SiteListPresenter;
import androidx.databinding.DataBindingComponent;

public class SearchBinding extends SearchBaseBinding {

    /**
     * Ids map to slots 1 to 18; slot 0 is not listed and becomes llRoot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding is dirty from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest mapped index (18, iv_legend), so every cast below stays
        // inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, viewIndexMap));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The argument order must follow the base parameters, not the slot numbers: objs[18]
        // (iv_legend) comes fourth as the ImageView, and objs[15] (recyclerView) comes seventh.
        // Swapping two slots of the same type compiles but binds the wrong views.
        super(bindingComponent, root, 0, (AppBarLayout)objs[1], (CardView)objs[14], (CustomEditText)objs[11], (ImageView)objs[18], (LinearLayout)objs[3], (LinearLayout)objs[6], (RecyclerView)objs[15], (LinearLayout)objs[0], (RelativeLayout)objs[9], (RelativeLayout)objs[17], (RelativeLayout)objs[10], (CustomSwipeToRefresh)objs[13], (Toolbar)objs[2], (CustomTextView)objs[4], (CustomTextView)objs[7], (CustomTextView)objs[16], (View)objs[5], (View)objs[8], (View)objs[12]);
        // llRoot is objs[0], so this clears the tag on the layout root after it has been captured.
        this.llRoot.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding id, so it can be looked
        // up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding sets no view values, so clearing the flag is all a rebind pass does.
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
            // 2 keeps hasPendingBindings() true when requestRebind() is called.
            this.dirtyFlags = 2L;
        }

        // requestRebind() runs after the lock is released, so the lock is held only for the flag
        // write.
        this.requestRebind();
    }

    @Override
    public void setSearchData(SiteListPresenter presenter) {
    }

    static {
        viewIndexMap.put(R.id.appbar, 1);
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.ll_listview, 3);
        viewIndexMap.put(R.id.tv_listview, 4);
        viewIndexMap.put(R.id.v_listview, 5);
        viewIndexMap.put(R.id.ll_mapview, 6);
        viewIndexMap.put(R.id.tv_mapview, 7);
        viewIndexMap.put(R.id.v_mapview, 8);
        viewIndexMap.put(R.id.rl_listview, 9);
        // The id keeps its capital S as declared in R.
        viewIndexMap.put(R.id.rl_Search, 10);
        viewIndexMap.put(R.id.et_search, 11);
        viewIndexMap.put(R.id.v_view, 12);
        viewIndexMap.put(R.id.swipe_refresh_layout, 13);
        viewIndexMap.put(R.id.card, 14);
        viewIndexMap.put(R.id.recyclerView, 15);
        viewIndexMap.put(R.id.tv_no_data, 16);
        viewIndexMap.put(R.id.rl_mapview, 17);
        viewIndexMap.put(R.id.iv_legend, 18);
    }
}
