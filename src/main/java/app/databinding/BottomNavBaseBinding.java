/*
 * Holds the four bottom-navigation LinearLayouts and the ProfileUpdatePrompt view model for a
 * bottom-bar layout, and leaves the view lookup and the binding passes to a subclass. The subclass
 * constructor hands over the views it has located. Its setViewModel() fills mViewModel, which its
 * executeBindings() later reads to attach click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.presenter.ProfileUpdatePrompt;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public abstract class BottomNavBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstNavItem;

    @NonNull
    public final LinearLayout secondNavItem;

    @NonNull
    public final LinearLayout thirdNavItem;

    @NonNull
    public final LinearLayout fourthNavItem;

    /**
     * Read by BottomNavBinding.executeBindings(). It stays null until setViewModel() is called,
     * and while it is null no listener objects are built.
     */
    public ProfileUpdatePrompt mViewModel;

    /**
     * Of the thirteen views passed in, only llSites, llDistricts, llSearch and llTravel are kept.
     * They become firstNavItem to fourthNavItem, in that order.
     */
    public BottomNavBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout bottomNavBar,
                                ImageView ivFav,
                                ImageView ivHotels,
                                ImageView ivNotification,
                                ImageView ivProfile,
                                ImageView ivResort,
                                LinearLayout llSites,
                                LinearLayout llDistricts,
                                LinearLayout llSearch,
                                LinearLayout llTravel,
                                LinearLayout rlBody,
                                CustomTextView tv_1,
                                View vCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNavItem = llSites;
        this.secondNavItem = llDistricts;
        this.thirdNavItem = llSearch;
        this.fourthNavItem = llTravel;
    }

    public abstract void setViewModel(@Nullable ProfileUpdatePrompt viewModel);
}
