/*
 * Generic RecyclerView adapter that builds every row's holder by reflection from one holder class
 * and binds items from a shared list. onCreateViewHolder goes through createHolder and then
 * instantiateHolder. onBindViewHolder hands the item to the holder, links the holder back to the
 * adapter, and installs the row click listener. Holders read the list, context and listeners
 * directly through public fields.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.List;

public class BaseAdapter<E, VH extends BaseViewHolder> extends RecyclerView.Adapter {
  public OnItemClickListener itemClickListener;
  public OnItemChildClickListener itemChildClickListener;

  public interface OnItemClickListener {
    void onItemClick(BaseAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseAdapter adapter, View view, int position);
  }

  /**
   * 数据源
   */
  public List<E> data;
  public Context context;
  public final Class holderClass;

  public BaseAdapter(List<E> data, Class holderClass) {
    this.data = data;
    this.holderClass = holderClass;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The adapter link is set on every bind, so a recycled holder's child-click listeners reach
    // this adapter. The row listener is attached only if itemClickListener is already set at bind
    // time.
    VH myHolder = (VH) holder;
    myHolder.setData(data.get(position));
    myHolder.adapter = this;
    if (itemClickListener != null) {
      myHolder.itemView.setOnClickListener(new ViewHolderClickListener(this, myHolder));
    }
  }

  public VH instantiateHolder(
      ViewGroup parent, Class holderClass) {
    VH viewHolder = null;
    try {
      // The holder needs a public constructor taking exactly one ViewGroup; any reflective failure
      // becomes a RuntimeException.
      Constructor constructor = holderClass.getConstructor(ViewGroup.class);
      viewHolder = (VH) constructor.newInstance(parent);
    } catch (Exception e) {
      throw new RuntimeException("找不到相关 ViewHolder ,查看是否已经添加混淆代码");
    }
    return viewHolder;
  }

  public VH createHolder(ViewGroup parent, int viewType) {
    if (context == null) {
      this.context = parent.getContext();
    }
    VH viewHolder = instantiateHolder(parent, holderClass);
    return viewHolder;
  }

  public void updateItems(List<E> items, int... positions) {
    // A null list keeps the current data, and only the listed positions are refreshed, so passing
    // no positions redraws nothing.
    if (items != null) {
      this.data = items;
    }
    for (int pos : positions) {
      notifyItemChanged(pos);
    }
  }

  public void appendData(List<E> items, int fromLocation) {
    this.data.addAll(items);
    // fromLocation should be the list size before the append: 10 existing items plus 5 new ones
    // notifies positions 10 to 14.
    notifyItemRangeInserted(fromLocation, items.size());
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }
}
