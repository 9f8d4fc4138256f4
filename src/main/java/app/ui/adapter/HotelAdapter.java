/*
 * Shows hotel and restaurant rows through HotelRestaurantItemHolder, each created with the
 * IntListener passed to the constructor. Every bind stores the position on the holder. A
 * HotelRestaurant item is also kept on the holder, and it fills the name, contact text and a
 * serial view set from the position through ViewHelper.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import java.util.ArrayList;

import app.callback.IntListener;
import app.ui.holder.HotelRestaurantItemHolder;

/**
 * The Hotels adapter class.
 */
public class HotelAdapter extends RecyclerView.Adapter {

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
     * Instantiates a new Hotel adapter.
     *
     * @param items   the items
     * @param context the context
     * @param helper  the helper
     */
    public HotelAdapter(ArrayList<Object> items, Context context, IntListener helper) {
        // The list is kept by reference, so edits the caller makes to it are what later binds and
        // counts see.
        this.items = items;
        this.context = context;
        listener = helper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView is replaced on every inflation and only refers to the latest row.
        rowView = ViewHelper.inflate(parent, R.layout.row_hotel, parent, false);
        return new HotelRestaurantItemHolder(context, rowView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotelRestaurantItemHolder holder = (HotelRestaurantItemHolder) viewHolder;
        Object item = items.get(position);
        // Set before the type check, so even rows that are not HotelRestaurant carry their current
        // index.
        holder.position = position;
        if (item instanceof HotelRestaurant) {
            // The bound record stays on the holder next to its position, replacing whatever a
            // recycled holder held before.
            holder.restaurant = (HotelRestaurant) item;
            holder.nameView.setText(holder.restaurant.getHotelName());
            ViewHelper.setOffsetText(position, 1, new StringBuilder(), "", holder.serialView);
            holder.phoneView.setText(holder.restaurant.getContact());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }
}
