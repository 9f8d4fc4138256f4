/*
 * Concrete binding that both maps views and attaches click handling built from the model.
 * Construction gathers a 17-slot array with mapBindings, casts each slot into ProfileBinding's
 * constructor, clears the tags on the three tagged views and marks everything dirty. On a rebind,
 * executeBindings takes the flags and, if either mask bit is set, wraps the current model in an
 * EditProfileClickListener. It then sets that listener on the close icon and the submit text.
 * setModel stores the presenter, flags the model bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

import app.core.presenter.EditProfileClickListener;
import app.core.presenter.ProfilePresenter;

public class ProfileBindingImpl extends ProfileBinding  {

    /**
     * Only slots 3 to 16 are found by id; slots 0 to 2 (root, close icon, submit text) have no
     * entry and are filled from their view tags, giving 17 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.rl_phone_number, 7);
        sViewsWithIds.put(R.id.iv_username, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.rl_country, 10);
        sViewsWithIds.put(R.id.tv_country, 11);
        sViewsWithIds.put(R.id.iv_arrow, 12);
        sViewsWithIds.put(R.id.et_cnic, 13);
        sViewsWithIds.put(R.id.et_passport, 14);
        sViewsWithIds.put(R.id.et_email, 15);
        sViewsWithIds.put(R.id.tv_update, 16);
    }

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomEditText) bindings[13]
            , (com.valletia.gov.tdcptourism.widget.CustomEditText) bindings[15]
            , (com.valletia.gov.tdcptourism.widget.CustomEditText) bindings[6]
            , (com.valletia.gov.tdcptourism.widget.CustomEditText) bindings[14]
            , (com.valletia.gov.tdcptourism.widget.CustomEditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[11]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[16]
            );
        // These three views were located by tag, and their tags are cleared once they are mapped.
        this.ivClose.setTag(null);
        this.rlRoot.setTag(null);
        this.tvSubmit.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Scheduling the first rebind here means both click listeners are set, to null if no model
        // has been given, even without a setModel call.
        markDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setModel call during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With neither mask bit set, the pass leaves the current click listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            EditProfileClickListener ModelPresenter = null;
            // Reads the field once so the whole pass uses a single presenter even if setModel
            // replaces it meanwhile.
            ProfilePresenter model = this.model;

            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model ModelPresenter stays null, so both views get a null click
                    // listener; otherwise both share one new listener instance.
                    if (model != null) {
                        ModelPresenter = new EditProfileClickListener(model);
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                this.ivClose.setOnClickListener(ModelPresenter);
                this.tvSubmit.setOnClickListener(ModelPresenter);
            }
        }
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

    public void markDirty() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, which is inside executeBindings()'s 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(ProfilePresenter Model) {
        // Stored before the dirty bit is set so the rebind that reads this.model finds the new
        // presenter.
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next executeBindings() rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Initialised after the constructor body runs, so markDirty's 0x2 is overwritten with all bits
     * set; executeBindings() still sees the mask bits.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
