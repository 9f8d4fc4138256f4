package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewHelper;
import com.smarteist.autoimageslider.SliderViewAdapter;
import app.ui.holder.NotificationImageHolder;

/**
 * The Notification Slider Adapter class.
 */
public class NotificationSliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {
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
     * The Image urls.
     */
    public List<String> imageUrls;


    /**
     * Instantiates a new Notification slider adapter.
     *
     * @param items    the items
     * @param context  the context
     * @param imageurl the imageurl
     */
    public NotificationSliderAdapter(ArrayList<Object> items, Context context, List<String> imageurl) {
        // Both lists are stored by reference, not copied, and nothing checks that items and
        // imageUrls agree in size or order.
        this.items = items;
        this.context = context;
        this.imageUrls = imageurl;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // rowView is overwritten on every creation, so it refers only to the latest page.
        rowView = ViewHelper.inflate(parent, R.layout.row_slider, parent, false);
        // Every holder gets the full image URL list, not only the URL for its own page.
        return new NotificationImageHolder(context, rowView, imageUrls);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only returns NotificationImageHolder
        // instances.
        NotificationImageHolder holder = (NotificationImageHolder) h;
        // The item and its position are both handed to the holder, which does the binding.
        Object item = items.get(position);
        holder.bind(item, position);
    }


    @Override
    public int getCount() {
        // Unlike the other adapters there is no null check, so a null items list throws here.
        return items.size();
    }
}
