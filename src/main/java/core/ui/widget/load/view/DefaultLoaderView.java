/*
 * Keeps one inflated view per load state, made once and reused, and shows a state by adding its
 * view to the page's container. Showing an error or no-data state first removes every state view,
 * while the spinner is added on top of whatever is already shown.
 */
package core.ui.widget.load.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmerix.ui.R;

import app.loader.LoadStateListener;

/**
 * Shows the load states of a page over its content in {@code parent}: a spinner while loading,
 * an error text with a reload button ({@link #reloadView}), or a no-data text.
 */
public class DefaultLoaderView implements LoadStateListener, ReleasableLoader {
	private final ViewGroup parent;
	private final View loadingView;
	private final View errorView;
	private final View noDataView;
	/** The reload button of the error state. */
	public View reloadView;

	public DefaultLoaderView(ViewGroup parent) {
		this.parent = parent;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		loadingView = inflater.inflate(R.layout.loader_loading, parent, false);
		errorView = inflater.inflate(R.layout.loader_error, parent, false);
		noDataView = inflater.inflate(R.layout.loader_no_data, parent, false);
		reloadView = errorView.findViewById(R.id.load_reload);
	}

	private void show(View view) {
		// Clearing first means the view no longer has this parent, which ViewGroup.addView would
		// otherwise refuse with an exception.
		loadRemoveAll();
		parent.addView(view);
	}

	@Override
	public void loading(boolean isLoading) {
		if (isLoading) {
			// The parent check stops repeated loading(true) calls from adding the same view twice,
			// which addView would reject with an exception.
			if (loadingView.getParent() == null) parent.addView(loadingView);
		} else {
			parent.removeView(loadingView);
		}
	}

	@Override
	public void loadError(String msg) {
		TextView text = errorView.findViewById(R.id.load_text);
		text.setText(TextUtils.isEmpty(msg) ? parent.getContext().getString(R.string.load_error) : msg);
		show(errorView);
	}

	@Override
	public void loadNoData(int code, String msg) {
		TextView text = noDataView.findViewById(R.id.load_text);
		text.setText(TextUtils.isEmpty(msg) ? parent.getContext().getString(R.string.load_no_data) : msg);
		show(noDataView);
	}

	@Override
	public void loadRemoveAll() {
		// removeView ignores a view that is not a child, so this is harmless when none of the
		// state views is shown.
		parent.removeView(loadingView);
		parent.removeView(errorView);
		parent.removeView(noDataView);
	}

	@Override
	public void release() {
		loadRemoveAll();
	}
}
