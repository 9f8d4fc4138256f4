/*
 * Declares the typed view fields of a list screen with a toolbar, a title, a data row, a place
 * list and an empty-state text, plus the presenter setter a subclass must supply.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.TourGuideListPresenter;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * All fields are final and set once in the constructor, so they cannot be repointed after
     * construction.
     */
    public final android.widget.LinearLayout content;
    public final android.widget.LinearLayout dataLayout;
    public final androidx.recyclerview.widget.RecyclerView placeList;
    public final android.widget.RelativeLayout rlSitePlace;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView titleText;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData;

    /**
     * Subclasses pass thirteen views in exactly this order. Appbar, card, ivCompare, tvName,
     * tvStatus and tvLabel are not kept, and the llData parameter is stored under the name
     * dataLayout.
     */
    public ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView ivCompare
        , android.widget.LinearLayout content
        , androidx.recyclerview.widget.RecyclerView placeList
        , android.widget.LinearLayout llData
        , android.widget.RelativeLayout rlSitePlace
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valletia.gov.tdcptourism.widget.CustomTextView titleText
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvName
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvStatus
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.dataLayout = llData;
        this.placeList = placeList;
        this.rlSitePlace = rlSitePlace;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvNoData = tvNoData;
    }
    public abstract void setViewModel(TourGuideListPresenter viewModel);

}
