package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.holder.ServiceTypeHolder;

/**
 * The Nearby Other types Adapter class.
 */
public class NearbyOtherTypesAdapter extends RecyclerView.Adapter {
    /**
     * The Other types.
     */
    public ArrayList<Object> otherTypes;
    /**
     * The Hotels.
     */
    public ArrayList<Object> hotels;
    /**
     * The Context.
     */
    public Context context;
    /**
     * The Row view.
     */
    public View rowView;


    /**
     * Instantiates a new Nearby other types adapter.
     *
     * @param context       the context
     * @param hotels        the hotels
     * @param total_othType the total oth type
     */
    public NearbyOtherTypesAdapter(Context context, ArrayList<Object> hotels, ArrayList<Object> total_othType) {
        this.otherTypes = total_othType;
        this.hotels = hotels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewHelper.inflate(viewGroup, R.layout.neaby_list_item, viewGroup, false);
        return new ServiceTypeHolder(context, rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceTypeHolder holder = (ServiceTypeHolder) viewHolder;
        // Every item in otherTypes must be an OtherTypes and every item in hotels a
        // HotelRestaurant, or the casts throw.
        Object otherType = otherTypes.get(position);
        int index;
        //filtered hotel objects list.
        ArrayList<Object> site_other_list = new ArrayList<>();
        // Runs a full scan of hotels on every bind, so cost grows with the hotel count times
        // visible rows.
        for (index = 0; index < hotels.size(); index++) {

            // Matches the type id against the hotel's comma-separated type ids; duplicates are
            // skipped.
            if (Arrays.asList(((HotelRestaurant) hotels.get(index)).getTypeId().split(",")).contains(((OtherTypes) otherType).getTypeId()) && !site_other_list.contains(hotels.get(index))) {
                site_other_list.add(hotels.get(index));
            }


        }
        // The holder gets the row position, the matching hotels and the type for that row.
        holder.bind(position, site_other_list, otherTypes.get(position));
    }

    @Override
    public int getItemCount() {
        // A null type list shows no rows.
        return otherTypes == null ? 0 : otherTypes.size();
    }
}
