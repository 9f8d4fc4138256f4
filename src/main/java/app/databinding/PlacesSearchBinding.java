/*
 * Keeps the views of a places list-and-map screen in public final fields, under names that differ
 * from their layout ids, and declares setPlaces() for a SiteFetchPresenter. A subclass locates the
 * views and passes them in parameter order. The constructor stores fifteen of the nineteen views
 * and drops appbar, card, rlSearch and vView.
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

import app.core.presenter.SiteFetchPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public abstract class PlacesSearchBinding extends ViewDataBinding {

    /**
     * Receives llBottom, which in PlacesListMapBinding is the root view.
     */
    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final CustomEditText searchEdit;

    @NonNull
    public final ImageView legendIcon;

    /**
     * Comes from ll_listview, while listViewLayout holds rl_listview. The map fields follow the
     * same split: mapViewContainer comes from ll_mapview and mapViewLayout from rl_mapview.
     */
    @NonNull
    public final LinearLayout listViewContainer;

    @NonNull
    public final LinearLayout mapViewContainer;

    @NonNull
    public final RelativeLayout listViewLayout;

    @NonNull
    public final RelativeLayout mapViewLayout;

    @NonNull
    public final CustomSwipeToRefresh swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView listViewLabel;

    @NonNull
    public final CustomTextView mapViewLabel;

    @NonNull
    public final CustomTextView noDataText;

    /**
     * Comes from v_listview; mapViewIndicator below comes from v_mapview.
     */
    @NonNull
    public final View listViewIndicator;

    @NonNull
    public final View mapViewIndicator;

    @NonNull
    public final RecyclerView placesRecycler;

    /**
     * The parameter order is fixed by the subclass's super call and is not the order of the
     * fields. Swapping two arguments of the same type would still compile but would bind the wrong
     * view.
     */
    public PlacesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appbar,
                               CardView card,
                               CustomEditText etSearch,
                               ImageView ivLegend,
                               LinearLayout llListview,
                               LinearLayout llMapview,
                               RecyclerView recyclerView,
                               LinearLayout llBottom,
                               RelativeLayout rlListview,
                               RelativeLayout rlMapview,
                               RelativeLayout rlSearch,
                               CustomSwipeToRefresh refreshLayout,
                               Toolbar toolbar,
                               CustomTextView tvListview,
                               CustomTextView tvMapview,
                               CustomTextView tvNoData,
                               View vListview,
                               View vMapview,
                               View vView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = etSearch;
        this.legendIcon = ivLegend;
        this.listViewContainer = llListview;
        this.mapViewContainer = llMapview;
        // The recyclerView parameter is stored as placesRecycler, the field declared last.
        this.placesRecycler = recyclerView;
        this.bottomContainer = llBottom;
        this.listViewLayout = rlListview;
        this.mapViewLayout = rlMapview;
        this.swipeRefresh = refreshLayout;
        this.toolbar = toolbar;
        listViewLabel = tvListview;
        mapViewLabel = tvMapview;
        noDataText = tvNoData;
        listViewIndicator = vListview;
        mapViewIndicator = vMapview;
    }

    public abstract void setPlaces(@Nullable SiteFetchPresenter places);
}
