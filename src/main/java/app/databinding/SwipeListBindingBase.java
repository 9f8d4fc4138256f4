/*
 * Declares the view fields of a swipe-to-refresh list screen and the notifications presenter
 * setter its subclass implements; the constructor stores the views that subclass passes in.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.NotificationsPresenter;

public abstract class SwipeListBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView swipeList;
    public final com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh swipeRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * NotificationListBinding fills this with the view mapped from R.id.tv_no_data.
     */
    public final com.valletia.gov.tdcptourism.widget.CustomTextView emptyText;

    /**
     * Seven views arrive in NotificationListBinding's cast order; appbar and ivLogo are not
     * stored, and swipeList receives the view mapped from R.id.recyclerView.
     */
    public SwipeListBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.ImageView ivLogo
        , androidx.recyclerview.widget.RecyclerView swipeList
        , android.widget.LinearLayout listLayout
        , com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , com.valletia.gov.tdcptourism.widget.CustomTextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = listLayout;
        this.swipeList = swipeList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(NotificationsPresenter viewModel);

}
