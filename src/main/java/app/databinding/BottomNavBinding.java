/*
 * Finds the bottom-bar views of the inflated layout, wires eight of them to click listeners built
 * around a ProfileUpdatePrompt, and tracks when that wiring must be redone. The constructor fills
 * an 18-slot array through ViewDataBinding.mapBindings, passes part of it to BottomNavBaseBinding
 * and keeps the rest in its own fields. setViewModel() and invalidateAll() set bits in mDirtyFlags
 * and ask for a rebind. executeBindings() later takes and clears those bits, and when either of
 * the two low bits was set it replaces all eight listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.presenter.BookResortClickListener;
import app.core.presenter.DistrictClickListener;
import app.core.presenter.HotelListClickListener;
import app.core.presenter.NearByClickListener;
import app.core.presenter.ProfileUpdatePrompt;
import app.core.presenter.RestaurantListClickListener;
import app.core.presenter.SearchSiteClickListener;
import app.core.presenter.TourGuideListClickListener;
import app.core.presenter.TravelAdvisoryClickListener;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public class BottomNavBinding extends BottomNavBaseBinding {

    /**
     * Maps layout ids to slots 9 to 17 of the bindings array. Slots 0 to 8 are absent, so
     * mapBindings locates those views by their tags, and the constructor then nulls those tags.
     */
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.v_center, 9);
        sIdMap.put(R.id.tv_1, 10);
        sIdMap.put(R.id.rl_body, 11);
        sIdMap.put(R.id.bottom_nav_bar, 12);
        sIdMap.put(R.id.iv_fav, 13);
        sIdMap.put(R.id.iv_profile, 14);
        sIdMap.put(R.id.iv_notification, 15);
        sIdMap.put(R.id.iv_hotels, 16);
        sIdMap.put(R.id.iv_resort, 17);
    }

    @NonNull
    public final LinearLayout bookResortNavItem;

    @NonNull
    public final RelativeLayout bodyLayoutItem;

    @NonNull
    public final LinearLayout tourGuidesNavItem;

    @NonNull
    public final LinearLayout hotelsNavItem;

    @NonNull
    public final LinearLayout restaurantsNavItem;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x2,
     * and executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public BottomNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot in sIdMap, which is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIdMap));
    }

    /**
     * Slot 2 is read as the first item and slot 1 as the second, following the llSites and
     * llDistricts parameters rather than the slot order; slot 3 is the third item.
     */
    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth item is slot 5, not 4; slot 4 is stored below as the tour guides item.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (CustomTextView) bindings[10]
                , (View) bindings[9]
        );
        this.firstNavItem.setTag(null);
        this.secondNavItem.setTag(null);
        this.thirdNavItem.setTag(null);
        this.fourthNavItem.setTag(null);
        // Slot 0 is the root view, so bodyLayoutItem and root are the same view, and this cast
        // needs the layout's root to be a RelativeLayout.
        this.bodyLayoutItem = (RelativeLayout) bindings[0];
        this.bodyLayoutItem.setTag(null);
        this.tourGuidesNavItem = (LinearLayout) bindings[4];
        this.tourGuidesNavItem.setTag(null);
        this.restaurantsNavItem = (LinearLayout) bindings[6];
        this.restaurantsNavItem.setTag(null);
        this.hotelsNavItem = (LinearLayout) bindings[7];
        this.hotelsNavItem.setTag(null);
        this.bookResortNavItem = (LinearLayout) bindings[8];
        this.bookResortNavItem.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so the binding
        // can later be fetched from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, so a pending 0x1 bit is dropped. 0x2 alone still passes the 0x3
     * test, so the next pass rewires every item anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind; 0x1 is the view model bit, and executeBindings() checks both through
            // the mask 0x3.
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
        // Copying and clearing the flags under the lock means a setViewModel() call made during
        // the pass sets 0x1 again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read after the lock is released. With a null view model, every listener
        // below stays null.
        ProfileUpdatePrompt viewModel = mViewModel;
        SearchSiteClickListener viewModelOnSearchSiteAndroidViewViewOnClickListener = null;
        TravelAdvisoryClickListener viewModelOnTravelAndroidViewViewOnClickListener = null;
        DistrictClickListener viewModelOnDistrictsAndroidViewViewOnClickListener = null;
        BookResortClickListener viewModelOnBookResortAndroidViewViewOnClickListener = null;
        HotelListClickListener viewModelOnHotelsListBookingAndroidViewViewOnClickListener = null;
        NearByClickListener viewModelOnNearByAndroidViewViewOnClickListener = null;
        RestaurantListClickListener viewModelOnRestaurantListAndroidViewViewOnClickListener = null;
        TourGuideListClickListener viewModelOnTourGuidesListAndroidViewViewOnClickListener = null;

        // For example, after setViewModel() the flags are 0x1 and 0x1 & 0x3 is 1, so eight new
        // listener objects wrapping the view model are created. Each pass makes new ones rather
        // than reusing the previous ones.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnSearchSiteAndroidViewViewOnClickListener = new SearchSiteClickListener(viewModel);
                viewModelOnTravelAndroidViewViewOnClickListener = new TravelAdvisoryClickListener(viewModel);
                viewModelOnDistrictsAndroidViewViewOnClickListener = new DistrictClickListener(viewModel);
                viewModelOnBookResortAndroidViewViewOnClickListener = new BookResortClickListener(viewModel);
                viewModelOnHotelsListBookingAndroidViewViewOnClickListener = new HotelListClickListener(viewModel);
                viewModelOnNearByAndroidViewViewOnClickListener = new NearByClickListener(viewModel);
                viewModelOnRestaurantListAndroidViewViewOnClickListener = new RestaurantListClickListener(viewModel);
                viewModelOnTourGuidesListAndroidViewViewOnClickListener = new TourGuideListClickListener(viewModel);
            }
        }
        // Setting a null listener removes the previous one, so clearing the view model leaves
        // clicks on all eight items with no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstNavItem.setOnClickListener(viewModelOnNearByAndroidViewViewOnClickListener);
            this.secondNavItem.setOnClickListener(viewModelOnDistrictsAndroidViewViewOnClickListener);
            this.thirdNavItem.setOnClickListener(viewModelOnSearchSiteAndroidViewViewOnClickListener);
            this.fourthNavItem.setOnClickListener(viewModelOnTravelAndroidViewViewOnClickListener);
            this.tourGuidesNavItem.setOnClickListener(viewModelOnTourGuidesListAndroidViewViewOnClickListener);
            this.restaurantsNavItem.setOnClickListener(viewModelOnRestaurantListAndroidViewViewOnClickListener);
            this.hotelsNavItem.setOnClickListener(viewModelOnHotelsListBookingAndroidViewViewOnClickListener);
            this.bookResortNavItem.setOnClickListener(viewModelOnBookResortAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable ProfileUpdatePrompt viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to the property with id 2 to observers of this binding, then schedules
        // a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
