/*
 * Abstract base for the suggested places screen binding. It keeps the data section, RecyclerView,
 * layout root, toolbar, no-data text and the two suggestion texts as public final fields. It
 * declares setPlaceData(), which a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.ContributionsPresenter;

public abstract class SuggestedBaseBinding extends ViewDataBinding {
    public final LinearLayout llData;
    public final RecyclerView recyclerView;
    public final LinearLayout llRoot;
    public final Toolbar toolbar;
    public final CustomTextView tvNoData;
    public final CustomTextView tvSuggestCount;
    public final CustomTextView tvSuggestPlace;

    /**
     * SuggestedBinding fills these by position: bind2 is objs[7] (ll_data), bind3 is objs[11]
     * (recyclerView), bind4 is objs[0] (the root) and bind8 is objs[12] (tv_no_data).
     */
    public SuggestedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout bind0, CardView bind1, LinearLayout bind2, RecyclerView bind3, LinearLayout bind4, RelativeLayout bind5, Toolbar bind6, CustomTextView bind7, CustomTextView bind8, CustomTextView bind9, CustomTextView bind10, CustomTextView bind11, CustomTextView bind12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llData = bind2;
        this.recyclerView = bind3;
        this.llRoot = bind4;
        this.toolbar = bind6;
        this.tvNoData = bind8;
        // bind11 and bind12 come from objs[5] (tv_suggest_count) and objs[6] (tv_suggest_place).
        this.tvSuggestCount = bind11;
        this.tvSuggestPlace = bind12;
    }

    public abstract void setPlaceData(ContributionsPresenter presenter);
}
