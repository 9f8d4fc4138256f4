/*
 * Lets a ViewPager of zoomable images share touch gestures with the TouchImageView on the current
 * page. Both onInterceptTouchEvent and onTouchEvent record the down point and use getSwipeDelta to
 * get the finger's movement since ACTION_DOWN. They pass the event on to normal pager handling
 * only when the image allows paging or sits at the edge in the direction of the swipe; otherwise
 * the image keeps the gesture. The caller must set imageView before any touches arrive.
 */
package com.valletia.gov.tdcptourism.slider;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

	/**
	 * Position of the last ACTION_DOWN, compared with the ACTION_UP position to tell a tap from a
	 * drag.
	 */
	public float downX;
	public float downY;
	/**
	 * Set on ACTION_DOWN and read on each later move or up event to work out the swipe offset.
	 */
	public PointF touchStartPoint;

	public TouchImageView imageView;

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Movement of at most 5 pixels on both axes counts as a tap: down at (100,200) and up at
	 * (103,204) give dx 3 and dy 4, so true; up at (110,200) gives dx 10, so false.
	 */
	public final boolean isTapGesture(float downX, float moveX, float downY, float moveY) {
		float dx = Math.abs(downX - moveX);
		float dy = Math.abs(downY - moveY);

		if (dx > 5)
			return false;

		if (dy > 5)
			return false;

		return true;
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public final float[] getSwipeDelta(MotionEvent event) {
		// The mask drops the pointer index bits, so multi-touch actions still match the base
		// action codes.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchStartPoint = new PointF(event.getX(0), event.getY(0));
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
			PointF currentPoint = new PointF(event.getX(0), event.getY(0));
			// Returns {dx, dy} from the start point; a start of (50,0) and a current point of
			// (30,0) give {-20, 0}, a leftward swipe. Other actions return null.
			return new float[] { currentPoint.x - touchStartPoint.x, currentPoint.y - touchStartPoint.y };
		default:
			break;
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			// When the finger lifts after moving more than the tap threshold, the pager still gets
			// the up event so it can finish its own drag; the return value is not used.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				float moveX = event.getX();
				float moveY = event.getY();
				if (!isTapGesture(downX, moveX, downY, moveY))
					{
						super.onInterceptTouchEvent(event);

					}
			}
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
				downX = event.getX();
				downY = event.getY();
			}
			float[] delta = getSwipeDelta(event);
			// When the image says the pager may scroll, the pager decides as usual.
			if (imageView.canPagerScroll()) {
				return super.onInterceptTouchEvent(event);
			}
			// A leftward swipe with the image at its right edge, or a rightward swipe at its left
			// edge, goes to the pager to change the page instead of panning the image.
			if (delta != null && imageView.atRightEdge && delta[0] < 0) {
				return super.onInterceptTouchEvent(event);
			} else if (delta != null && imageView.atLeftEdge && delta[0] > 0) {
				return super.onInterceptTouchEvent(event);
			} else if (delta == null && (imageView.atLeftEdge || imageView.atRightEdge)) {
				return super.onInterceptTouchEvent(event);
			}

			// In every other case the event stays with the child image so it can pan or zoom.
			return false;

		} catch (Exception e) {
			// Any exception while deciding is logged, and the event is not intercepted.
			Log.d("Gallery View Pager", e.getMessage());

		}
		return false;
	}

	public interface OnItemClickListener {

	}

	public void setOnItemClickListener(OnItemClickListener listener) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Uses the same tap test and edge rules as onInterceptTouchEvent, applied once the pager
		// already owns the gesture.
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			float moveX = event.getX();
			float moveY = event.getY();

			if (!isTapGesture(downX, moveX, downY, moveY)) {
				super.onTouchEvent(event);
			}
		}
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		}
		float[] delta = getSwipeDelta(event);
		if (imageView.canPagerScroll()) {
			return super.onTouchEvent(event);
		}
		if (delta != null && imageView.atRightEdge && delta[0] < 0) {
			return super.onTouchEvent(event);
		} else if (delta != null && imageView.atLeftEdge && delta[0] > 0) {
			return super.onTouchEvent(event);
		} else if (delta == null && (imageView.atLeftEdge || imageView.atRightEdge)) {
			return super.onTouchEvent(event);
		}

		return false;
	}
}
