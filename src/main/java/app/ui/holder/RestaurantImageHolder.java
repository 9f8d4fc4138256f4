/*
 * Slider page for restaurant images: bind loads each path as given through AppUtil.loadImage, and
 * tapping opens SiteGalleryActivity at the tapped page with the whole imageUrls list. The shared
 * "click" preference flag is checked and set before the launch, so further taps are ignored until
 * other code resets it; the gallery starts for result with request code 1001 only when the context
 * is a RestaurantListActivity.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.core.util.PreferenceUtil;
import com.orm.SugarRecord;
import app.core.util.AppUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.RestaurantListActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

import java.util.ArrayList;
import java.util.List;

public class RestaurantImageHolder extends SliderViewAdapter.ViewHolder implements View.OnClickListener {
    public String imagePath;
    public ImageView imageView;
    public int position;
    public Context context;
    public List<String> imageUrls;

    public RestaurantImageHolder(Context context, View itemView, List<String> imageUrls) {
        super(itemView);

        this.context = context;
        Images images = SugarRecord.first(Images.class);
        this.imageUrls = imageUrls;

        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        imageView.setOnClickListener(this);
    }

    public void bind(Object data, int position) {

        if (data instanceof String) {

            imagePath = (String) data;
            this.position = position;
            // Unlike the notification and site-detail holders, no base URL is prefixed here, so
            // each entry must already be a full location.
            AppUtil.loadImage(imageView, imagePath);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                if (!PreferenceUtil.getBoolean(context, "click")) {
                    PreferenceUtil.putBoolean(context, true, "click");

                    Intent intent = new Intent(context, SiteGalleryActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("name", "Gallery");
                    // The gallery receives a "hotel" extra set to true and the fixed title
                    // "Gallery".
                    intent.putExtra("hotel", true);
                    intent.putStringArrayListExtra("images", new ArrayList<String>(imageUrls));

                    if (context instanceof RestaurantListActivity) {
                        ((RestaurantListActivity) context).startActivityForResult(intent,
                                1001);
                    }
                }
                break;
        }
    }
}
