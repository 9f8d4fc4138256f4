package app.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The district picker's list adapter: DistrictListAdapter without a row callback, so taps reach
 * the ListView's item click listener.
 */
public class DistrictsAdapter extends DistrictListAdapter {

    public DistrictsAdapter(Context context, ArrayList<Object> items) {
        // The null third argument is the row callback.
        super(context, items, null);
    }
}
