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
 * Abstract holder that stores only the root LinearLayout.
 */
public abstract class CountListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llCount;

    /**
     * Of the six views passed in, only llCount is kept. The rest are accepted and dropped.
     */
    public CountListBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView icClose, RecyclerView recyclerView, LinearLayout llCount, CustomSwipeToRefresh swipeRefreshLayout
        , CustomTextView tvCount, CustomTextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.llCount = llCount;
    }
}
