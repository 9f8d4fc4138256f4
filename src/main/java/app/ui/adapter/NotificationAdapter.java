/*
 * Supplies a RecyclerView with notification rows. Each new row inflates row_notification and gets
 * a NotificationHolder tied to the adapter's context. Binding passes the raw item and its position
 * to that holder, which does all the rendering.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;

import app.ui.holder.NotificationHolder;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    public ArrayList<Object> items;
    public Context context;

    public NotificationAdapter(ArrayList<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new NotificationHolder(context, rowView);
    }

    /**
     * Only the last inflated row is kept, and it is overwritten each time a holder is created.
     */
    public View rowView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationHolder holder = (NotificationHolder) viewHolder;
        Object object = items.get(position);
        holder.bind(object, position);
    }
}
