/*
 * Adapter variant that picks the holder class per row: each item's getItemViewType is used
 * directly as an index into the holder classes given to the constructor.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MultiTypeAdapter<E extends MultiItem, VH extends BaseViewHolder> extends BaseAdapter<E, VH> {
  public final Class[] holderClasses;

  public MultiTypeAdapter(List<E> data, Class ... holderClasses) {
    // At least one class is required; the first also serves as the single-type default.
    super(data, holderClasses[0]);
    this.holderClasses = holderClasses;
  }

  @Override
  public int getItemViewType(int position) {
    return data.get(position).getItemViewType();
  }

  @Override
  public VH createHolder(ViewGroup parent, int viewType) {
    if (context == null) {
      this.context = parent.getContext();
    }
    VH viewHolder = instantiateHolder(parent, holderClasses[viewType]);
    return viewHolder;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (context == null) {
      this.context = parent.getContext();
    }
    // View types must run from 0 to n-1, so type 2 builds the third class.
    VH viewHolder = instantiateHolder(parent, holderClasses[viewType]);
    return viewHolder;
  }
}
