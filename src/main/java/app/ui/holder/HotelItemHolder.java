/*
 * Binds a hotel or restaurant record into a list row: it shows the record's name and tints the
 * arrow icon with a colour chosen by the section title.
 */
package app.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

public class HotelItemHolder {
    public HotelRestaurant hotel;
    public ImageView arrowImage;
    public TextView nameText;

    public HotelItemHolder(Context context, View view) {
        arrowImage = view.findViewById(R.id.iv_arrow);
        nameText = view.findViewById(R.id.tv_name);
    }

    /**
     * Objects that are not HotelRestaurant leave the row untouched, and a title matching none of
     * the four cases keeps whatever tint an earlier bind of this holder left on the arrow.
     */
    public void bind(Object object, String title) {
        if (object instanceof HotelRestaurant) {
            this.hotel = (HotelRestaurant) object;
            nameText.setText(hotel.getHotelName());
            switch (title) {
                case "Restaurants":
                    // SRC_IN paints the given colour over the icon's opaque pixels only, so the
                    // arrow keeps its shape and takes the new colour.
                    arrowImage.setColorFilter(Color.parseColor("#ea1e64"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Hotel":
                    arrowImage.setColorFilter(Color.parseColor("#466d7e"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Tour Guide":
                    arrowImage.setColorFilter(Color.parseColor("#009689"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Travel Advisory":
                    arrowImage.setColorFilter(Color.parseColor("#3f51b5"), PorterDuff.Mode.SRC_IN);
                    break;
            }
        }
    }
}
