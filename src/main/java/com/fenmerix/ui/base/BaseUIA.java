package com.fenmerix.ui.base;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;

import app.util.AppUtils;

import r.a.a.y.c_2;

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
	public c_2 onCreateFragmentAnimator() {
		return new r.a.a.y.a();
	}
	
	@Override
	public void onDestroy() {
		AppUtils.releaseActivity(this);
		super.onDestroy();
	}
}
