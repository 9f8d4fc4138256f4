/*
 * Base ViewPager adapter for a list of image URLs, leaving page creation to subclasses. It tracks
 * the primary page in currentPosition. When the page changes, it resets the zoom of the image the
 * pager last held and reports the new position to the gallery activity through the listener.
 */
package app.gallery;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.slider.GalleryViewPager;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> images;
    public PositionListener listener;

    public GalleryPagerAdapter(Context context, List<String> images) {
        this.images = images;
        this.context = context;
    }

    /**
     * Starts at -1 so the first setPrimaryItem call, even for position 0, counts as a change.
     */
    public int currentPosition = -1;

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, so restoreState has nothing to apply.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this repeatedly for the same page during layout and scrolling, so
        // repeated positions are ignored.
        if (currentPosition == position)
            return;
        GalleryViewPager pager = (GalleryViewPager) container;
        if (pager.imageView != null) {
            pager.imageView.resetZoom();
        }
        currentPosition = position;
        if (listener != null) {
            // the listener is the gallery activity's own; it shows the 1-based page number
            SiteGalleryActivity activity = ((SiteGalleryActivity.GalleryPositionListener) listener).activity;
            activity.currentPosition = currentPosition;
            activity.showPageNumber(activity.currentPosition + 1);
        }

    }

    @Override
    public int getCount() {
        return images.size();
    }

    public interface PositionListener {
    }
}
