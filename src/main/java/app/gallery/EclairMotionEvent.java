/*
 * Passes pointer indexes straight to the wrapped MotionEvent, lifting the parent's index limit.
 */
package app.gallery;

import android.view.MotionEvent;

public class EclairMotionEvent extends LegacyMotionEvent {
	public EclairMotionEvent(MotionEvent event) {
		super(event);
	}
	
	@Override
	public float getX(int i) {
		return event.getX(i);
	}
	
	@Override
	public float getY(int i) {
		return event.getY(i);
	}
}
