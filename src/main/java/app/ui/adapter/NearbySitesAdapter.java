package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.holder.TourismTypeHolder;

/**
 * The Nearby Sites Adapter class. Extends to RecyclerView Adapter
 * This adapter find the site which contains attraction ID contains site Tourism type ids.
*/
public class NearbySitesAdapter extends RecyclerView.Adapter {
    /**
     * The Types.
     */
    public ArrayList<Object> types;
    /**
     * The Sites.
     */
    public ArrayList<Object> sites;
    /**
     * The Context.
     */
    public Context context;
    /**
     * The Row view.
     */
    public View rowView;


    /**
     * Instantiates a new Nearby sites adapter.
     *
     * @param context    the context
     * @param sites      the sites
     * @param total_type the total type
     */
    public NearbySitesAdapter(Context context, ArrayList<Object> sites, ArrayList<Object> total_type) {
        this.types = total_type;
        this.sites = sites;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewHelper.inflate(viewGroup, R.layout.neaby_list_item, viewGroup, false);
        return new TourismTypeHolder(context, rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TourismTypeHolder holder = (TourismTypeHolder) viewHolder;
        // Every types item must be a TourismTypes and every sites item a SitesFound, or the casts
        // throw.
        Object tourismtype = types.get(position);
        int index;
        //filtered site objects list.
        ArrayList<Object> site_list = new ArrayList<>();
        // Scans all sites on every bind, so the cost grows with the site count.
        for (index = 0; index < sites.size(); index++) {
            // Filter the sites.
            if (Arrays.asList(((SitesFound) sites.get(index)).getTourismTypeId().split(",")).contains(((TourismTypes) tourismtype).getAttrMainId()) &&
                    !site_list.contains(sites.get(index))) {
                // A site is added when its comma-separated tourism type ids hold the type's main
                // id; duplicates are skipped.
                site_list.add(sites.get(index));
            }

        }
        // Binding the tourismtype of recycler
        holder.bind(site_list, types.get(position));
    }

    @Override
    public int getItemCount() {
        // A null type list shows no rows.
        return types == null ? 0 : types.size();
    }
}
