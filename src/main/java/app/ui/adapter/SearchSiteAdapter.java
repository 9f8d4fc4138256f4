/*
 * Shows site search results in a RecyclerView using row_search_site rows and SiteCardViewHolder,
 * which receives the shared IntListener. Binding records the position on the holder. For
 * SitesFound items it also stores the site and shows its name as the title. Other item types leave
 * the recycled row's previous title and site in place.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import app.callback.IntListener;
import app.ui.holder.SiteCardViewHolder;

import java.util.ArrayList;

public class SearchSiteAdapter extends RecyclerView.Adapter {
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public SearchSiteAdapter(ArrayList<Object> items, Context context, IntListener listener) {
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
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_site, parent, false);
        return new SiteCardViewHolder(context, rowView, listener);
    }

    public View rowView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SiteCardViewHolder holder = (SiteCardViewHolder) viewHolder;
        Object object = items.get(position);
        // Set unconditionally, so the holder's index matches this row even when the item is not a
        // SitesFound.
        holder.position = position;
        if (object instanceof SitesFound) {
            holder.site = (SitesFound) object;

            holder.titleView.setText(holder.site.getNameOfSite());
        }
    }
}
