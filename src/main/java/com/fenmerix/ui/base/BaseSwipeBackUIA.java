/*
 * Abstract swipe-back activity base that gives its fragments a horizontal slide animator and, on
 * destroy, passes itself to AppUtils.releaseActivity before the superclass teardown runs.
 */
package com.fenmerix.ui.base;

import android.os.Bundle;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import app.util.AppUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseSwipeBackUIA extends SwipeBackActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return new me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator();
	}
	
	@Override
	public void onDestroy() {
		AppUtils.releaseActivity(this);
		super.onDestroy();
	}
}
