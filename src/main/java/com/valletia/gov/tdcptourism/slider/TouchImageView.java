package com.valletia.gov.tdcptourism.slider;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zoomable gallery image: pinch or double-tap to zoom (up to MAX_SCALE), drag to pan the zoomed
 * image. While zoomed the image is drawn through zoomMatrix; atLeftEdge/atRightEdge say whether
 * that side of the image is showing, so GalleryViewPager can turn the page on a drag past it.
 */
public class TouchImageView extends ImageView {
    /**
     * scale is kept between 1 and this value.
     */
    public static final float MAX_SCALE = 3f;

    public boolean atLeftEdge = true;
    public boolean atRightEdge = true;
    public float scale = 1f;
    public final Matrix zoomMatrix = new Matrix();
    public ScaleType unzoomedScaleType;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tap toggles zoom. When zoomed it resets; from 1 it zooms to 3x around the
                // tap point.
                if (scale > 1f)
                    resetZoom();
                else
                    zoomBy(MAX_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only while zoomed. GestureDetector gives the distance as last minus current
                // position, so it is negated to make the image follow the finger.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyZoom();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The pager may take drags while the image is not zoomed.
     */
    public boolean canPagerScroll() {
        // An exact compare works because scale is only ever set to exactly 1f, never rounded to
        // it.
        return scale == 1f;
    }

    public void resetZoom() {
        // At 1 the scale type and flags are already in their unzoomed state.
        if (scale == 1f)
            return;
        scale = 1f;
        atLeftEdge = true;
        atRightEdge = true;
        // zoomMatrix is left as it is, because the next first zoom step sets it from the image
        // matrix again.
        setScaleType(unzoomedScaleType);
    }

    /**
     * The first zoom step starts the matrix from the picture as the layout's scale type draws it.
     */
    public void zoomBy(float factor, float focusX, float focusY) {
        // Clamped, e.g. scale 2.5 times factor 1.5 gives 3.75, which becomes 3. Anything at or
        // below 1 unzooms.
        float newScale = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        if (newScale == 1f) {
            resetZoom();
            return;
        }
        // The scale type and image matrix are taken before switching to MATRIX, so the picture
        // does not jump on the first step.
        if (scale == 1f) {
            unzoomedScaleType = getScaleType();
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // The step is relative: going from 2 to 3 posts a 1.5 scale about the focus point.
        zoomMatrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        applyZoom();
    }

    /**
     * Keeps the zoomed image covering the view (or centred on an axis where it is smaller) and
     * updates the edge flags.
     */
    public void applyZoom() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Intrinsic size is -1 for drawables that have none.
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            zoomMatrix.mapRect(bounds);
            float dx = shift(bounds.left, bounds.right, getWidth());
            zoomMatrix.postTranslate(dx, shift(bounds.top, bounds.bottom, getHeight()));
            // The 1 px tolerance absorbs float rounding after the shift.
            atLeftEdge = bounds.left + dx >= -1;
            atRightEdge = bounds.right + dx <= getWidth() + 1;
        }
        setImageMatrix(zoomMatrix);
    }

    /**
     * How far to move the span start..end so it fills 0..size, or is centred if it is shorter.
     */
    public static float shift(float start, float end, int size) {
        // Shorter span: 0..200 in 400 gives 100, making it 100..300. Longer span: 10..510 gives
        // -10, and -200..300 gives 100 so its end reaches 400.
        if (end - start < size)
            return (size - start - end) / 2f;
        if (start > 0)
            return -start;
        if (end < size)
            return size - end;
        return 0;
    }
}
