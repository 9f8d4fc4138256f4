/*
 * Renders tourism type legend rows with SiteTypeHolder, each holder sharing the IntListener from
 * the constructor. Each bind stores the position on the holder. For TourismTypes items it shows
 * the category name with "Tourism" removed and picks a pin selector drawable from the main id. It
 * then sets the pin's selected state from the type's selected flag, so the selector can show
 * either state.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import java.util.ArrayList;

import app.callback.IntListener;
import app.ui.holder.SiteTypeHolder;

/**
 * The Legend adapter class.
 */
public class LegendAdapter extends RecyclerView.Adapter {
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
     * The Listener.
     */
    public IntListener listener;

    /**
     * Instantiates a new Legend adapter.
     *
     * @param items   the items
     * @param context the context
     * @param helper  the helper
     */
    public LegendAdapter(ArrayList<Object> items, Context context, IntListener helper) {
        // The list is held by reference; its current contents decide the row count and what each
        // bind shows.
        this.items = items;
        this.context = context;
        listener = helper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewHelper.inflate(parent, R.layout.row_legends, parent, false);
        return new SiteTypeHolder(context, rowView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SiteTypeHolder holder = (SiteTypeHolder) h;
        Object item = items.get(position);
        // Stored on every bind so the holder's index stays correct after recycling.
        holder.position = position;

        if (item instanceof TourismTypes) {
            holder.type = (TourismTypes) item;

            // replaceAll takes a regex, but "Tourism" has no special characters, so every
            // occurrence is removed literally. For example, "Historical Tourism" becomes
            // "Historical " with its trailing space kept.
            holder.titleView.setText(holder.type.getAttractionCat().replaceAll("Tourism", ""));
            // Ids "1" to "5" select the historical, cultural, religious, recreational and other
            // pins. Any other id leaves the image unchanged, so a recycled holder keeps the
            // previous row's pin.
            switch (holder.type.getAttrMainId()) {
                case "1":
                    holder.pinView.setImageResource(R.drawable.ic_historical_selector);
                    break;
                case "2":
                    holder.pinView.setImageResource(R.drawable.ic_cultural_selector);
                    break;
                case "3":
                    holder.pinView.setImageResource(R.drawable.ic_religious_selector);
                    break;
                case "4":
                    holder.pinView.setImageResource(R.drawable.ic_recreational_selector);
                    break;
                case "5":
                    holder.pinView.setImageResource(R.drawable.ic_other_selector);
                    break;


            }

            // Runs for every TourismTypes item whatever the switch chose, so selection state is
            // refreshed whenever the row is recycled.
            holder.pinView.setSelected(holder.type.isSelected());
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
