/*
 * Base head-bar fragment that forwards load states (loading, error, no data, clear) to a lazily
 * created loader, by default a DefaultLoaderView on mViewGroup. An error wires the default view's
 * reload button to loadReload. When the view is destroyed, the loader is released, or
 * loadOnDestroy is called, and the loader is dropped.
 */
package com.fenmerix.ui.base.load;

import android.content.Context;
import android.view.View;

import app.loader.LoadStateListener;

import core.ui.widget.load.view.DefaultLoaderView;
import core.ui.widget.load.view.ReleasableLoader;

import com.fenmerix.ui.base.BaseHeadBarUIF;

public abstract class LoadHeadBarUIF extends BaseHeadBarUIF implements LoadStateListener {
	public LoadStateListener mLoader;
	
	@Override
	public Context getContext() {
		return _mActivity;
	}
	
	public LoadStateListener getLoader(){
		// Created on first use, so mViewGroup must already be set. onDestroyView resets it to
		// null, so a recreated view gets a fresh loader.
		if(mLoader==null){
			mLoader = new DefaultLoaderView(mViewGroup);
		}
		return mLoader;
	}
	
	@Override
	public void loadError(String errorMsg) {
		LoadStateListener loader = getLoader();
		loader.loadError(errorMsg);
		if(loader instanceof DefaultLoaderView){
			((DefaultLoaderView) loader).reloadView.setOnClickListener(this::loadReload);
		}
	}
	
	@Override
	public void loading(boolean isLoading) {
		getLoader().loading(isLoading);
	}
	public void loading(boolean isLoading, boolean isDialog) {
		getLoader().loading(isLoading);
	}
	
	@Override
	public void loadNoData(int type, String nodata) {
		getLoader().loadNoData(type, nodata);
	}
	
	@Override
	public void loadRemoveAll() {
		getLoader().loadRemoveAll();
	}
	
	
	@Override
	public void onDestroyView() {
		if (mLoader != null) {
			// Loaders that can release themselves do so; otherwise the subclass hook loadOnDestroy
			// runs.
			if (mLoader instanceof ReleasableLoader){
				((ReleasableLoader) mLoader).release();
			}else {
				loadOnDestroy();
			}
			mLoader = null;
		}
		super.onDestroyView();
	}
	
	public void loadReload(View v) {}
	
	public void loadOnDestroy() {}
}
