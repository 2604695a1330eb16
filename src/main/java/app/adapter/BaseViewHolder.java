/*
 * Base holder that inflates its row layout without attaching it, receives each item through
 * setData, and caches child views by id so repeated lookups skip findViewById. Child clicks are
 * forwarded to the adapter's child-click listener.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {

  public Context context;
  public BaseAdapter adapter;
  public SparseArray<View> views;

  public BaseViewHolder(ViewGroup parent, int layoutId) {
    super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    if (context == null) {
      this.context = parent.getContext();
    }
    if (views == null) {
      views = new SparseArray<>();
    }
  }

  public abstract void setData(E data);

  public void setChildText(int id, CharSequence charSequence) {
    // The id must resolve to a TextView, otherwise the cast or the setText call fails.
    TextView view = getView(id);
    view.setText(charSequence);
  }

  public void bindChildClick(int id) {
    View view = getView(id);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          BaseAdapter.OnItemChildClickListener listener = adapter.itemChildClickListener;
          if (adapter != null && listener != null) {
            // The position is read when the click happens, so it follows moves made after binding.
            listener.onItemChildClick(adapter, v, getLayoutPosition());
          }
        }
      });
  }


  @SuppressWarnings("unchecked")
  public <V extends View> V getView(int id) {
    View view = views.get(id);
    if (view == null) {
      // A lookup that finds nothing is cached as null and searched again on the next call.
      view = itemView.findViewById(id);
      views.put(id, view);
    }
    return (V) view;
  }

}
