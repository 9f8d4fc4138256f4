/*
 * Binds the logout dialog layout. The three views found by id are passed to a base class that
 * keeps none of them, and the root LinearLayout is held here as dialogLayout. Its flag methods
 * mark and clear a pending rebind without binding any value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class LogoutDialogBinding extends LogoutDialogBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
    }
    public final android.widget.LinearLayout dialogLayout;

    public LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then tv_title 1, iv_close 2 and tv_logout 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[3]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[1]
            );
        // The root is taken from slot 0 after the super call, because the base constructor has no
        // parameter for it.
        this.dialogLayout = (android.widget.LinearLayout) bindings[0];
        this.dialogLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Like DistanceInfoBinding, this binding has no presenter setter and uses bit 0x1
                // for its pending state.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
