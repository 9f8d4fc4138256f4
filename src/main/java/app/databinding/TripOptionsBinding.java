/*
 * Attaches click listeners built around a ProfileUpdatePrompt to three of the four option views,
 * and tracks when that must be redone. The constructor takes all four views from a four-slot array
 * and passes them to TripOptionsBaseBinding. setViewModel() and invalidateAll() set bits in
 * mDirtyFlags and request a rebind. executeBindings() then takes and clears the bits and
 * reattaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.presenter.DistrictClickListener;
import app.core.presenter.NearByClickListener;
import app.core.presenter.ProfileUpdatePrompt;
import app.core.presenter.SearchSiteClickListener;

public class TripOptionsBinding extends TripOptionsBaseBinding {

    public static final SparseIntArray sViewIdMap;

    static {
        // With a null id map, mapBindings finds all four views through their tags and none through
        // ids.
        sViewIdMap = null;
    }

    public long mDirtyFlags = -1L;

    public TripOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewIdMap));
    }

    private TripOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstOption, slot 1 secondOption, slot 3 thirdOption, and slot 0, the
        // root, fourthOption.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
        );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.fourthOption.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full rebind bit; 0x1 marks a view model change, and the mask 0x3 in executeBindings()
            // tests both.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setViewModel() call during the pass
        // marks 0x1 again and triggers a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileUpdatePrompt viewModel = mViewModel;
        SearchSiteClickListener viewModelOnSearchSiteAndroidViewViewOnClickListener = null;
        DistrictClickListener viewModelOnDistrictsAndroidViewViewOnClickListener = null;
        NearByClickListener viewModelOnNearByAndroidViewViewOnClickListener = null;

        // For example, after setViewModel(null) the flags are 0x1 and the mask test passes, but no
        // listeners are built. The three options then get null listeners, which removes any
        // earlier ones.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnSearchSiteAndroidViewViewOnClickListener = new SearchSiteClickListener(viewModel);
                viewModelOnDistrictsAndroidViewViewOnClickListener = new DistrictClickListener(viewModel);
                viewModelOnNearByAndroidViewViewOnClickListener = new NearByClickListener(viewModel);
            }
        }
        // fourthOption is not given a listener in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstOption.setOnClickListener(viewModelOnNearByAndroidViewViewOnClickListener);
            this.secondOption.setOnClickListener(viewModelOnDistrictsAndroidViewViewOnClickListener);
            this.thirdOption.setOnClickListener(viewModelOnSearchSiteAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable ProfileUpdatePrompt viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property with id 2, then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
