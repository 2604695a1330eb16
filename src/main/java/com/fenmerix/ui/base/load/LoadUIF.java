/*
 * Routes every load-state call of the page to one loader, a DefaultLoaderView over rootView that
 * is built on first use and dropped with the view. Subclasses override loadReload to handle the
 * error state's reload button, and loadOnDestroy to handle a loader that cannot release itself.
 */
package com.fenmerix.ui.base.load;

import android.content.Context;
import android.view.View;

import app.loader.LoadStateListener;

import core.ui.widget.load.view.DefaultLoaderView;
import core.ui.widget.load.view.ReleasableLoader;

import com.fenmerix.ui.base.BaseUIF;

/**
 * A page without head bar that shows its load states (loading, error with reload, no data) over
 * its root view.
 */
public abstract class LoadUIF extends BaseUIF implements LoadStateListener {
	public LoadStateListener mLoader;

	@Override
	public Context getContext() {
		return _mActivity;
	}

	public LoadStateListener getLoader() {
		if (mLoader == null) {
			mLoader = new DefaultLoaderView(rootView);
		}
		return mLoader;
	}

	@Override
	public void loadError(String errorMsg) {
		LoadStateListener loader = getLoader();
		loader.loadError(errorMsg);
		// Only the default loader exposes reloadView, so only its reload button is wired to
		// loadReload.
		if (loader instanceof DefaultLoaderView) {
			((DefaultLoaderView) loader).reloadView.setOnClickListener(this::loadReload);
		}
	}

	@Override
	public void loading(boolean isLoading) {
		getLoader().loading(isLoading);
	}

	/**
	 * isDialog has no effect here.
	 */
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
			if (mLoader instanceof ReleasableLoader) {
				((ReleasableLoader) mLoader).release();
			} else {
				loadOnDestroy();
			}
			// Cleared so that a later view gets a new loader over its own rootView.
			mLoader = null;
		}
		super.onDestroyView();
	}

	public void loadReload(View v) {}

	public void loadOnDestroy() {}
}
