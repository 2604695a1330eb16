package com.fenmerix.ui.base;

import android.os.Bundle;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import app.util.AppUtils;

import r.a.a.y.c_2;

public abstract class BaseSwipeBackUIA extends SwipeBackActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public c_2 onCreateFragmentAnimator() {
		return new r.a.a.y.a();
	}
	
	@Override
	public void onDestroy() {
		// Release this activity through AppUtils before the framework teardown in super.onDestroy
		// runs.
		AppUtils.releaseActivity(this);
		super.onDestroy();
	}
}
