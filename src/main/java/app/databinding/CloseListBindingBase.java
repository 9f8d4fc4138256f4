/*
 * Exposes the six views of the close-list layout as final fields and declares the presenter setter
 * its subclass provides.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.EmptyPresenter;

public abstract class CloseListBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView icClose;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh swipeRefreshLayout;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvCount;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData;

    /**
     * All six parameters are stored. CloseListBinding passes the root LinearLayout as linearLayout
     * and the other views in the order listed, so any reorder here must be mirrored in its casts.
     */
    public CloseListBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icClose
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout linearLayout
        , com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh swipeRefreshLayout
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvCount
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvNoData
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icClose = icClose;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCount = tvCount;
        this.tvNoData = tvNoData;
    }
    public abstract void setViewModel(EmptyPresenter viewModel);

}
