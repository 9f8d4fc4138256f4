package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import app.ui.holder.TourismTypeCheckHolder;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;

/**
 * The District Simple Adapter class.
 */
public class DistrictSimpleAdapter extends RecyclerView.Adapter {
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
     * Instantiates a new District simple adapter.
     *
     * @param items   the items
     * @param context the context
     */
    public DistrictSimpleAdapter(ArrayList<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row view.
        rowView = ViewHelper.inflate(parent, R.layout.row_districts, parent, false);
        // Recycler holder.
        return new TourismTypeCheckHolder(context, rowView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        TourismTypeCheckHolder holder = (TourismTypeCheckHolder) h;
        final Object item = items.get(position);
        // All field binding, including handling of the item's type, is done by the holder.
        holder.bind(item);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }
}
