/*
 * Declares the typed view fields of the city list screen and the presenter setter its subclass
 * implements, and stores the views that subclass passes in.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.SitesHandler;

public abstract class CityListBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * These fields are final and set once in the constructor, so the view references never change
     * for the life of the binding.
     */
    public final android.widget.LinearLayout llData;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView cityList;
    public final android.widget.RelativeLayout rlDistrict;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvDistrict;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData;

    /**
     * Thirteen views arrive in a fixed order that the subclass's casts must match. Appbar, card,
     * ivArrow, tvName, tvPhoneNo and tvSr are accepted but not stored, and CityListBinding passes
     * its root as contentLayout.
     */
    public CityListBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout llData
        , androidx.recyclerview.widget.RecyclerView cityList
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout rlDistrict
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvDistrict
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvName
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvPhoneNo
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvSr
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llData = llData;
        this.contentLayout = contentLayout;
        this.cityList = cityList;
        this.rlDistrict = rlDistrict;
        this.toolbar = toolbar;
        this.tvDistrict = tvDistrict;
        this.tvNoData = tvNoData;
    }
    public abstract void setViewModel(SitesHandler viewModel);

}
