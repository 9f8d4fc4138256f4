/*
 * Binds bookmark items into RecyclerView rows inflated from the favorite layout and wrapped in a
 * FavoriteHolder. Each bind stripes the row, hands the shared Refreshable listener to the holder
 * and, for Bookmarks items, fills the number, title and category, then colors the category text
 * from the item's tourism type ids. The constructor does not set listener, so it has to be
 * assigned before rows are bound or every holder receives null. Items that are not Bookmarks get
 * only the stripe and the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewHelper;
import app.callback.Refreshable;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import java.util.ArrayList;
import java.util.List;

import com.orm.SugarRecord;
import app.ui.holder.FavoriteHolder;

/**
 * Bookmark adapter class.
 */
public class BookmarkAdapter extends RecyclerView.Adapter {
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
    public Refreshable listener;


    /**
     * Instantiates a new Bookmark adapter.
     *
     * @param items          the items
     * @param context        the context
     */
    public BookmarkAdapter(ArrayList<Object> items, Context context) {
        // The list is held by reference, not copied, so getItemCount and binding read whatever the
        // caller has put in it since.
        this.items = items;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView is overwritten on every inflation, so it only refers to the most recently
        // created row.
        rowView = ViewHelper.inflate(parent, R.layout.row_favorite, parent, false);
        return new FavoriteHolder(context, rowView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteHolder h = (FavoriteHolder) holder;
        Object item = items.get(position);
        // Set on every bind because holders are recycled across positions; each holder gets
        // whatever listener is current at bind time.
        h.bookmarkHelper = listener;
        // Odd positions are grey and even positions white, e.g. position 3 is grey and 4 is white.
        // Both branches set a color, so a recycled holder never keeps the other stripe.
        if (position % 2 != 0) {
            h.rootLayout.setBackgroundColor(Color.parseColor("#efefef"));
        } else {
            h.rootLayout.setBackgroundColor(Color.WHITE);
        }
        if (item instanceof Bookmarks) {
            h.bookmark = (Bookmarks) item;
            ViewHelper.setOffsetText(position, 1, new StringBuilder(), "", h.numberView);
            h.titleView.setText(h.bookmark.getNameOfSite());
            h.typeView.setText(h.bookmark.getAttractionCategoriesName());
            Context context = h.context;

            TextView typeName = h.typeView;
            String type_name_tourism = h.bookmark.getTourismTypeId();
            // An id string such as "2,4" splits into two ids and gets the multi-type color, and
            // returning skips the lookup below; "3" splits into one id and goes on to the lookup.
            String[] typeIds = type_name_tourism.split(",");
            if(typeIds.length > 1){
                typeName.setTextColor(context.getColor(R.color.color_multi));
                return;
            }
            // Single type: look up its tourism type; leave the color unchanged if none is found.
            List<TourismTypes> tid;
            // The length check covers input like "," whose split yields no ids. The query finds
            // TourismTypes records whose attr_main_id equals the single id.
            if (typeIds.length != 1 || (tid = SugarRecord.find(TourismTypes.class, "attr_main_id=?", typeIds[0])) == null || tid.isEmpty()) {
                return;
            }
            // The color comes from the first found record's own main id: "1" to "5" map to their
            // category colors, and any other value falls back to the historic color, the same as
            // "1". When nothing is found, the text color is left as it was.
            if(tid.get(0).getAttrMainId().equalsIgnoreCase("1"))
            {
                typeName.setTextColor(context.getColor(R.color.color_historic));
            }
            else if(tid.get(0).getAttrMainId().equalsIgnoreCase("2"))
            {
                typeName.setTextColor(context.getColor(R.color.color_cultural));
            }
            else if(tid.get(0).getAttrMainId().equalsIgnoreCase("3"))
            {
                typeName.setTextColor(context.getColor(R.color.color_religious));
            }
            else if(tid.get(0).getAttrMainId().equalsIgnoreCase("4"))
            {
                typeName.setTextColor(context.getColor(R.color.color_recreational));
            }
            else if(tid.get(0).getAttrMainId().equalsIgnoreCase("5"))
            {
                typeName.setTextColor(context.getColor(R.color.color_other));
            }
            else
            {
                typeName.setTextColor(context.getColor(R.color.color_historic));
            }

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }
}
