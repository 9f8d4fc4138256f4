/*
 * Backs a ListView of SitesFound rows using the view-holder pattern. Rows are inflated from
 * row_district_list and wrapped in a SiteItemHolder that has a null third constructor argument.
 * The holder is kept as the row's tag for reuse. Each getView call binds the site and its position
 * to the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.holder.SiteItemHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import java.util.ArrayList;

public class SitesListAdapter extends BaseAdapter {

    public ArrayList<Object> items;

    /**
     * Refers only to the holder of the row drawn last.
     */
    public SiteItemHolder viewHolder = null;
    public LayoutInflater inflater;
    public Context context;

    public SitesListAdapter(Context context, ArrayList<Object> items) {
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
        // Every row has id 0.
        return 0;
    }

    /**
     * Items are cast to SitesFound, so any other type in the list fails with ClassCastException
     * when its row is drawn.
     */
    @Override
    public View getView(int position, View convert_view, ViewGroup parent) {

        // check if convert_view is null
        if (convert_view == null) {
            // get view using inflater
            convert_view = inflater.inflate(R.layout.row_district_list, null);
            // instantiate viewHolder
            viewHolder = new SiteItemHolder(context, convert_view,null);
            // set tag of convertView with viewHolder
            convert_view.setTag(viewHolder);
        } else {
            // get tag with viewholder
            viewHolder = (SiteItemHolder) convert_view.getTag();
        }
        // get object from items at position
        SitesFound object = (SitesFound) items.get(position);
        // bind data to holders
        viewHolder.bind(object, position);
        // The same view is returned whether it was freshly inflated or reused, now bound to this
        // position's site.
        return convert_view;
    }

}
