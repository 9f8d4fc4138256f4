/*
 * Changes three views of a gallery page in step with Universal Image Loader's callbacks. The
 * spinner shows when a load starts, and any outcome hides it again. Only a completed load hides
 * the placeholder and shows the zoomable TouchImageView. After a failure or a cancellation the
 * placeholder stays visible and the zoomable view keeps its earlier visibility.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valletia.gov.tdcptourism.slider.TouchImageView;

/**
 * Gallery page loading: the spinner shows while the image loads; once it is in, the zoomable
 * image shows and the placeholder image is hidden.
 */
public class ImageLoadListener implements ImageLoadingListener {
    public final TouchImageView touchImageView;
    public final ImageView placeholder;
    public final SpinKitView spinner;
    public final Context context;

    public ImageLoadListener(TouchImageView touchImageView, ImageView placeholder, SpinKitView spinner, Context context) {
        this.touchImageView = touchImageView;
        this.placeholder = placeholder;
        this.spinner = spinner;
        this.context = context;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
        // This is the only callback that swaps the placeholder for the zoomable view.
        placeholder.setVisibility(View.GONE);
        touchImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancellation is handled the same way as a failure: the spinner goes and the
        // placeholder stays.
        spinner.setVisibility(View.GONE);
    }
}
