/*
 * Declares the typed view fields of the suggested-place screen and the presenter setter its
 * subclass must implement, and stores the views that subclass passes in.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.SuggestedPlaceListPresenter;

public abstract class SuggestionBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * SuggestionBinding passes slot 0 here, so this field holds the root LinearLayout of the
     * layout.
     */
    public final android.widget.LinearLayout countLayout;
    public final android.widget.LinearLayout suggestionLayout;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvSuggestCount;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvSuggestPlace;

    /**
     * Thirteen views arrive in a fixed order matched by SuggestionBinding's casts; appbar, card,
     * rlSuggestedPlace, tvName, tvSr and tvStatus are accepted but not kept.
     */
    public SuggestionBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout suggestionLayout
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , android.widget.LinearLayout countLayout
        , android.widget.RelativeLayout rlSuggestedPlace
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvName
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvSr
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvStatus
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvSuggestCount
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvSuggestPlace
        ) {
        // The super call must come first, and the fields are final, so each is assigned exactly
        // once below.
        super(bindingComponent, root, localFieldCount);
        this.countLayout = countLayout;
        this.suggestionLayout = suggestionLayout;
        this.suggestionList = suggestionList;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.tvSuggestCount = tvSuggestCount;
        this.tvSuggestPlace = tvSuggestPlace;
    }
    public abstract void setViewModel(SuggestedPlaceListPresenter viewModel);

}
