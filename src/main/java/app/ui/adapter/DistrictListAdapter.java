/*
 * Backs a ListView of district rows using the view-holder pattern. A row is inflated from
 * row_district_list only when no view is offered for reuse, and its DistrictHolder is stored as
 * the view's tag and read back on reuse. Each getView call rebinds the holder with the district
 * and its position. The IntCallback given to the constructor is passed to every holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.callback.IntCallback;
import app.ui.holder.DistrictHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;

import java.util.ArrayList;

public class DistrictListAdapter extends BaseAdapter {

    public ArrayList<Object> items;

    /**
     * After each getView this holds only the holder of the row drawn last.
     */
    public DistrictHolder viewHolder = null;
    public LayoutInflater inflater;
    public IntCallback listener;
    public Context context;

    public DistrictListAdapter(Context context, ArrayList<Object> items, IntCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // The inflater is fetched once here; with a null context it is never set.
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
     * Each item is cast to Districts, so the list must hold only Districts; any other type throws
     * ClassCastException when its row is drawn.
     */
    @Override
    public View getView(int position, View convert_view, ViewGroup parent) {

        // check if convert_view is null
        if (convert_view == null) {
            // get view using inflater
            convert_view = inflater.inflate(R.layout.row_district_list, null);
            // instantiate viewHolder
            viewHolder = new DistrictHolder(context, convert_view, listener);
            // set tag of convertView with viewHolder
            convert_view.setTag(viewHolder);
        } else {
            // get tag with viewholder
            viewHolder = (DistrictHolder) convert_view.getTag();
        }
        // get object from items at position
        Districts object = (Districts) items.get(position);
        // bind data to holders
        viewHolder.bind(object, position);
        return convert_view;
    }

}
