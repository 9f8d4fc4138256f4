/*
 * Supplies a RecyclerView with gallery rows inflated from row_gallery, each wrapped in a
 * GalleryImageHolder. The shared titles list and SiteDetail go to the holder once, when it is
 * created, and each bind passes only the item and its position. How an item is displayed is left
 * entirely to the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import app.ui.holder.GalleryImageHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public List<String> titles;
    public SiteDetail siteDetail;

    public GalleryAdapter (ArrayList<Object> items, Context context, List<String> titles, SiteDetail siteDetail)
    {
        this.items = items;
        this.context = context;
        this.titles = titles;
        this.siteDetail = siteDetail;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = ViewHelper.inflate(parent, R.layout.row_gallery, parent, false);
        // The titles and siteDetail read here are fixed into each holder when it is created, so
        // reassigning these fields later reaches only holders made afterwards.
        return new GalleryImageHolder(context, itemView, titles, siteDetail);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryImageHolder h = (GalleryImageHolder) holder;
        // The item is passed on as a plain Object, with no cast or type check here.
        h.bind(items.get(position), position);
    }
}
