// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served by the registry): a
// RecyclerView with pull-to-refresh and load-more. As in the library, the given adapter is wrapped:
// position 0 is the refresh header (shown while pulling or refreshing) and the last position is the
// load-more footer, so item positions seen by the list's holders run one ahead of the data. Pulling
// down past the threshold at the top, or refresh(), calls onRefresh; coming to rest at the end of the
// list calls onLoadMore until loadMoreComplete/setNoMore/refreshComplete/reset.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    private boolean isLoadingData;
    private boolean isNoMore;
    private int refreshState = STATE_NORMAL;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private final TextView mRefreshHeader;
    private final TextView mFootView;
    private final int mHeaderRefreshingHeight;
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderRefreshingHeight = (int) (48 * density);
        // The header is plain text. The library's header shows an arrow, a progress spinner and
        // the time of the last refresh.
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setMinHeight(mHeaderRefreshingHeight);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(View.GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Shows the refreshing header and calls onRefresh (when a listener is set). */
    public void refresh() {
        if (mLoadingListener != null) {
            setRefreshState(STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    /** Ends a refresh: hides the header and allows loading more again. */
    public void refreshComplete() {
        // The header is hidden at once. The library first shows a completed state for a moment
        // before hiding it.
        setRefreshState(STATE_NORMAL);
        setNoMore(false);
    }

    /** Ends a load-more: hides the footer. */
    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setVisibility(View.GONE);
    }

    /** With true, the footer says there is no more and onLoadMore is not called again. */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (noMore) {
            mFootView.setText("No more data");
            mFootView.setVisibility(View.VISIBLE);
        } else {
            mFootView.setVisibility(View.GONE);
        }
    }

    /** Ends any refresh or load-more and allows loading more again (setNoMore(false) also ends a load-more). */
    public void reset() {
        refreshComplete();
    }

    /** Releases the list: no more callbacks are made. */
    public void destroy() {
        mLoadingListener = null;
        isLoadingData = false;
        setRefreshState(STATE_NORMAL);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mDataObserver);
        fixSpans();
    }

    /** The adapter that was given (not the wrapper). */
    @Override
    public Adapter getAdapter() {
        return mWrapAdapter != null ? mWrapAdapter.adapter : null;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fixSpans();
    }

    /** In a grid the header and the footer take a whole row. */
    private void fixSpans() {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof GridLayoutManager) || mWrapAdapter == null) return;
        final GridLayoutManager grid = (GridLayoutManager) lm;
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mWrapAdapter.isItem(position) ? inner.getSpanSize(position - 1) : grid.getSpanCount();
            }
        });
    }

    private void setRefreshState(int state) {
        refreshState = state;
        if (state == STATE_REFRESHING) {
            mRefreshHeader.setText("Refreshing...");
            setHeaderHeight(mHeaderRefreshingHeight);
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            mRefreshHeader.setText("Release to refresh");
        } else {
            mRefreshHeader.setText("Pull down to refresh");
            if (mLastY < 0) setHeaderHeight(0);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
    }

    /** The header is attached only while the list is at its top. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY < 0) mLastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (isOnTop() && refreshState != STATE_REFRESHING && mLoadingListener != null) {
                    // Half the finger's movement goes to the header height here, where the library
                    // uses a third.
                    int height = mRefreshHeader.getLayoutParams().height + (int) (dy / 2);
                    if (height > 0 || mRefreshHeader.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        setRefreshState(height > mHeaderRefreshingHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                        return true;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (refreshState == STATE_RELEASE_TO_REFRESH) {
                    refresh();
                } else if (refreshState != STATE_REFRESHING) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The library asks for more only when the list holds more rows than are attached. This
        // stub also calls onLoadMore when every row already fits in view.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || refreshState == STATE_REFRESHING) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        }
        // At rest with the last item (or the footer) in view: ask for the next page.
        if (lm != null && lm.getChildCount() > 0 && last >= lm.getItemCount() - 2) {
            isLoadingData = true;
            mFootView.setText("Loading...");
            mFootView.setVisibility(View.VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
            setIsRecyclable(false);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        boolean isItem(int position) {
            return position > 0 && position <= adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (!isItem(position)) return TYPE_FOOTER;
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return isItem(position) ? adapter.getItemId(position - 1) : -1 - position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_REFRESH_HEADER ? mRefreshHeader : mFootView;
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                return new FixedHolder(view);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isItem(position)) adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isItem(position)) adapter.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) adapter.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder instanceof FixedHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) adapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) adapter.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
