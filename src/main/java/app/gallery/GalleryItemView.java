/*
 * One gallery page: a view inflated from row_site_gallery that holds a zoomable TouchImageView, a
 * second ImageView and a spinner. The constructor inflates the layout. That lets loadImage hand
 * all three views to an ImageLoadListener while the image at a URL loads into the zoomable view.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.util.AppUtil;
import app.core.util.ImageLoadListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.slider.TouchImageView;

public class GalleryItemView extends RelativeLayout {
    public TouchImageView touchImageView;
    public ImageView imageView;
    public SpinKitView spinner;
    public Context context;

    public GalleryItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }



    public void loadImage(String picUrl, ImageView blurImg) {
        // The optional blur image passed by the adapter is hidden as soon as loading starts; null
        // skips this.
        if(blurImg!=null)
            blurImg.setVisibility(View.GONE);
        try {
            ImageLoader.getInstance().displayImage(picUrl, touchImageView, AppUtil.getImageOptions(),
                    new ImageLoadListener(touchImageView, imageView, spinner, context));
        } catch (Exception e) {
            // Load errors are only logged, leaving the page without an image; String.valueOf
            // writes null for an exception without a message.
            Log.d("Image Loader", String.valueOf(e.getMessage()));
        }
    }

    public void initView() {
        LayoutInflater li = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params below set full size and vertical centring
        // explicitly before the view is added.
        View v = li.inflate(R.layout.row_site_gallery, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        touchImageView = (TouchImageView) v.findViewById(R.id.iv_img);
        imageView=(ImageView)v.findViewById(R.id.iv_image);

        spinner = (SpinKitView) v.findViewById(R.id.spin_kit);
        params.addRule(CENTER_VERTICAL);
        v.setLayoutParams(params);
        addView(v);
    }

    public TouchImageView getImageView()
    {
        return touchImageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        touchImageView.setScaleType(scaleType);
    }

}
