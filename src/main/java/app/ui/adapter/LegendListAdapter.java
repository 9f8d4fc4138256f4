/*
 * Feeds tourism type legend rows to a list through BaseAdapter, inflating row_legends only for new
 * rows and reusing old rows through their tag. getView either creates a TourismTypePinHolder and
 * stores it as the tag or reads the stored one, then binds the item at that position. The holder
 * field is shared and overwritten on each getView call, so it only refers to the last row handled.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;

import app.ui.holder.TourismTypePinHolder;

/**
 * The Legend List adapter class.
 */
public class LegendListAdapter extends BaseAdapter {

    /**
     * The Context.
     */
    public Context context;
    /**
     * The Inflater.
     */
    public LayoutInflater inflater;
    /**
     * The Items.
     */
    public ArrayList<Object> items;
    /**
     * The Holder.
     */
    public TourismTypePinHolder holder = null;

    /**
     * Instantiates a new Legend list adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public LegendListAdapter(final Context context, final ArrayList<Object> items) {

        this.items = items; // Setting up list.

        this.context = context;

        if (this.context != null) {
            // The inflater is obtained only when a context is given; getView needs it to build new
            // rows, so the adapter must be created with a non-null context.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }


    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {


        if (convertview == null) {
            // Inflated with no parent, so the row's root layout parameters are not resolved
            // against the list.
            convertview = inflater.inflate(R.layout.row_legends, null);
            holder = new TourismTypePinHolder(context, convertview);
            convertview.setTag(holder);

        } else {

            // A reused view carries the holder that was set when it was first created.
            holder = (TourismTypePinHolder) convertview.getTag();
        }

        final Object item = items.get(position);

        holder.bind(item);

        return convertview;
    }
}
