/*
 * Backs a ListView of timing rows inflated from row_timings using the view-holder pattern. A
 * TimingsViewHolder is created with each new row and stored as its tag, and reused rows get their
 * holder back from that tag. Every getView call binds the raw item at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.holder.TimingsViewHolder;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;

public class TimingsAdapter extends BaseAdapter {

    public ArrayList<Object> items;

    /**
     * Refers only to the holder from the latest getView call.
     */
    public TimingsViewHolder viewHolder = null;
    public LayoutInflater inflater;
    public Context context;

    public TimingsAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        if (this.context != null)
            inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * The item goes to TimingsViewHolder.bind as a plain Object, so any type check is left to the
     * holder.
     */
    @Override
    public View getView(int position, View convert_view, ViewGroup parent) {

        // check if convert_view is null
        if (convert_view == null) {
            // get view using inflater
            convert_view = inflater.inflate(R.layout.row_timings, null);
            // instantiate viewHolder
            viewHolder = new TimingsViewHolder(context, convert_view);
            // set tag of convertView with viewHolder
            convert_view.setTag(viewHolder);
        } else {
            // get tag with viewholder
            viewHolder = (TimingsViewHolder) convert_view.getTag();
        }
        // get object from items at position
        Object object = items.get(position);
        // bind data to holders
        viewHolder.bind(object);
        // The returned view is the fresh or reused row, now bound to this position.
        return convert_view;
    }

}
