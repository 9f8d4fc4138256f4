/*
 * Fills a RecyclerView with one row per ContributeImages entry, inflating row_suggest_place and
 * wrapping each row in a ContributeViewHolder. On each bind it looks up the matching SitesFound
 * record in the local Sugar ORM table to show the site name, rewrites the creation date for
 * display, numbers the row from one and colours a status badge by the status text. The constructor
 * keeps a reference to the caller's list rather than a copy, so later changes to that list appear
 * on the next bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import com.orm.SugarRecord;

import app.callback.IntListener;
import app.core.util.AppUtil;
import app.ui.holder.ContributeViewHolder;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.contributelist.ContributeImages;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import java.util.ArrayList;
import java.util.List;

public class ContributeImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the most recently inflated row, because every onCreateViewHolder call overwrites
     * it.
     */
    public View itemView;
    public ArrayList<Object> items;
    public Context context;
    public IntListener listener;

    public ContributeImagesAdapter(ArrayList<Object> items, Context context, IntListener listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView draws no rows instead of failing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = ViewHelper.inflate(parent, R.layout.row_suggest_place, parent, false);
        // Every holder gets the same listener, so any row click reaches one shared callback.
        return new ContributeViewHolder(context, itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContributeViewHolder h = (ContributeViewHolder) holder;
        Object item = items.get(position);
        // The position is written on every bind because RecyclerView reuses holders across rows,
        // and a stale value would point at the wrong item.
        h.position = position;

        // An item of any other type skips all setters, so a reused holder keeps whatever text it
        // was last bound with.
        if (item instanceof ContributeImages)
        {
            h.contributeImage = (ContributeImages) item;
            // This database query runs on every bind, on the calling thread. It matches the
            // contribution's site id against the visiting_site_id column, and only the first match
            // is used.
            List<SitesFound> sitesFoundList = SugarRecord.find(SitesFound.class, "visiting_site_id=?", h.contributeImage.getSiteId());
            // With no matching site the name is left blank.
            if(sitesFoundList != null && sitesFoundList.size()>0) {
                h.nameView.setText((sitesFoundList.get(0)).getNameOfSite());
            } else
                h.nameView.setText("");
            // The stored yyyy-MM-dd text is reshown as full month name, two-digit day and year.
            h.locationView.setText(AppUtil.reformatDate("yyyy-MM-dd", "MMMM dd, yyyy", h.contributeImage.getDateCreated()));
            // Shows the position counted from one, so position 0 displays "1".
            h.serialView.setText(position + 1 + "");

            // A null status shows no text and no background.
            if(h.contributeImage.getCurStatus() != null)
            {
                h.statusView.setText(h.contributeImage.getCurStatus());
                // The match ignores case, so "Approved" and "APPROVED" both give green, "rejected"
                // gives red, and any other non-null status gives yellow.
                if (h.contributeImage.getCurStatus().equalsIgnoreCase("approved"))
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_green));
                else if (h.contributeImage.getCurStatus().equalsIgnoreCase("rejected"))
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_red));
                else
                    h.statusView.setBackground(h.hostContext.getResources().getDrawable(R.drawable.btn_yellow));
            } else {
                h.statusView.setText("");
                // The background is cleared here because a reused holder may still carry the
                // colour of the row it showed before.
                h.statusView.setBackground(null);
            }
        }
    }
}
