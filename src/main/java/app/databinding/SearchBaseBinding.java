/*
 * Abstract base for the search screen binding. It stores the search field, legend icon, list and
 * map tabs with their texts and underline views, the swipe-refresh container, RecyclerView,
 * toolbar and no-data text as public final fields. It declares setSearchData(), which a concrete
 * binding implements. The fields are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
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

import app.core.presenter.SiteListPresenter;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final CustomEditText etSearch;
    public final ImageView ivLegend;
    public final LinearLayout llListview;
    public final LinearLayout llMapview;
    public final RecyclerView recyclerView;
    /**
     * Holds the layout's outermost LinearLayout, which SearchBinding supplies from slot 0.
     */
    public final LinearLayout llRoot;
    public final RelativeLayout rlListview;
    public final RelativeLayout rlMapview;
    public final CustomSwipeToRefresh swipeRefresh;
    public final Toolbar toolbar;
    public final CustomTextView tvListview;
    public final CustomTextView tvMapview;
    public final CustomTextView tvNoData;
    public final View vListview;
    public final View vMapview;

    /**
     * Each field takes a fixed parameter position that SearchBinding fills from its slots. For
     * example, bind2 becomes etSearch from objs[11], bind7 becomes llRoot from objs[0], and bind11
     * becomes swipeRefresh from objs[13]. bind10 is rl_Search from objs[10] and bind18 is v_view
     * from objs[12]; neither is assigned to a field here.
     */
    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout bind0, CardView bind1, CustomEditText bind2, ImageView bind3, LinearLayout bind4, LinearLayout bind5, RecyclerView bind6, LinearLayout bind7, RelativeLayout bind8, RelativeLayout bind9, RelativeLayout bind10, CustomSwipeToRefresh bind11, Toolbar bind12, CustomTextView bind13, CustomTextView bind14, CustomTextView bind15, View bind16, View bind17, View bind18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = bind2;
        this.ivLegend = bind3;
        this.llListview = bind4;
        this.llMapview = bind5;
        this.recyclerView = bind6;
        this.llRoot = bind7;
        this.rlListview = bind8;
        this.rlMapview = bind9;
        this.swipeRefresh = bind11;
        this.toolbar = bind12;
        this.tvListview = bind13;
        this.tvMapview = bind14;
        this.tvNoData = bind15;
        this.vListview = bind16;
        this.vMapview = bind17;
    }

    public abstract void setSearchData(SiteListPresenter presenter);
}
