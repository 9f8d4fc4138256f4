/*
 * Supplies the image slider with pages inflated from row_slider, each wrapped in a
 * SiteDetailImageHolder. The holder receives the shared titles list and SiteDetail when it is
 * created. Each bind passes only the item and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.common.ViewHelper;

import app.ui.holder.SiteDetailImageHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter {

    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public List<String> titles;
    public SiteDetail siteDetail;

    public SliderAdapter (ArrayList<Object> items, Context context, List<String> titles, SiteDetail siteDetail)
    {
        this.items = items;
        this.context = context;
        this.titles = titles;
        this.siteDetail = siteDetail;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters here there is no null check, so items must be set
        // before the slider asks for a count.
        return items.size();
    }


    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        itemView = ViewHelper.inflate(parent, R.layout.row_slider, parent, false);
        // Titles and site detail are handed to each holder once, when it is created.
        return new SiteDetailImageHolder(context, itemView, titles, siteDetail);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        SiteDetailImageHolder h = (SiteDetailImageHolder) holder;
        // The item is passed to the holder as a plain Object, with no cast.
        h.bind(items.get(position), position);
    }

}
