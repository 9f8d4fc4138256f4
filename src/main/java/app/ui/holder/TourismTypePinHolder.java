/*
 * Fills a legend row with a pin icon, a title and a checkbox for either a TourismTypes or an
 * OtherTypes entry. Unlike the other holders, it extends nothing and looks up its three views
 * directly in its constructor.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

public class TourismTypePinHolder {

    public ImageView pinView;
    public TextView titleView;
    public CheckBox checkBox;
    public TourismTypes type;

    /**
     * The given view is searched once, and later binds reuse these references.
     */
    public TourismTypePinHolder(Context context, View itemView) {
        pinView = itemView.findViewById(R.id.iv_pin);
        titleView = itemView.findViewById(R.id.tv_title);
        checkBox = itemView.findViewById(R.id.cb_check);
    }

    /**
     * Each branch sets the title and checkbox from the entry's name and selected flag. Any other
     * object type leaves the row unchanged.
     */
    public void bind(Object object) {
        if (object instanceof TourismTypes) {
            type = (TourismTypes) object;
            titleView.setText(type.getAttractionCat());
            checkBox.setChecked(type.isSelected());
            // Independent checks on ids "1" to "5"; an id outside these keeps the previous pin
            // image.
            if (type.getAttrMainId().equalsIgnoreCase("1"))
                pinView.setImageResource(R.drawable.pin_historical);
            if (type.getAttrMainId().equalsIgnoreCase("2"))
                pinView.setImageResource(R.drawable.pin_cultural);
            if (type.getAttrMainId().equalsIgnoreCase("3"))
                pinView.setImageResource(R.drawable.pin_religious);
            if (type.getAttrMainId().equalsIgnoreCase("4"))
                pinView.setImageResource(R.drawable.pin_recreational);
            if (type.getAttrMainId().equalsIgnoreCase("5"))
                pinView.setImageResource(R.drawable.pin_other);

        } else if (object instanceof OtherTypes) {
            // The services legend lists OtherTypes, with the pins the services map uses.
            OtherTypes otherType = (OtherTypes) object;
            titleView.setText(otherType.getTypeName());
            checkBox.setChecked(otherType.isSelected());
            // Unlike the tourism branch, an unknown id falls back to the generic site pin, so this
            // branch always sets an image.
            switch (otherType.getTypeId()) {
                case "1": pinView.setImageResource(R.drawable.pin_hotel); break;
                case "2": pinView.setImageResource(R.drawable.pin_res); break;
                case "3": pinView.setImageResource(R.drawable.pin_guide); break;
                case "4": pinView.setImageResource(R.drawable.pin_travel); break;
                case "5": pinView.setImageResource(R.drawable.pin_resort); break;
                default: pinView.setImageResource(R.drawable.site_pin);
            }
        }
    }

}
