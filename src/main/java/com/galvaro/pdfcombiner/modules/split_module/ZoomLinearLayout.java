/*
 * Lets the user pinch-zoom and drag the first child of a LinearLayout. onScale multiplies scale by
 * each detector factor and clamps it to 1 to 4. The touch listener sets mode from pointer events,
 * takes the translation as finger position minus a stored anchor, and feeds every event to the
 * detector. It then clamps the translation so the scaled child stays over its own area, and writes
 * scale and translation to that child.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

public class ZoomLinearLayout extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {


	// 1 = none, 2 = drag, 3 = zoom
	public int mode = 1;

	public float scale = 1.0f;
	/**
	 * Zero means no factor has been recorded, which turns off the sign check in onScale.
	 */
	public float lastScaleFactor = 0.0f;

	// Where the finger first  touches the screen
	public float anchorX = 0.0f, anchorY = 0.0f;

	// How much to translate the canvas
	public float translateX = 0.0f, translateY = 0.0f;
	public float savedTranslateX = 0.0f, savedTranslateY = 0.0f;


	public ZoomLinearLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
		setupTouchZoom(context);

	}

	public final View getContentView() {
		return getChildAt(0);
	}

	public void setupTouchZoom(Context context) {



		final ScaleGestureDetector mScaleDetector;

		mScaleDetector = new ScaleGestureDetector(context, this);


		this.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent ev) {

				// Handle touch events here...

				switch (ev.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:

						// A drag can start only when zoomed in; at scale 1 the mode is left
						// unchanged.
						if(scale > 1.0f) {
							mode = 2;
							// Subtracting the saved offset lets a new drag continue from where the
							// last one left the content instead of jumping back to the start.
							anchorX = ev.getX() - savedTranslateX;
							anchorY = ev.getY() - savedTranslateY;
						}


						break;
					case MotionEvent.ACTION_POINTER_DOWN: mode = 3; break;
					case MotionEvent.ACTION_POINTER_UP: mode = 2; break;
					case MotionEvent.ACTION_MOVE:
						if(mode == 2) { // dragging only
							translateX = ev.getX() - anchorX;
							translateY = ev.getY() - anchorY;
						}
						break;

					case MotionEvent.ACTION_UP:
						mode = 1;
						savedTranslateX = translateX;
						savedTranslateY = translateY;
						break;
				}



				mScaleDetector.onTouchEvent(ev);

				// Dragging or zooming
				if ((mode == 2 && scale >= 1.0f) || mode == 3) {
					getParent().requestDisallowInterceptTouchEvent(true);

					// Example: width 1000 at scale 2 gives ((1000 - 500) / 2) * 2 = 500, so
					// translateX stays within -500 to 500; at scale 1 the limit is 0, so nothing
					// moves.
					float maxTranslateX = ((getContentView().getWidth() - getContentView().getWidth() / scale) / 2) * scale;
					float maxTranslateY = ((getContentView().getHeight() - getContentView().getHeight() / scale) / 2) * scale;
					translateX = Math.min(Math.max(translateX, -maxTranslateX), maxTranslateX);
					translateY = Math.min(Math.max(translateY, -maxTranslateY), maxTranslateY);

					getContentView().setScaleX(scale);
					getContentView().setScaleY(scale);
					getContentView().setTranslationX(translateX);
					getContentView().setTranslationY(translateY);

				}

				return true;
			}
		});

	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();

		// A factor whose sign differs from the last recorded one is skipped and the record reset
		// to 0, so the next factor is applied.
		if (lastScaleFactor != 0 && (Math.signum(scaleFactor) != Math.signum(lastScaleFactor))) {
			lastScaleFactor = 0;
		} else {
			scale *= scaleFactor;
			// Example: 3.5 * 1.5 = 5.25 is clamped down to 4, and 1.2 * 0.5 = 0.6 is raised to 1.
			scale = Math.max(1.0f, Math.min(scale, 4.0f));
			lastScaleFactor = scaleFactor;
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}


}
