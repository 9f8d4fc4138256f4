/*
 * Feeds a list of arbitrary objects to an auto image slider. Each page inflates the slider row
 * layout and wraps it in a FileImageHolder built with the adapter's context. Binding hands that
 * holder the item and its index to render.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valletia.gov.tdcptourism.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.ui.holder.FileImageHolder;

import java.util.ArrayList;

public class FileSliderAdapter extends SliderViewAdapter {
    public ArrayList<Object> items;
    public Context context;


    public FileSliderAdapter(ArrayList<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slider, parent, false);
        return new FileImageHolder(context, rowView);
    }

    /**
     * Holds only the most recently inflated page, because each new holder creation overwrites it.
     */
    public View rowView;
    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        FileImageHolder holder = (FileImageHolder) viewHolder;
        Object object = items.get(position);
        holder.bind(object, position);
    }
}
