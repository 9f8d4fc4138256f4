/*
 * Shows one tourism category row with a lowercase category name, a category icon and an expandable
 * list of the sites found in that category. bind takes the category's sites; an empty list greys
 * the title, uses the unselected icon and disables expanding. Tapping a site opens its detail
 * screen only from a NearbyListActivity host whose click block is not raised, and the holder
 * raises that block before launching. The title and icon both toggle the list.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.NearbyListActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;
import app.ui.adapter.SitesAdapter;

import java.util.ArrayList;

public class TourismTypeHolder extends BaseViewHolder {

    public TourismTypes type;
    public CustomTextView descriptionView;
    public ImageView arrowView;
    public WrappedListView listView;

    public Context hostContext;

    public TourismTypeHolder(Context context, View itemView) {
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
     * The list is raw, and each element is cast to SitesFound on tap. Listeners set here replace
     * those from any earlier bind and capture this call's list.
     */
    public void bind(ArrayList list, Object object) {
        if (object instanceof TourismTypes) {
            type = (TourismTypes) object;
            if (list.size() == 0)
                descriptionView.setTextColor(hostContext.getResources().getColor(R.color.grey_text));
            else
                descriptionView.setTextColor(hostContext.getResources().getColor(R.color.black));
            // Lowercased for display only; the adapter below receives the category name as given.
            descriptionView.setText(type.getAttractionCat().toLowerCase());
            // SitesAdapter gets a copy of the list, so later changes to the caller's list do not
            // reach it.
            SitesAdapter adapter = new SitesAdapter(hostContext, new ArrayList<>(list), type.getAttractionCat());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(((parent, view, pos, id) -> {
                // The host's click block stops a second tap from opening another detail screen. It
                // is raised before the bounds check, and this holder only ever raises it.
                if (hostContext instanceof NearbyListActivity && !((NearbyListActivity) hostContext).isClickBlocked()) {
                    ((NearbyListActivity) hostContext).setClickBlocked(true);
                    if (pos < list.size()) {
                        Intent intent = new Intent(hostContext, SiteDetailActivity.class);
                        // The detail screen receives the site's visiting-site id and name under
                        // the keys "site_id" and "site_name".
                        intent.putExtra("site_id", ((SitesFound) list.get(pos)).getVisitingSiteId());
                        intent.putExtra("site_name", ((SitesFound) list.get(pos)).getNameOfSite());
                        hostContext.startActivity(intent);
                    }
                }
            }));
            // Ids "1" to "5" pick an icon pair by list emptiness; other ids leave the arrow view's
            // current image.
            switch (type.getAttrMainId()) {
                case "1":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.ic_new_historical_unselected);
                    else
                        arrowView.setImageResource(R.drawable.ic_new_historical_selected);
                    break;

                case "2":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.ic_new_cultural_unselected);
                    else
                        arrowView.setImageResource(R.drawable.ic_new_cultural_selected);
                    break;

                case "3":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.ic_new_religious_unselected);
                    else
                        arrowView.setImageResource(R.drawable.ic_new_religious_selected);
                    break;

                case "4":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.ic_new_recreational_unselected);
                    else
                        arrowView.setImageResource(R.drawable.ic_new_recreational_selected);
                    break;

                case "5":
                    if (list.size() == 0)
                        arrowView.setImageResource(R.drawable.ic_new_other_unselected);
                    else
                        arrowView.setImageResource(R.drawable.ic_new_other_selected);
                    break;
            }
            // Flips the site list between VISIBLE and GONE, and does nothing while the list is
            // empty.
            descriptionView.setOnClickListener(v -> {
                if (list.size() != 0) {
                    if (listView.getVisibility() == View.GONE)
                        listView.setVisibility(View.VISIBLE);
                    else
                        listView.setVisibility(View.GONE);

                }
            });

            // Identical toggle, so the icon and the title act as one expand control.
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
