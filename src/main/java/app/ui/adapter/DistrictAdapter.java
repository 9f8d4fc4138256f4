/*
 * Shows district rows through DistrictSelectHolder, which receives the IntListener given to the
 * constructor. Each bind stores the position on the holder and tints the row in bands of three.
 * For Districts items it shows the lowercase name and a count of stored SitesFound records in that
 * district. It also loads an icon from the holder's icon base path joined with the district's icon
 * name, and sets a checkbox and arrow that follow the district's selected flag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;

import java.util.ArrayList;

import com.orm.SugarRecord;
import app.core.util.AppUtil;
import app.callback.IntListener;
import app.ui.holder.DistrictSelectHolder;

/**
 * The District Adapter class.
 */
public class DistrictAdapter extends RecyclerView.Adapter {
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
     * The Listener.
     */
    public IntListener listener;


    /**
     * Instantiates a new District adapter.
     *
     * @param items   the items
     * @param context the context
     * @param helper  the helper
     */
    public DistrictAdapter(ArrayList<Object> items, Context context, IntListener helper) {
        this.items = items;
        this.context = context;
        listener = helper;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewHelper.inflate(parent, R.layout.row_districts, parent, false);
        return new DistrictSelectHolder(context, rowView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        DistrictSelectHolder holder = (DistrictSelectHolder) h;
        final Object item = items.get(position);
        // Written on every bind so a recycled holder carries the index of the row it now shows.
        holder.position = position;
        // Rows are tinted in bands of three that cycle through three colors: positions 0-2 are
        // orange, 3-5 navy and 6-8 pink, and 9 starts orange again because 9/3=3 and 3%3=0.
        int variableAlpha_counter = ((position / 3) % 3);

        if (variableAlpha_counter == 0) {
            holder.rootLayout.setBackgroundColor(holder.context.getResources().getColor(R.color.alphaOrange));
        } else if (variableAlpha_counter == 1) {
            holder.rootLayout.setBackgroundColor(holder.context.getResources().getColor(R.color.alphaNavy));
        } else {
            holder.rootLayout.setBackgroundColor(holder.context.getResources().getColor(R.color.alphapink));
        }


        if (item instanceof Districts) {
            holder.district = (Districts) item;
            holder.titleView.setText(holder.district.getDistrictName().toLowerCase());
            // Counts stored SitesFound rows whose site_district_id equals this district's id. The
            // query runs on every bind, and string concatenation turns the long result into text.
            holder.countView.setText(SugarRecord.count(SitesFound.class, "site_district_id=?", new String[]{holder.district.getDisttId()}) + "");
            String path_image = holder.images.getDistrictIcons() + holder.district.getDistrict_icon();
            AppUtil.loadImage(holder.imageView, path_image);
            // Both branches set the checkbox and arrow explicitly, so a recycled holder never
            // keeps the previous row's selection. The arrow becomes INVISIBLE rather than GONE, so
            // it still takes its layout space.
            if (holder.district.isSelected()) {
                holder.checkBox.setChecked(true);
                holder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setChecked(false);
                holder.arrowIcon.setVisibility(View.INVISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
