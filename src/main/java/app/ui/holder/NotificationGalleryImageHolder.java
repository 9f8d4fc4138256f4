/*
 * Shows one thumbnail of a notification's image gallery and, on tap, opens the full gallery at
 * that image. Each thumbnail URL is built by putting a base path, read from the first stored
 * Images record, in front of the image name. The whole image list goes along with the tap so the
 * gallery can page through every image.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

import java.util.ArrayList;
import java.util.List;

public class NotificationGalleryImageHolder extends BaseViewHolder {

    public ImageView imageView;
    public Context hostContext;
    public String imageUrl;
    public int position;
    public Images images;
    public List<String> imageList;
    public NotificationGalleryImageHolder(Context context, View itemView, List<String> imageList) {
        super(context, itemView);
        this.hostContext = context;
        // Reads the first Images row from the local Sugar ORM store once per holder; bind needs
        // this row to be present to build its path.
        images = SugarRecord.first(Images.class);
        this.imageList=imageList;
    }

    @Override
    public void initViews(View view) {
        imageView = view.findViewById(R.id.iv_image);
    }

    public void bind(Object object, int index) {
        if (object instanceof String) {
            this.imageUrl = (String) object;
            // The index is kept so that a tap opens the gallery on this same image.
            this.position = index;
            String path = images.getPushNotification() + this.imageUrl;
            AppUtil.loadImage(imageView, path);
        }
    }

    @Override
    public void setListeners() {
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // The "click" flag guards against opening the gallery twice
                if (!PreferenceUtil.getBoolean(hostContext, "click")) {
                    // The flag is set before launching, so a second quick tap finds it true and
                    // does nothing; taps stay ignored until the flag is set back to false.
                    PreferenceUtil.putBoolean(hostContext, true, "click");
                    Intent intent = new Intent(hostContext, SiteGalleryActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("name", "Gallery");
                    intent.putExtra("notification", true);
                    intent.putStringArrayListExtra("images", new ArrayList<String>(imageList));
                    // The gallery is started for a result, with request code 1001, only when the
                    // host is a NotificationActivity; in any other context nothing is launched,
                    // yet the flag stays set.
                    if (hostContext instanceof NotificationActivity) {
                        ((NotificationActivity) hostContext).startActivityForResult(intent, 1001);
                    }
                }
                break;
            default:
                break;
        }
    }
}
