/*
 * Binds the bottom loader layout. The static id table tells the data binding library which array
 * slot each view lands in, and the constructor passes those slots to the base class as typed
 * views. The dirty-flag methods take part in the library's rebind cycle, but no expression is
 * bound, so a rebind only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class BottomLoaderBinding extends BottomLoaderBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_bottom_text, 2);
        sViewsWithIds.put(R.id.ll_bottom_loading, 3);
        sViewsWithIds.put(R.id.spin_kit, 4);
        sViewsWithIds.put(R.id.tv_loader, 5);
    }

    public BottomLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root's view tree into a 6-slot array: slot 0 holds the root itself and
        // slots 1 to 5 hold the views whose ids are listed above, so R.id.spin_kit lands in
        // bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private BottomLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set every flag bit by this point; invalidateAll
        // narrows the word to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setViewModel(app.core.presenter.SimplePresenter ViewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
