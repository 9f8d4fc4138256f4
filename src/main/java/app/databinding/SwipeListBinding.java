/*
 * Binds a swipe-refresh list layout with an app bar, close icon, bottom bar, RecyclerView and
 * no-data text. mapBindings fills eight slots from viewIndexMap, and the private constructor casts
 * them into ListingBinding's parameter order, with slot 0 passed as the root LinearLayout. It then
 * registers the binding on the root and requests a rebind. No data is bound: executeBindings()
 * only clears dirtyFlags, and setModel() ignores its presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.BookmarkPresenter;
import androidx.databinding.DataBindingComponent;

public class SwipeListBinding extends ListingBinding {

    /**
     * Maps ids to slots 1 to 7; slot 0 is not listed and is the root LinearLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so hasPendingBindings() reports pending work until executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest mapped index (7, tv_no_data) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIndexMap));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots follow viewIndexMap: objs[3] is ic_close, objs[5] is swipe_refresh_layout and
        // objs[6] is recyclerView. objs[4] (ll_bottom) and objs[0] (the root) are both
        // LinearLayouts, so swapping them compiles but binds the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout)objs[1], (ImageView)objs[3], (LinearLayout)objs[4], (RecyclerView)objs[6], (LinearLayout)objs[0], (CustomSwipeToRefresh)objs[5], (Toolbar)objs[2], (CustomTextView)objs[7]);
        // Clears the tag on the view held in llEmpty once the constructor chain has assigned it.
        this.llEmpty.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        // Locked so that executeBindings() and hasPendingBindings() see one consistent value of dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setModel(BookmarkPresenter presenter) {
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // 2 marks this binding dirty again before requestRebind() runs.
            this.dirtyFlags = 2L;
        }

        // Called after the lock is released, so the lock is held only while the flag is written.
        this.requestRebind();
    }

    static {
        viewIndexMap.put(R.id.appbar, 1);
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.ic_close, 3);
        viewIndexMap.put(R.id.ll_bottom, 4);
        viewIndexMap.put(R.id.swipe_refresh_layout, 5);
        viewIndexMap.put(R.id.recyclerView, 6);
        viewIndexMap.put(R.id.tv_no_data, 7);
    }
}
