/*
 * Holds the district list views that a subclass locates, and declares setDistricts() for a
 * SitesPresenter. The constructor receives thirteen views and keeps seven of them in public final
 * fields named differently from their layout ids. llData becomes contentLayout, llRoot becomes
 * rootLayout, rlDistrict becomes headerLayout and tvNoData becomes noDataText.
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

import app.core.presenter.SitesPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

public abstract class DistrictListContentBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives slot 0 of the subclass's bindings array, which is the root view of the layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView noDataText;

    /**
     * The parameter order must match the subclass's super call. appbar, card, ivArrow, tvName,
     * tvPhoneNo and tvSr are received but have no field here.
     */
    public DistrictListContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout appbar,
                                CardView card,
                                ImageView ivArrow,
                                LinearLayout llData,
                                RecyclerView recyclerView,
                                LinearLayout llRoot,
                                RelativeLayout rlDistrict,
                                Toolbar toolbar,
                                CustomTextView tvDistrict,
                                CustomTextView tvName,
                                CustomTextView tvNoData,
                                CustomTextView tvPhoneNo,
                                CustomTextView tvSr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = llData;
        this.recyclerView = recyclerView;
        this.rootLayout = llRoot;
        this.headerLayout = rlDistrict;
        this.toolbar = toolbar;
        // The title field gets the district text, so its name does not follow the layout id.
        titleText = tvDistrict;
        noDataText = tvNoData;
    }

    public abstract void setDistricts(@Nullable SitesPresenter districts);
}
