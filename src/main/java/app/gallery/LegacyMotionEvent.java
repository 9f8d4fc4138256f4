/*
 * Wraps a MotionEvent for single-pointer reads; the indexed getters reject indexes above 0 and
 * otherwise read the first pointer.
 */
package app.gallery;

import android.view.MotionEvent;

public class LegacyMotionEvent {
	public MotionEvent event;
	
	public LegacyMotionEvent(MotionEvent event) {
		this.event = event;
	}

	public float getX() {
		return event.getX();
	}
	
	public float getX(int i) {
		if (i > 0)
			throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
		return getX();
	}

	public float getY() {
		return event.getY();
	}
	
	public float getY(int i) {
		if (i > 0)
			throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
		return getY();
	}
}
