package com.fenmerix.ui.base;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;

import app.util.AppUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * desc   : 全局BaseUIA
 *
 */
public abstract class BaseUIA extends SupportActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return new me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator();
	}
	
	/** Uses the base layout: one frame_layout that holds the fragments. */
	public void initContentView() {
		setContentView(com.fenmerix.ui.R.layout.base_uif);
	}

	/** Shows fragment as the root of frame_layout, unless one of its class is already there. */
	public void loadFragment(me.yokeyword.fragmentation.SupportFragment fragment) {
		if (findFragment(fragment.getClass()) == null) {
			loadRootFragment(com.fenmerix.ui.R.id.frame_layout, fragment);
		}
	}

	@Override
	public void onDestroy() {
		AppUtils.releaseActivity(this);
		super.onDestroy();
	}
}
