/*
 * Renders service categories in a RecyclerView with row_services rows and OtherTypesViewHolder,
 * each built with the shared IntListener. For OtherTypes items, binding stores the record on the
 * holder and sets the type name as the title. It then picks an icon from the string type id and
 * mirrors the item's selected flag onto the icon's selected state.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;

import app.callback.IntListener;
import app.ui.holder.OtherTypesViewHolder;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter {
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public ServicesAdapter(ArrayList<Object> items, Context context, IntListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_services, parent, false);
        return new OtherTypesViewHolder(context, rowView, listener);
    }

    public View rowView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OtherTypesViewHolder holder = (OtherTypesViewHolder) viewHolder;
        Object object = items.get(position);
        // Recorded before the type check, so it is set even for items that are not OtherTypes.
        holder.position = position;
        if (object instanceof OtherTypes) {
            holder.otherType = (OtherTypes) object;

            holder.titleView.setText(holder.otherType.getTypeName());

            // Pick the service icon by type id; unknown ids keep the current icon
            switch (holder.otherType.getTypeId()) {
                // Ids are compared as exact strings, so "3" gives sel_guide but "03" or " 3" match
                // nothing, and a null id throws NullPointerException from the string switch.
                case "1": {
                    holder.pinIcon.setImageResource(R.drawable.sel_hotel);

                    break;
                }
                case "2": {
                    holder.pinIcon.setImageResource(R.drawable.sel_restaurants);

                    break;
                }
                case "3": {
                    holder.pinIcon.setImageResource(R.drawable.sel_guide);

                    break;
                }
                case "4": {
                    holder.pinIcon.setImageResource(R.drawable.sel_travel);

                    break;
                }
                case "5": {
                    holder.pinIcon.setImageResource(R.drawable.sel_resort);

                    break;
                }
            }
            // Applied on every bind after the icon is chosen, so a recycled row showing an
            // OtherTypes item does not keep the previous item's selected state.
            holder.pinIcon.setSelected(holder.otherType.isSelected());
        }
    }
}
