/*
 * Backs a classic AdapterView list of hotel or restaurant records using the view-holder pattern. A
 * recycled row's HotelItemHolder is recovered from its tag; otherwise a new row_site_view row and
 * holder are created and tagged. Each row is then bound to its HotelRestaurant item together with
 * the adapter-wide type name.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import app.ui.holder.HotelItemHolder;

import java.util.ArrayList;

public class HotelRestaurantAdapter extends BaseAdapter {
    public ArrayList<Object> items;
    public Context context;
    public LayoutInflater inflater = null;

    public String typeName;

    /**
     * Refers to the holder of whichever row getView handled last, and is reassigned on every call.
     */
    public HotelItemHolder currentHolder = null;

    public HotelRestaurantAdapter(Context context, ArrayList<Object> items, String typeName) {
        this.items = items;
        this.context = context;
        // Without a context the inflater stays null, so getView cannot inflate new rows.
        if (this.context != null)
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.typeName = typeName;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_site_view, null);
            currentHolder = new HotelItemHolder(context, convertView);
            convertView.setTag(currentHolder);
        } else
            currentHolder = (HotelItemHolder) convertView.getTag();

        // Items must be HotelRestaurant, because any other type fails this cast.
        HotelRestaurant adObj = (HotelRestaurant) items.get(position);
        currentHolder.bind(adObj, typeName);

        return convertView;
    }
}
