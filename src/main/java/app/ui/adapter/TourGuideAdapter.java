/*
 * Shows tour guide rows, each inflated from its own layout and wrapped in a HotelRestaurantHolder
 * that receives the IntListener from the constructor. On every bind the holder gets its position.
 * A HotelRestaurant item is also stored on the holder and fills its name, contact and a serial
 * view set from the position with an offset of 1 through ViewHelper.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import app.ui.holder.HotelRestaurantHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import java.util.ArrayList;

import app.callback.IntListener;

/**
 * The Tour Guide adapter class.
 */
public class TourGuideAdapter extends RecyclerView.Adapter {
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
     * Instantiates a new Tour guide adapter.
     *
     * @param items   the items
     * @param context the context
     * @param helper  the helper
     */
    public TourGuideAdapter(ArrayList<Object> items, Context context, IntListener helper) {
        // Held by reference; later changes by the caller are what the adapter counts and binds.
        this.items = items;
        this.context = context;
        listener = helper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView only ever points to the most recent row created here.
        rowView = ViewHelper.inflate(parent, R.layout.row_tour_guide, parent, false);
        return new HotelRestaurantHolder(context, rowView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotelRestaurantHolder holder = (HotelRestaurantHolder) viewHolder;
        Object item = items.get(position);
        // Written before the type check, so every row, whatever its item type, carries its current
        // index.
        holder.position = position;
        if (item instanceof HotelRestaurant) {
            // Replaces the record of whatever row a recycled holder showed before.
            holder.restaurant = (HotelRestaurant) item;
            holder.nameView.setText(holder.restaurant.getHotelName());
            ViewHelper.setOffsetText(position, 1, new StringBuilder(), "", holder.serialView);
            holder.phoneView.setText(holder.restaurant.getContact());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }
}
