/*
 * Declares a binding for a fourteen-view layout and requires subclasses to accept a SyncPresenter.
 * It keeps nine views as public fields, among them a select-all check box, a search field, a
 * swipe-to-refresh list and two action text views. The constructor takes all fourteen views in a
 * fixed order and drops the other five.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.SyncPresenter;

public abstract class SelectionListBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final CustomEditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final CustomSwipeToRefresh swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView tvBack;
    @NonNull
    public final CustomTextView tvNoData;
    @NonNull
    public final CustomTextView tvProceed;

    /**
     * appbar, llAll, llBottom, listView and vView are accepted but never stored.
     */
    public SelectionListBinding(Object bindingComponent, View root, int localFieldCount
     , AppBarLayout appbar, CheckBox cbAll, CustomEditText etSearch, LinearLayout llAll
        , LinearLayout llBottom, RecyclerView recyclerView, RelativeLayout listView
        , RelativeLayout rlSearch, CustomSwipeToRefresh swipeRefreshLayout, Toolbar toolbar
        , CustomTextView tvBack, CustomTextView tvNoData, CustomTextView tvProceed
        , View vView) {
        // localFieldCount is passed through unchanged; SelectionListBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cbAll = cbAll;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        // Of the two RelativeLayout parameters, the first, listView, is dropped and the second
        // fills rlSearch; swapping them still compiles.
        this.rlSearch = rlSearch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        // tvBack, tvNoData and tvProceed share a type, so their order holds only if it matches the
        // subclass call.
        this.tvBack = tvBack;
        this.tvNoData = tvNoData;
        this.tvProceed = tvProceed;
    }

    /**
     * No field here holds the presenter; handling it is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SyncPresenter viewModel);
}
