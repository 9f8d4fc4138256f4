/*
 * Feeds a RecyclerView with one row per TourismTypes entry, inflated from row_tourism and wrapped
 * in a TourismTypeViewHolder that shares one IntListener. On each bind the holder gets the type, a
 * title with "Tourism" removed, an icon chosen by the type id, and a selected state copied from
 * the type.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import app.callback.IntListener;
import app.ui.holder.TourismTypeViewHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import java.util.ArrayList;

public class TourismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public TourismAdapter (ArrayList<Object> items, Context context, IntListener listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = ViewHelper.inflate(parent, R.layout.row_tourism, parent, false);
        return new TourismTypeViewHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TourismTypeViewHolder h = (TourismTypeViewHolder) holder;
        Object item = items.get(position);
        // The position is refreshed on each bind because holders are reused.
        h.position = position;

        if (item instanceof TourismTypes)
        {
            // Non-TourismTypes items skip all of the setup below, so the holder keeps its previous
            // content.
            h.tourismType = (TourismTypes) item;

            // Every exact, case-sensitive "Tourism" is removed, so "Historical Tourism" becomes
            // "Historical " with its trailing space kept.
            h.titleView.setText(h.tourismType.getAttractionCat().replaceAll("Tourism", ""));

            // The ids "1" to "5" pick their selector drawables; any other id sets none, so a
            // reused row keeps its previous icon.
            switch (h.tourismType.getAttrMainId())
            {
                case "1": h.pinIcon.setImageResource(R.drawable.ic_historical_selector); break;

                case "5": h.pinIcon.setImageResource(R.drawable.ic_other_selector); break;

                case "3": h.pinIcon.setImageResource(R.drawable.ic_religious_selector); break;

                case "4": h.pinIcon.setImageResource(R.drawable.ic_recreational_selector); break;

                case "2": h.pinIcon.setImageResource(R.drawable.ic_cultural_selector); break;
            }


            // The type's selected flag becomes the view's selected state, which a selector
            // drawable uses to pick its image.
            h.pinIcon.setSelected(h.tourismType.isSelected());
        }
    }
}
