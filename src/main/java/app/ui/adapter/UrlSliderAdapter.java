/*
 * Supplies pages to an auto image slider. Each page inflates row_slider and gets a
 * RestaurantImageHolder carrying the context and the shared imageUrls list. Binding hands that
 * holder the item and its index. The page count comes from items alone, not from imageUrls.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valletia.gov.tdcptourism.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.ui.holder.RestaurantImageHolder;

import java.util.ArrayList;
import java.util.List;

public class UrlSliderAdapter extends SliderViewAdapter {
    public ArrayList<Object> items;
    public Context context;

    public List<String> imageUrls;

    public UrlSliderAdapter(ArrayList<Object> items, Context context, List<String> imageUrls) {
        this.items = items;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // Items must be non-null here, since there is no empty fallback.
        return items.size();
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slider, parent, false);
        return new RestaurantImageHolder(context, rowView, imageUrls);
    }

    /**
     * Overwritten by every onCreateViewHolder call, so only the last inflated page is referenced.
     */
    public View rowView;

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        RestaurantImageHolder holder = (RestaurantImageHolder) viewHolder;
        Object object = items.get(position);
        holder.bind(object, position);
    }
}
