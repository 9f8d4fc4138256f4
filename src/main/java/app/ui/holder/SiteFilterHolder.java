/*
 * Site row in a filtered list: the constructor finds the arrow icon and the name text, and
 * bindCategory tints the arrow with a colour chosen by the category name, then shows the site's
 * name. Data that is not a SitesFound leaves the row unchanged.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

public class SiteFilterHolder {
    public SitesFound site;
    public TextView nameView;
    public ImageView arrowIcon;
    public Context context;

    public SiteFilterHolder(Context context, View itemView) {
        this.context = context;
        arrowIcon = itemView.findViewById(R.id.iv_arrow);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public void bindCategory(Object data, String category) {

        if (data instanceof SitesFound) {
            site = (SitesFound) data;

            // Matching is exact and case-sensitive; an unlisted category applies no new filter, so
            // the arrow keeps any tint set by an earlier bind, and a null category throws in the
            // switch.
            switch (category) {
                case "Historical Tourism":
                    // SRC_IN draws the chosen colour only where the icon has pixels, keeping the
                    // icon's shape and alpha.
                    arrowIcon.setColorFilter(context.getResources()
                                    .getColor(android.R.color.holo_red_light),
                            PorterDuff.Mode.SRC_IN);
                    break;
                case "Cultural Tourism":
                    arrowIcon.setColorFilter(context.getResources()
                                    .getColor(R.color.color_rating),
                            PorterDuff.Mode.SRC_IN);
                    break;

                case "Religious Tourism":
                    arrowIcon.setColorFilter(context.getResources()
                                    .getColor(R.color.theme_primary),
                            PorterDuff.Mode.SRC_IN);
                    break;

                case "Recreational Tourism":
                    arrowIcon.setColorFilter(context.getResources()
                                    .getColor(R.color.orange),
                            PorterDuff.Mode.SRC_IN);
                    break;

                case "Other":
                    arrowIcon.setColorFilter(context.getResources()
                                    .getColor(android.R.color.holo_blue_light),
                            PorterDuff.Mode.SRC_IN);
                    break;
            }

            nameView.setText(site.getNameOfSite());
        }
    }
}
