/*
 * Binds the suggested-place list layout, converting a 13-slot view lookup into the typed fields of
 * SuggestionBindingBase. The presenter setter stores nothing and executeBindings writes to no
 * view. The only state kept here is the dirty-flag word that tells the library whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;

public class SuggestionBinding extends SuggestionBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.rl_suggested_place, 4);
        sViewsWithIds.put(R.id.tv_suggest_count, 5);
        sViewsWithIds.put(R.id.tv_suggest_place, 6);
        sViewsWithIds.put(R.id.ll_data, 7);
        sViewsWithIds.put(R.id.tv_sr, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
    }

    public SuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 to 12 follow the table, so R.id.tv_suggest_count lands in
        // bindings[5].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private SuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: the root (slot 0) is passed as countLayout,
        // ll_data (7) as suggestionLayout and recyclerView (11) as suggestionList.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[9]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[12]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[8]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[10]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[6]
            );
        // countLayout is the root view here, so this clears the root's tag before the binding
        // claims it.
        this.countLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check holds the same lock as the writers, since a long field read without it may
            // see a half-written value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word ends the pass; nothing else is updated.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setViewModel(app.core.presenter.SuggestedPlaceListPresenter ViewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
