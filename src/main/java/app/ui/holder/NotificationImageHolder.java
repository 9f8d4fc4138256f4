/*
 * Slider page for notification images: bind forms a URL by prefixing the path with the
 * push-notification base from the first stored Images record and loads it, and tapping opens
 * SiteGalleryActivity at that page with the full imageUrls list. A shared "click" preference flag
 * guards the launch, so later taps are ignored until other code clears it; the gallery is started
 * for result only when the context is a NotificationActivity.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import com.orm.SugarRecord;
import com.smarteist.autoimageslider.SliderViewAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

import java.util.ArrayList;
import java.util.List;

public class NotificationImageHolder extends SliderViewAdapter.ViewHolder implements View.OnClickListener {
    public String imagePath;
    public ImageView imageView;
    public int position;
    public List<String> imageUrls;
    public Images images;
    public Context context;

    public NotificationImageHolder(Context context, View itemView, List<String> imageUrls) {
        super(itemView);

        this.context = context;
        images = SugarRecord.first(Images.class);
        this.imageUrls = imageUrls;

        imageView = (ImageView) itemView.findViewById(R.id.iv_image);

        imageView.setOnClickListener(this);

    }

    public void bind(Object data, int position) {

        if (data instanceof String) {

            imagePath = (String) data;
            this.position = position;

            // Plain concatenation with no separator added, so the stored base must already end
            // where the path begins.
            String url = images.getPushNotification() + imagePath;

            AppUtil.loadImage(imageView, url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // The flag is set before launching; the extras carry the tapped position, the
                // fixed title "Gallery", a true "notification" marker and the URL list.
                if (!PreferenceUtil.getBoolean(context, "click")) {
                    PreferenceUtil.putBoolean(context, true, "click");

                    Intent intent = new Intent(context, SiteGalleryActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("name","Gallery");
                    intent.putExtra("notification", true);
                    // The list is copied into a new ArrayList because putStringArrayListExtra
                    // accepts only an ArrayList.
                    intent.putStringArrayListExtra("images", new ArrayList<String>(imageUrls));

                    if (context instanceof NotificationActivity) {
                        ((NotificationActivity) context).startActivityForResult(intent,
                                1001);
                    }
                }
                break;
        }
    }
}
