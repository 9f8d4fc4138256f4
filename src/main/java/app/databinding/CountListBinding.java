/*
 * Declares a data binding that holds six views of one layout as public final fields: an ImageView,
 * a RecyclerView, a LinearLayout, a swipe-to-refresh wrapper and two text views. A subclass looks
 * the views up and casts them, and this class only stores them and passes the remaining arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

/**
 * Abstract holder of the nearby services list's views.
 */
public abstract class CountListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final CustomSwipeToRefresh swipeRefreshLayout;

    @NonNull
    public final CustomTextView tvCount;

    @NonNull
    public final CustomTextView tvNoData;

    /**
     * Both text-view parameters share one type, so swapping tvCount and tvNoData here or in the
     * subclass call still compiles but binds each field to the other view.
     */
    public CountListBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView icClose, RecyclerView recyclerView, LinearLayout llCount, CustomSwipeToRefresh swipeRefreshLayout
        , CustomTextView tvCount, CustomTextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.icClose = icClose;
        this.recyclerView = recyclerView;
        this.llCount = llCount;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCount = tvCount;
        this.tvNoData = tvNoData;
    }
}
