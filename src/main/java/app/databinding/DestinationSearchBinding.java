/*
 * Declares the abstract binding for a destination search screen, exposing eleven of its views as
 * public final fields that callers use directly. A generated subclass finds the views in the
 * inflated layout and passes them all to the constructor in a fixed order. The app bar, card,
 * llAll and rlSearch views are accepted there but not kept as fields, and the subclass supplies
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.ProgressSyncPresenter;

public abstract class DestinationSearchBinding extends ViewDataBinding {

    public final CheckBox cbAll;

    public final CustomEditText etSearch;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerViewTypes;

    public final RelativeLayout rootLayout;

    public final ImageView selectAllImg;

    public final CustomSwipeToRefresh swipeRefreshLayout;

    public final Toolbar toolbar;

    public final CustomTextView totalDestination;

    public final CustomTextView tvNoData;

    public final CustomTextView tvProceed;


    /**
     * Arguments are matched only by position, so a subclass must pass each view in exactly this
     * order; same-typed neighbours such as recyclerView and recyclerViewTypes would swap silently
     * if reversed.
     */
    public DestinationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CardView card, CheckBox cbAll, CustomEditText etSearch, LinearLayout llAll, RecyclerView recyclerView, RecyclerView recyclerViewTypes, RelativeLayout rootLayout, RelativeLayout rlSearch, ImageView selectAllImg, CustomSwipeToRefresh swipeRefreshLayout, Toolbar toolbar, CustomTextView totalDestination, CustomTextView tvNoData, CustomTextView tvProceed) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields, which is 0 from the shown subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAll = cbAll;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.recyclerViewTypes = recyclerViewTypes;
        this.rootLayout = rootLayout;
        this.selectAllImg = selectAllImg;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.totalDestination = totalDestination;
        this.tvNoData = tvNoData;
        this.tvProceed = tvProceed;
    }

    public abstract void setViewModel(ProgressSyncPresenter viewModel);
}
