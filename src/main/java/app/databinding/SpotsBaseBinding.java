/*
 * Abstract base for the spots screen binding. It keeps the expandable list, type list, list and
 * map tabs with their texts and underline views, the back and spots texts, the toolbar and the
 * layout root as public final fields. It declares setSpotsData(), which a concrete binding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.CallbackPresenter;

public abstract class SpotsBaseBinding extends ViewDataBinding {
    public final ExpandableListView expandableList;
    public final LinearLayout llListview;
    public final LinearLayout llMapview;
    public final LinearLayout llRoot;
    public final RelativeLayout rlListview;
    public final RelativeLayout rlMapview;
    public final RecyclerView rvTypes;
    public final Toolbar toolbar;
    public final CustomTextView tvBack;
    public final CustomTextView tvListview;
    public final CustomTextView tvMapview;
    public final CustomTextView tvSpots;
    public final View vListview;
    public final View vMapview;

    /**
     * SpotsBinding fills these from its slots, for example bind2 from objs[14] (expandable_list)
     * and bind8 from objs[17] (rv_types). Fields are assigned by parameter position, so the
     * subclass argument order decides which view each field holds.
     */
    public SpotsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout bind0, CardView bind1, ExpandableListView bind2, LinearLayout bind3, LinearLayout bind4, LinearLayout bind5, RelativeLayout bind6, RelativeLayout bind7, RecyclerView bind8, Toolbar bind9, CustomTextView bind10, CustomTextView bind11, CustomTextView bind12, CustomTextView bind13, CustomTextView bind14, View bind15, View bind16, View bind17) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = bind2;
        this.llListview = bind3;
        this.llMapview = bind4;
        // llRoot takes bind5, which SpotsBinding fills from objs[0], the layout root.
        this.llRoot = bind5;
        this.rlListview = bind6;
        this.rlMapview = bind7;
        this.rvTypes = bind8;
        this.toolbar = bind9;
        // tvBack comes from objs[13] (tv_back).
        this.tvBack = bind10;
        this.tvListview = bind11;
        this.tvMapview = bind12;
        // bind13 is skipped, and tvSpots takes bind14.
        this.tvSpots = bind14;
        this.vListview = bind15;
        this.vMapview = bind16;
    }

    public abstract void setSpotsData(CallbackPresenter presenter);
}
