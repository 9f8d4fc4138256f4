/*
 * Base RecyclerView holder whose constructor runs the overridable hooks initViews and then
 * setListeners, so subclasses find their views before wiring clicks; onClick does nothing unless a
 * subclass overrides it.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initViews(itemView);
        setListeners();
    }

    public void initViews(View itemView) {
        // Falls back to the item view's own context only when none was passed; subclasses that
        // override this without calling super skip the fallback.
        if (itemView != null
                && context == null) {
            this.context = itemView.getContext();
        }
    }

    public void setListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
