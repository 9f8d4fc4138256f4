package app.gallery;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.slider.GalleryViewPager;

import java.util.List;

/**
 * Base pager for gallery images; views are their own keys and no state is saved.
 */
public class GalleryPagerAdapter extends b.a0.a.a_2 {
    public final Context context;
    public final List<String> images;
    public PositionListener listener;

    public GalleryPagerAdapter(Context context, List<String> images) {
        this.images = images;
        this.context = context;
    }

    /**
     * -1 means no page has been made primary yet, so the first call always runs.
     */
    public int currentPosition = -1;

    @Override
    public void a(ViewGroup container) {
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable c() {
        return null;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void b(ViewGroup container) {
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        // Repeated calls for the same page are ignored so zoom is not reset on every layout pass.
        if (currentPosition == position)
            return;
        GalleryViewPager pager = (GalleryViewPager) container;
        if (pager.primaryImageView != null) {
            // Zoom is reset on the view that was primary before the new one is set.
            pager.primaryImageView.resetZoom();
        }
        currentPosition = position;
        // The listener is cast to the gallery activity's type; any other implementation throws.
        if (listener != null) {
            // the listener is the gallery activity's own; it shows the 1-based page number
            SiteGalleryActivity activity = ((SiteGalleryActivity.GalleryPositionListener) listener).activity;
            activity.currentPosition = currentPosition;
            activity.showPageNumber(activity.currentPosition + 1);
        }

    }

    @Override
    public int a() {
        return images.size();
    }

    public interface PositionListener {
    }
}
