/*
 * Lists hotel or restaurant entries in a RecyclerView with row_restaurant rows, and each
 * HotelRestaurantViewHolder shares one IntListener. Binding stores the position and record on the
 * holder, then writes the name, serial and contact text. Items of other types only get their
 * position set, so the row keeps whatever text it showed last.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import app.callback.IntListener;
import app.ui.holder.HotelRestaurantViewHolder;

import java.util.ArrayList;

public class RestaurantAdapter extends RecyclerView.Adapter {
    public ArrayList<Object> items;
    public Context context;
    /**
     * Given to every holder created, though the adapter itself never calls it.
     */
    public IntListener listener;

    public RestaurantAdapter(ArrayList<Object> items, Context context, IntListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant, parent, false);
        return new HotelRestaurantViewHolder(context, rowView, listener);
    }

    public View rowView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotelRestaurantViewHolder holder = (HotelRestaurantViewHolder) viewHolder;
        Object object = items.get(position);
        // Set before the type check, so the holder knows its index even for items that are not
        // HotelRestaurant.
        holder.position = position;
        if (object instanceof HotelRestaurant) {
            holder.hotelRestaurant = (HotelRestaurant) object;
            holder.nameView.setText(holder.hotelRestaurant.getHotelName());
            // 1-based serial number of the row
            holder.serialView.setText(position + 1 + "");
            holder.phoneView.setText(holder.hotelRestaurant.getContact());
        }
    }
}
