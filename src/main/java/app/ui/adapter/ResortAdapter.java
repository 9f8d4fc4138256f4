/*
 * Feeds a RecyclerView with rows inflated from row_book_resort, each wrapped in a SiteHolder that
 * shares one IntListener. On each bind the adapter records the row position on the holder and, for
 * SitesFound items, stores the site and shows its name as the row title.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import app.callback.IntListener;
import app.ui.holder.SiteHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import java.util.ArrayList;

public class ResortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public ResortAdapter (ArrayList<Object> items, Context context, IntListener listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = ViewHelper.inflate(parent, R.layout.row_book_resort, parent, false);
        // All holders share the single listener given to the constructor.
        return new SiteHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteHolder h = (SiteHolder) holder;
        Object item = items.get(position);
        // The position is refreshed on every bind because holders are reused across positions.
        h.position = position;

        // An item that is not SitesFound leaves the holder's site and title as they were from its
        // previous bind.
        if (item instanceof SitesFound)
        {
            h.site = (SitesFound) item;
            h.titleText.setText(h.site.getNameOfSite());
        }
    }
}
