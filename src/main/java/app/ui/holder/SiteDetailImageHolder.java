/*
 * Slider page for site-detail images: bind prefixes each path with the medium-size base from the
 * first stored Images record and loads it, and tapping opens SiteGalleryActivity at that page with
 * the full list. The gallery title comes from the SiteDetail given to the constructor, with
 * "Gallery" as the fallback. The shared "click" preference flag blocks repeated launches until it
 * is cleared elsewhere, and the launch happens only when the context is a SiteDetailActivity.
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
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailImageHolder extends SliderViewAdapter.ViewHolder implements View.OnClickListener {
    public String imagePath;
    public ImageView imageView;
    public int position;
    public List<String> imageUrls;
    public Images images;
    public Context context;
    public SiteDetail siteDetail;

    public SiteDetailImageHolder(Context context, View itemView, List<String> imageUrls, SiteDetail info) {
        super(itemView);

        this.context = context;
        images = SugarRecord.first(Images.class);
        this.imageUrls = imageUrls;
        siteDetail = info;

        imageView = (ImageView) itemView.findViewById(R.id.iv_image);

        imageView.setOnClickListener(this);

    }

    public void bind(Object data, int position) {

        if (data instanceof String) {

            imagePath = (String) data;
            this.position = position;

            // Plain concatenation, so the stored medium base must already end where the path
            // begins.
            String url = images.getMedium() + imagePath;

            AppUtil.loadImage(imageView, url);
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
                    // A SiteDetail whose info has the title "Fort" gives the gallery the name
                    // "Fort"; a null siteDetail or null info gives "Gallery".
                    intent.putExtra("name",
                            siteDetail != null
                                    && siteDetail.getInfo() != null ? siteDetail.getInfo().getTitle() : "Gallery");
                    intent.putStringArrayListExtra("images", new ArrayList<String>(imageUrls));

                    if (context instanceof SiteDetailActivity) {
                        ((SiteDetailActivity) context).startActivityForResult(intent,
                                1001);
                    }
                }
                break;
        }
    }
}
