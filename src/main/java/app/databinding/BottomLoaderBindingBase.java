/*
 * Holds the views of the bottom loader layout that callers reach by field, and declares the
 * presenter setter its subclass must supply.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.SimplePresenter;

public abstract class BottomLoaderBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout llBottomLoading;
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Receives all five mapped views plus the root but keeps only the loading row and the root;
     * rlTop, spinKit and the two text views are dropped here.
     */
    public BottomLoaderBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llBottomLoading
        , android.widget.RelativeLayout rlTop
        , com.github.ybq.android.spinkit.SpinKitView spinKit
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvBottomText
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvLoader
        , android.widget.RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llBottomLoading = llBottomLoading;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(SimplePresenter viewModel);

}
