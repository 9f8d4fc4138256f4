/*
 * Declares a binding that keeps thirty-three views of a list and map layout as public fields and
 * requires subclasses to accept a NearbySitesPresenter. The constructor takes forty views in a
 * fixed order, drops seven of them and stores the rest. Many fields have a different name from the
 * parameter that fills them. There are four tab groups, each made of a row, a label and an
 * underline; they are received in 10, 15, 20, 5 order but assigned in 5, 10, 15, 20 order.
 */
package app.databinding;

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
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.NearbySitesPresenter;

public abstract class TourismListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivLegend;
    @NonNull
    public final ImageView ivRadius;
    /**
     * Filled from the listView argument; the parameter named rlListView fills rlListContainer
     * instead.
     */
    @NonNull
    public final RelativeLayout rlListView;
    @NonNull
    public final LinearLayout llListView;
    @NonNull
    public final LinearLayout llMapView;
    /**
     * Filled from the mapView argument; the parameter named rlMapView fills rlMapContainer
     * instead.
     */
    @NonNull
    public final RelativeLayout rlMapView;
    /**
     * Holds the RecyclerView passed as recyclerView, the twelfth view argument; rvTypes holds the
     * other RecyclerView.
     */
    @NonNull
    public final RecyclerView rvRoot;
    @NonNull
    public final RelativeLayout rlRadius;
    /**
     * Filled from the currentLocation argument.
     */
    @NonNull
    public final RelativeLayout rlCurrentLocation;
    @NonNull
    public final RelativeLayout rlListContainer;
    @NonNull
    public final RelativeLayout rlMapContainer;
    @NonNull
    public final RecyclerView rvTypes;
    @NonNull
    public final RelativeLayout rlSatelliteView;
    @NonNull
    public final CustomSwipeToRefresh swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Filled from the LinearLayout parameter tvRl5; the same pattern fills llTab10 to llTab20 from
     * tvRl10 to tvRl20.
     */
    @NonNull
    public final LinearLayout llTab5;
    /**
     * Filled from tv5Underline; the three other underline fields follow the same tvNUnderline
     * pattern.
     */
    @NonNull
    public final View viewTab5Underline;
    @NonNull
    public final LinearLayout llTab10;
    @NonNull
    public final View viewTab10Underline;
    @NonNull
    public final LinearLayout llTab15;
    @NonNull
    public final View viewTab15Underline;
    @NonNull
    public final LinearLayout llTab20;
    @NonNull
    public final View viewTab20Underline;
    @NonNull
    public final CustomTextView tvListview;
    @NonNull
    public final CustomTextView tvMapview;
    @NonNull
    public final CustomTextView tvNoData;
    /**
     * Filled from vListview, and viewMapViewUnderline from vMapview.
     */
    @NonNull
    public final View viewListViewUnderline;
    @NonNull
    public final View viewMapViewUnderline;
    /**
     * The four tab labels, each filled from the parameter of the same name.
     */
    @NonNull
    public final CustomTextView tv5;
    @NonNull
    public final CustomTextView tv10;
    @NonNull
    public final CustomTextView tv15;
    @NonNull
    public final CustomTextView tv20;

    /**
     * Reordering parameters shifts every later view. appbar, card, etSearch, llRadius,
     * tvRadiusLabel and vView are accepted but never stored.
     */
    public TourismListBinding(Object bindingComponent, View root, int localFieldCount
    , AppBarLayout appbar, CardView card, CustomEditText etSearch, ImageView ivChange
        , ImageView ivLegend, ImageView ivRadius, RelativeLayout listView, LinearLayout llListView
        , LinearLayout llMapView, LinearLayout llRadius, RelativeLayout mapView
        , RecyclerView recyclerView, RelativeLayout rlRadius, RelativeLayout currentLocation
        , RelativeLayout rlListView, RelativeLayout rlMapView, RelativeLayout rlSearch
        , RecyclerView rvTypes, RelativeLayout satelliteView, CustomSwipeToRefresh swipeRefreshLayout
        , Toolbar toolbar, CustomTextView tv10, LinearLayout tvRl10, View tv10Underline
        , CustomTextView tv15, LinearLayout tvRl15, View tv15Underline, CustomTextView tv20
        , LinearLayout tvRl20, View tv20Underline, CustomTextView tv5, LinearLayout tvRl5
        , View tv5Underline, CustomTextView tvListview, CustomTextView tvMapview, CustomTextView tvNoData
        , CustomTextView tvRadiusLabel, View vListview, View vMapview, View vView) {
        // Besides the six parameters named in the comment above, rlSearch is also accepted and not
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.ivChange = ivChange;
        this.ivLegend = ivLegend;
        this.ivRadius = ivRadius;
        this.rlListView = listView;
        this.llListView = llListView;
        this.llMapView = llMapView;
        this.rlMapView = mapView;
        this.rvRoot = recyclerView;
        this.rlRadius = rlRadius;
        this.rlCurrentLocation = currentLocation;
        // rlListContainer takes the rlListView argument, and rlMapContainer takes the rlMapView
        // argument.
        this.rlListContainer = rlListView;
        this.rlMapContainer = rlMapView;
        this.rvTypes = rvTypes;
        this.rlSatelliteView = satelliteView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        // Each llTab and viewTabUnderline pair must take the row and underline of the same size
        // group, for example tvRl5 with tv5Underline. All rows share one type, so mixing groups
        // compiles without complaint.
        this.llTab5 = tvRl5;
        this.viewTab5Underline = tv5Underline;
        this.llTab10 = tvRl10;
        this.viewTab10Underline = tv10Underline;
        this.llTab15 = tvRl15;
        this.viewTab15Underline = tv15Underline;
        this.llTab20 = tvRl20;
        this.viewTab20Underline = tv20Underline;
        this.tvListview = tvListview;
        this.tvMapview = tvMapview;
        this.tvNoData = tvNoData;
        this.viewListViewUnderline = vListview;
        this.viewMapViewUnderline = vMapview;
        // tv5 to tv20 are the only fields here that have no counterpart in TourismMapListBinding.
        this.tv5 = tv5;
        this.tv10 = tv10;
        this.tv15 = tv15;
        this.tv20 = tv20;
    }

    /**
     * No field here holds the presenter; the subclass decides what to do with it.
     */
    public abstract void setViewModel(@Nullable NearbySitesPresenter viewModel);
}
