/*
 * Callback that hands a clicked view to a listener along with an int key.
 */
package app.listener;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(int key, View view);
}
