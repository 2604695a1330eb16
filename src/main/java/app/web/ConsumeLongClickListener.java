/*
 * Shared long-click listener that returns true, so every long press on a view it is set on is
 * consumed and goes no further.
 */
package app.web;

import android.view.View;

import com.fendelix.lib.web.BaseWebView;

/**
 * @Package: app.web
 * @ClassName: ConsumeLongClickListener
 * @Description: consume event
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
  public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();
  @Override
  public final boolean onLongClick(View v) {
    int state = BaseWebView.longClickState;
    return true;
  }
}
