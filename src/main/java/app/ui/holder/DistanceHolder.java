/*
 * Plain view-lookup holder for a distance row: the constructor finds two text views, and bind
 * fills them from a DistanceFromOtherCities, ignoring any other object.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sitedetail.DistanceFromOtherCities;

public class DistanceHolder {
    public TextView cityView;
    public TextView distanceView;
    public DistanceFromOtherCities distance;

    public DistanceHolder(Context context, View itemView) {

        cityView = (TextView) itemView.findViewById(R.id.tv_city_name);
        distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
    }

    public void bind(Object data) {
        if (data instanceof DistanceFromOtherCities) {

            distance = (DistanceFromOtherCities) data;

            cityView.setText(distance.getCityName());
            // The value is joined to "Km" with no space, so a distance of 12 is shown as "12Km".
            distanceView.setText(distance.getDistanceFromCityInkm() + "Km");

        }

    }
}
