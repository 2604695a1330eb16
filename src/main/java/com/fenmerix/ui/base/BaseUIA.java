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
	
	@Override
	public void onDestroy() {
		AppUtils.releaseActivity(this);
		super.onDestroy();
	}
}
