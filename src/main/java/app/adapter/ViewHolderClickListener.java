/*
 * Row click listener that reads the adapter's current item listener and the holder's layout
 * position at the moment of the click.
 */
package app.adapter;

import android.view.View;

public class ViewHolderClickListener implements View.OnClickListener  {

  public ViewHolderClickListener(BaseAdapter adapter, BaseViewHolder viewHolder) {
    this.adapter = adapter;
    this.holder = viewHolder;
  }

  public final BaseAdapter adapter;
  public final BaseViewHolder holder;

  @Override
  public void onClick(View v) {
    adapter.itemClickListener.onItemClick(adapter, v, holder.getLayoutPosition());
  }
}
