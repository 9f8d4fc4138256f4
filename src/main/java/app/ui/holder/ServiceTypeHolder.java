/*
 * Shows one service category row with a lowercase title, a category icon and an expandable list of
 * the services in that category. bind receives that category's service list. An empty list greys
 * the title, picks the unselected icon and disables expanding; a non-empty list uses black and the
 * selected icon. Tapping a service hands it to a NearByServicesListActivity host, and the title
 * and icon both toggle the list's visibility.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.NearByServicesListActivity;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;
import app.ui.adapter.HotelRestaurantAdapter;

import java.util.ArrayList;

public class ServiceTypeHolder extends BaseViewHolder {

    public OtherTypes otherType;
    public CustomTextView descriptionView;
    public ImageView arrowView;
    public WrappedListView listView;

    public Context hostContext;

    public ServiceTypeHolder(Context context, View itemView) {
        super(context, itemView);
        hostContext = context;
    }

    @Override
    public void initViews(View itemView) {
        descriptionView = itemView.findViewById(R.id.tv_description);
        arrowView = itemView.findViewById(R.id.iv_arrow);
        listView = itemView.findViewById(R.id.lv_sites);
    }


    /**
     * Runs on each bind. Every listener set below replaces the one from the previous bind, and
     * each lambda captures this call's list.
     */
    public void bind(int position, ArrayList<Object> list, Object object) {
        if (object instanceof OtherTypes) {
            otherType = (OtherTypes) object;
            if (list.size() == 0)
                descriptionView.setTextColor(hostContext.getResources().getColor(R.color.grey_text));
            else
                descriptionView.setTextColor(hostContext.getResources().getColor(R.color.black));
            descriptionView.setText(otherType.getTypeName().toLowerCase());
            // The adapter gets its own copy of the list plus the category name.
            HotelRestaurantAdapter adapter = new HotelRestaurantAdapter(hostContext, new ArrayList<>(list), otherType.getTypeName());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(((parent, view, pos, id) -> {
                // The size check skips positions past the end, and any host other than
                // NearByServicesListActivity ignores the tap. Each element is cast to
                // HotelRestaurant.
                if (hostContext instanceof NearByServicesListActivity && list != null && list.size() > pos) {
                    HotelRestaurant site = (HotelRestaurant) list.get(pos);
                    ((NearByServicesListActivity) hostContext).onServiceSelected(site);
                }
            }));
            // Ids "1" to "4" choose an icon pair by list emptiness; any other id leaves whatever
            // image the arrow view already shows.
            switch (otherType.getTypeId()) {
                case "1":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.hotel_unselected);
                    else
                        arrowView.setImageResource(R.drawable.hotel_selected);
                    break;

                case "2":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.res_unselected);
                    else
                        arrowView.setImageResource(R.drawable.res_selected);
                    break;

                case "3":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.guide_unselected);
                    else
                        arrowView.setImageResource(R.drawable.guide_selected);
                    break;

                case "4":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.travel_unselected);
                    else
                        arrowView.setImageResource(R.drawable.travel_selected);
                    break;
            }
            // With an empty list the tap does nothing; otherwise it flips the list between VISIBLE
            // and GONE.
            descriptionView.setOnClickListener(v -> {
                if (list.size() != 0) {
                    if (listView.getVisibility() == View.GONE)
                        listView.setVisibility(View.VISIBLE);
                    else
                        listView.setVisibility(View.GONE);

                }
            });

            // Same toggle as the title, so either view expands or collapses the list.
            arrowView.setOnClickListener(v -> {
                if (list.size() != 0) {
                    if (listView.getVisibility() == View.GONE)
                        listView.setVisibility(View.VISIBLE);
                    else
                        listView.setVisibility(View.GONE);

                }
            });
        }
    }
}
