/*
 * Displays travel advisory rows, each inflated from the travel advisory layout into a
 * HotelRestaurantRowHolder. Every holder receives the IntListener passed to the constructor. Each
 * bind records the position on the holder, and a HotelRestaurant item is also stored there. That
 * item fills the name and contact views and a serial view that ViewHelper sets from the position
 * with an offset of 1.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import app.ui.holder.HotelRestaurantRowHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import java.util.ArrayList;

import app.callback.IntListener;

/**
 * Travel advisory adapter class.
 */
public class TravelAdvisoryAdapter extends RecyclerView.Adapter {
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
     * Instantiates a new Travel advisory adapter.
     *
     * @param items   the items
     * @param context the context
     * @param helper  the helper
     */
    public TravelAdvisoryAdapter(ArrayList<Object> items, Context context, IntListener helper) {
        // Kept by reference, so the row count and bound data follow the caller's list.
        this.items = items;
        this.context = context;
        listener = helper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView is overwritten on each inflation and refers only to the newest row.
        rowView = ViewHelper.inflate(parent, R.layout.row_travel_advisory, parent, false);
        return new HotelRestaurantRowHolder(context, rowView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotelRestaurantRowHolder holder = (HotelRestaurantRowHolder) viewHolder;
        Object item = items.get(position);
        // Updated on every bind, before the type check, so recycled holders always report the row
        // they now show.
        holder.position = position;
        if (item instanceof HotelRestaurant) {
            // The record is kept on the holder together with its position for the row now
            // displayed.
            holder.restaurant = (HotelRestaurant) item;
            holder.nameView.setText(holder.restaurant.getHotelName());
            ViewHelper.setOffsetText(position, 1, new StringBuilder(), "", holder.serialView);
            holder.phoneView.setText(holder.restaurant.getContact());
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return items == null ? 0 : items.size();
    }
}
