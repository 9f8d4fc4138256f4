/*
 * Declares a binding for a thirteen-view layout that keeps seven of the views as public fields and
 * requires subclasses to accept a SitesListPresenter. The constructor receives all thirteen views
 * in one fixed order and drops the AppBarLayout, the CardView, the ImageView and three of the five
 * CustomTextViews.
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
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.SitesListPresenter;

public abstract class DistrictListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final RelativeLayout rlDistrict;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView tvDistrict;
    @NonNull
    public final CustomTextView tvNoData;

    /**
     * Five CustomTextView and two LinearLayout parameters share types, so reordering them here or
     * in the subclass call compiles but fills the wrong fields.
     */
    public DistrictListBinding(Object bindingComponent, View root, int localFieldCount
     , AppBarLayout appbar, CardView card, ImageView ivArrow, LinearLayout llData
        , RecyclerView recyclerView, LinearLayout llRoot, RelativeLayout rlDistrict, Toolbar toolbar
        , CustomTextView tvDistrict, CustomTextView tvName, CustomTextView tvNoData, CustomTextView tvPhoneNo
        , CustomTextView tvSr) {
        super(bindingComponent, root, localFieldCount);
        // The fields take these arguments: llContainer from llData and llData from llRoot.
        this.llContainer = llData;
        this.recyclerView = recyclerView;
        this.llData = llRoot;
        this.rlDistrict = rlDistrict;
        this.toolbar = toolbar;
        this.tvDistrict = tvDistrict;
        this.tvNoData = tvNoData;
    }

    /**
     * No field here holds the presenter; whether it is stored or bound is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SitesListPresenter viewModel);
}
