/*
 * Binds the same twelve ids to the same thirteen slots as DistrictListBindingImpl, but passes the
 * cast views to ListScreenBindingBase and accepts a TourGuideListPresenter. Pending work is one
 * dirty-flag word. invalidateAll() sets it to 2 and asks for a rebind, executeBindings() clears it
 * to 0 without touching any view, and hasPendingBindings() reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.TourGuideListPresenter;

public class DistrictPhoneListBindingImpl extends ListScreenBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appbar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.card, 3);
        VIEW_IDS.put(R.id.rl_district, 4);
        VIEW_IDS.put(R.id.tv_district, 5);
        VIEW_IDS.put(R.id.iv_arrow, 6);
        VIEW_IDS.put(R.id.ll_data, 7);
        VIEW_IDS.put(R.id.tv_sr, 8);
        VIEW_IDS.put(R.id.tv_name, 9);
        VIEW_IDS.put(R.id.tv_phone_no, 10);
        VIEW_IDS.put(R.id.recyclerView, 11);
        VIEW_IDS.put(R.id.tv_no_data, 12);
    }
    
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending changes until invalidateAll or executeBindings()
     * replaces the value.
     */
    public long mDirtyFlags = -1L;

    public DistrictPhoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The thirteen slots cover index 0 plus the twelve id-mapped slots, so the length must
        // stay one above the highest id slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, VIEW_IDS));
    }
    private DistrictPhoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ListScreenBindingBase constructor decides which field each argument becomes, so this
        // cast order and that parameter list must change together.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CardView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[8]
            );
        // dataLayout is inherited, because this class declares no such field; its plain tag is
        // cleared before the binding is attached to the root.
        this.dataLayout.setTag(null);
        // Attaching the binding under the library's dataBinding tag id lets the library find this
        // binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only the value 2, replacing any other pending bits, before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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

    /**
     * The body is empty: the tour guide presenter is ignored and no flag is set.
     */
    @Override
    public void setViewModel(@Nullable app.core.presenter.TourGuideListPresenter ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding pass; hasPendingBindings() then returns false
            // until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
}
