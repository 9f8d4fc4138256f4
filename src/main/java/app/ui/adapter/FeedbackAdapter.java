/*
 * Lists feedback entries with a paging footer, where a String placeholder appended to items stands
 * for the loading row. getItemViewType returns 0 for the last position while hasLoadingFooter is
 * set, and onCreateViewHolder then builds a ProgressHolder; every other position returns 1 and
 * gets a FeedbackHolder. Only FeedbackHolders are bound. removeLoadingFooter needs to run before
 * addItems, since addItems appends after the last entry and a footer left in the middle would get
 * view type 1.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;

import app.ui.holder.FeedbackHolder;
import app.ui.holder.ProgressHolder;

/**
 * The Feedback Adapter class. Extends to RecyclerView Adapter
*/
public class FeedbackAdapter extends RecyclerView.Adapter {
    /**
     * The Items.
     */
    public ArrayList<Object> items;
    /**
     * The Context.
     */
    public Context context;
    /**
     * The Row view.
     */
    public View rowView;

    /**
     * True while the last entry of items is the loading placeholder; getItemViewType reads it to
     * choose the progress row.
     */
    public boolean hasLoadingFooter = false;


    /**
     * Instantiates a new Feedback adapter.
     *
     * @param items   the items
     * @param context the context
     */
    public FeedbackAdapter(ArrayList<Object> items, Context context) {
        this.items = items;
        this.context = context;

    }

    /**
     * Appends a page and notifies only the inserted range. With 10 existing items and 5 new ones,
     * it reports 5 insertions starting at position 10.
     */
    public void addItems(ArrayList<Object> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Appends the String placeholder that is shown as the loading row.
     */
    public void addLoadingFooter() {
        // The flag is set before the insert is reported, so the view type asked for the new last
        // position is already 0.
        hasLoadingFooter = true;
        items.add("loading");
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadingFooter() {
        hasLoadingFooter = false;

        // Only the last entry is checked, so items must hold at least one entry. The flag is
        // cleared even when that entry is not a String and nothing is removed.
        int position = items.size() - 1;
        Object item = items.get(position);

        if (item != null && item instanceof String) {
            items.remove(position);
            notifyItemRangeRemoved(position, 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only produces 0 and 1; for any other value holder stays null.
        switch (viewType) {
            case 0:
                rowView = ViewHelper.inflate(parent, R.layout.item_loading, parent, false);
                holder = new ProgressHolder(context, rowView);
                break;
            case 1:
                rowView = ViewHelper.inflate(parent, R.layout.row_feedback, parent, false);
                holder = new FeedbackHolder(context, rowView);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackHolder) {
            Object item = items.get(position);
            ((FeedbackHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 11 entries and the footer on, position 10 is type 0 and positions 0-9 are type 1.
        return (hasLoadingFooter && position == items.size() - 1) ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
