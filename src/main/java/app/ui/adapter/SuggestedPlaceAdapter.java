/*
 * Fills a RecyclerView with one row per SuggestedSpot, inflating row_suggest_place and wrapping it
 * in a SuggestedSpotHolder that shares one IntListener. Each bind shows the place name and a
 * coordinate text tidied to six decimals when it splits cleanly in two. It also numbers the row
 * from one and colours a status badge by the status text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;

import app.callback.IntListener;
import app.ui.holder.SuggestedSpotHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedSpot;

import java.util.ArrayList;

public class SuggestedPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public SuggestedPlaceAdapter (ArrayList<Object> items, Context context, IntListener listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = ViewHelper.inflate(parent, R.layout.row_suggest_place, parent, false);
        return new SuggestedSpotHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestedSpotHolder h = (SuggestedSpotHolder) holder;
        Object item = items.get(position);
        // The position is stored on every bind because reused holders move between rows.
        h.position = position;

        if (item instanceof SuggestedSpot)
        {
            h.spot = (SuggestedSpot) item;
            h.nameView.setText(h.spot.getNameOfPlace());
            // The stored text is split on "-". With exactly two parts each is trimmed and printed
            // to six decimals, so "12.3456789 - 123.45" becomes "12.345679 - 123.450000"; any
            // other part count, as with a minus sign in a coordinate, shows the text unchanged.
            // String.format uses the default locale, so the decimal mark can differ by device.
            h.locationView.setText((h.spot.getLatitudeLongitude().split("-").length==2) ? String.format("%.6f", Double.parseDouble(h.spot.getLatitudeLongitude().split("-")[0].trim())) +
                    " - " + String.format("%.6f", Double.parseDouble(h.spot.getLatitudeLongitude().split("-")[1].trim())) :
                    h.spot.getLatitudeLongitude());
            // Counts rows from one, so position 0 shows "1".
            h.serialView.setText(position + 1 + "");

            if(h.spot.getCurStatus() != null)
            {
                h.statusView.setText(h.spot.getCurStatus());
                // Status matching ignores case: "approved" is green, "rejected" is red, and any
                // other non-null status is yellow.
                if (h.spot.getCurStatus().equalsIgnoreCase("approved"))
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_green));
                else if (h.spot.getCurStatus().equalsIgnoreCase("rejected"))
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_red));
                else
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_yellow));
            } else {
                h.statusView.setText("");
                // A null status clears the background as well as the text, so a reused holder
                // shows no leftover colour.
                h.statusView.setBackground(null);
            }
        }
    }
}
