/*
 * Custom view that draws a spinner of twelve rounded spokes whose alpha rises around the circle,
 * turned one 30-degree step at a time by an endlessly repeating ValueAnimator. Size and color come
 * from styled attributes, defaulting to 32dp and white. The animation starts on attach or when the
 * view becomes visible. It stops, discarding the animator, on detach or when hidden, and each new
 * animator gets the shared updateListener.
 */
package com.fenmerix.ui.base.load;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import core.ui.widget.load.view.AnimationUpdateListener;

import com.fenmerix.ui.R;

import app.util.AppUtils;

public class LoadingView extends View {
	private static final int ROTATION = 30;
	private static final int SPOKES_COUNT = 12;
	
	public Paint paint;
	public ValueAnimator animator;
	public int rotationStep = 0;
	public int size;
	public int color;
	
	public ValueAnimator.AnimatorUpdateListener updateListener = new AnimationUpdateListener(this);
	
	public LoadingView(Context context) {
		this(context, null);
	}
	
	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.LoadingStyle);
	}
	
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0);
		size = a.getDimensionPixelSize(R.styleable.LoadingView_loading_view_size, AppUtils.dp2px(32.0f));
		color = a.getInt(R.styleable.LoadingView_android_color, Color.WHITE);
		a.recycle();
		
		paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}
	
	public void startLoading() {
		if (animator == null) {
			// Values 0 to 11 over 600 ms (12 × 50), linear and restarting forever, so each step
			// lasts about 50 ms.
			animator = ValueAnimator.ofInt(0, SPOKES_COUNT - 1);
			animator.addUpdateListener(updateListener);
			animator.setDuration(SPOKES_COUNT * 50);
			animator.setRepeatMode(ValueAnimator.RESTART);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setInterpolator(new LinearInterpolator());
			animator.start();
		} else if (!animator.isStarted()) {
			animator.start();
		}
	}
	
	public void stopLoading() {
		if (animator != null) {
			animator.removeUpdateListener(updateListener);
			animator.removeAllUpdateListeners();
			animator.cancel();
			// Nulling the field makes the next startLoading build a fresh animator with the
			// listener attached again.
			animator = null;
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		startLoading();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopLoading();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		
		// For example, step 3 gives 90 degrees, and with size 96 each spoke is 8 px wide and 16 px
		// long.
		int rotationDegree = rotationStep * ROTATION;
		int rectWidth = size / SPOKES_COUNT;
		int rectHeight = size / 6;
		
		paint.setStrokeWidth(rectWidth);
		
		// Rotates about the centre, then moves the origin there so each spoke is drawn relative to
		// it.
		canvas.rotate(rotationDegree, size / 2, size / 2);
		canvas.translate(size / 2, size / 2);
		
		for (int i = 0; i < SPOKES_COUNT; i++) {
			canvas.rotate(ROTATION);
			// Alpha climbs from 21 for the first spoke (255 × 1/12) to 255 for the twelfth.
			paint.setAlpha((int)(255.0f * (i + 1) / SPOKES_COUNT));
			// Moves out to the edge, less half the stroke width so the round cap stays inside,
			// draws inward, then moves back to the centre.
			canvas.translate(0, -size / 2 + rectWidth / 2);
			canvas.drawLine(0, 0, 0, rectHeight, paint);
			canvas.translate(0, size / 2 - rectWidth / 2);
		}
		
		canvas.restoreToCount(saveCount);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Size is reset to the measured width and the view is forced square.
		size = getMeasuredWidth();   //重置尺寸
		setMeasuredDimension(size, size);
	}
	
	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE) {
			startLoading();
		} else {
			stopLoading();
		}
	}
	
	public void setColor(int color) {
		this.color = color;
		this.paint.setColor(color);
		invalidate();
	}
	
	public void setSize(int size) {
		this.size = size;
		requestLayout();
	}
}
