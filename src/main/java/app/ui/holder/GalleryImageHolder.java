/*
 * Shows one gallery thumbnail and opens the full gallery screen when it is tapped. The constructor
 * reads the first stored Images record for the thumbnail URL prefix. bind stores the image path
 * and adapter position. The click handler passes that position, a title and all image URLs to the
 * gallery activity.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.orm.SugarRecord;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageHolder extends BaseViewHolder {

    public ImageView imageView;

    public String imagePath;

    public Images images;
    public List<String> imageUrls;
    public SiteDetail detail;

    public int position;
    public Context hostContext;

    public GalleryImageHolder(Context context, View itemView, List<String> imageUrls, SiteDetail detail) {
        super(context, itemView);
        hostContext = context;
        // Looked up once per holder; bind later prepends its thumbnail prefix to each image path.
        images = SugarRecord.first(Images.class);
        this.imageUrls = imageUrls;
        this.detail = detail;
    }

    @Override
    public void initViews(View itemView) {
        imageView = itemView.findViewById(R.id.iv_image);
    }

    public void bind(Object object, int pos) {
        if (object instanceof String) {
            imagePath = (String) object;
            position = pos;
            AppUtil.loadImage(imageView, images.getThumbnail() + imagePath);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // The shared "click" preference acts as a launch lock. It is set before the
                // gallery starts, and while it is true further taps do nothing. This class only
                // sets it.
                if (!PreferenceUtil.getBoolean(hostContext, "click")) {
                    PreferenceUtil.putBoolean(hostContext, true, "click");
                    Intent intent = new Intent(hostContext, SiteGalleryActivity.class);
                    intent.putExtra("position", position);
                    // Uses the site title when detail and its info both exist, otherwise
                    // "Gallery".
                    intent.putExtra("name", detail != null && detail.getInfo() != null ? detail.getInfo().getTitle() : "Gallery");
                    intent.putStringArrayListExtra("images", new ArrayList<>(imageUrls));
                    // Only a SiteDetailActivity host launches the gallery, for result under
                    // request code 1001, so the result returns to that activity.
                    if (hostContext instanceof SiteDetailActivity) {
                        ((SiteDetailActivity) hostContext).startActivityForResult(intent, 1001);
                    }
                }
                break;


        }
    }

    @Override
    public void setListeners() {
        imageView.setOnClickListener(this);
    }
}
