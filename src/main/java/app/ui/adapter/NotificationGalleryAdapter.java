/*
 * Feeds a RecyclerView gallery. Each row inflates row_gallery and gets a
 * NotificationGalleryImageHolder that shares the adapter's context and the same imageUrls list.
 * Binding then hands the holder the item and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;

import app.ui.holder.NotificationGalleryImageHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationGalleryAdapter extends RecyclerView.Adapter {
    public ArrayList<Object> items;
    public Context context;
    /**
     * Passed as the same reference to every holder. The adapter never reads it or checks it
     * against items.
     */
    public List<String> imageUrls;

    public NotificationGalleryAdapter(ArrayList<Object> items, Context context, List<String> imageUrls) {
        this.items = items;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // A null items list means zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new NotificationGalleryImageHolder(context, rowView, imageUrls);
    }

    public View rowView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationGalleryImageHolder holder = (NotificationGalleryImageHolder) viewHolder;
        Object object = items.get(position);
        holder.bind(object, position);
    }
}
