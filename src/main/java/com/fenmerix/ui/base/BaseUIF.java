/*
 * Base swipe-back fragment that wraps each subclass layout in a shared FrameLayout root and calls
 * initView once the view exists. It also disposes tracked Rx subscriptions when the view is torn
 * down and tries to hide the soft keyboard on pause. Subclasses supply getContentLayout and
 * initView, and findViewId works only after onCreateView has set rootView.
 */
package com.fenmerix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenmerix.ui.R;

import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseUIF extends me.yokeyword.fragmentation_swipeback.SwipeBackFragment {
	public FrameLayout rootView;
	public CompositeDisposable disposables;
	
	
	public abstract int getContentLayout();
	
	public abstract void initView();
	
	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return new DefaultHorizontalAnimator();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With attachToRoot false the inflated root is returned rather than added to container,
		// and the framework attaches it.
		rootView = (FrameLayout) inflater.inflate(R.layout.base_uif, container, false);
		final int contentLayout = getContentLayout();
		// A layout id of 0 leaves the root empty, for subclasses that build their views in code.
		if(contentLayout!=0)
			inflater.inflate(contentLayout, rootView, true);
		return rootView;
	}
	
	public <T extends View> T findViewId(int id) {
		return rootView.findViewById(id);
	}
	
	/** Keeps d in disposables until the view is destroyed, when it is disposed. */
	public <T extends io.reactivex.disposables.Disposable> T addDisposable(T d) {
		if (disposables == null) disposables = new CompositeDisposable();
		disposables.add(d);
		return d;
	}
	
	@Override
	public void onDestroyView() {
		// clear disposes every held disposable but keeps the composite usable, so addDisposable
		// still works if the view is created again.
		if(disposables!=null && disposables.size()>0) disposables.clear();
		super.onDestroyView();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super, so the views inflated in onCreateView are already in place.
		initView();
	}
	
	@Override
	public void onPause() {
		// 尝试隐藏输入键盘
		hideSoftInput();
		super.onPause();
	}
	
}
