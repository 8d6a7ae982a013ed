/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: written for this project from the calls its code makes.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: inflates one item layout per row and lets the subclass
 * bind it in convert. Also reports item and child clicks with the row's position, shows an empty
 * view when the list is empty, a load-more footer that asks for the next page, and expands or
 * collapses AbstractExpandableItem rows in place.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int LOAD_MORE_VIEW = 0x10000001;
    private static final int EMPTY_VIEW = 0x10000002;
    /** Finds the footer's text also where a swipe list has wrapped the row in its own layout. */
    private static final String LOAD_MORE_TAG = "load_more";

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreState = LOAD_IDLE;

    /**
     * @param layoutResId the layout of each row
     * @param data        the rows; this list itself is shown and changed (null means empty)
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds item to the row's views. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Shows data (the list itself, not a copy) in place of the current rows. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Keeps recyclerView for the empty view, load-more and getViewByPosition, and sets this adapter on it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** Inflates layoutResId as the view shown while the list is empty; call bindToRecyclerView first. */
    public void setEmptyView(int layoutResId) {
        FrameLayout box = new FrameLayout(recyclerView.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, box, true);
        emptyView = box;
        notifyDataSetChanged();
    }

    /** The view viewId in the row now laid out at position, or null when that row is not on screen. */
    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : ((BaseViewHolder) holder).getView(viewId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Adds a footer below a non-empty list; when it comes into view, listener is asked for the next
     * page, once, until loadMoreComplete or loadMoreEnd is called.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        loadMoreState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page has arrived and there may be more: the footer may ask again. */
    public void loadMoreComplete() {
        loadMoreState = LOAD_IDLE;
        notifyLoadMoreChanged();
    }

    /** There are no more pages: the footer says so and asks no more. */
    public void loadMoreEnd() {
        loadMoreState = LOAD_END;
        notifyLoadMoreChanged();
    }

    /** The requested page did not come: the footer says so, and a tap on it asks again. */
    public void loadMoreFail() {
        loadMoreState = LOAD_FAIL;
        notifyLoadMoreChanged();
    }

    /**
     * Inserts the sub-items of the expandable row at position below it.
     *
     * @param animate true to animate the insertion, false to redraw the whole list
     * @return the number of rows inserted
     */
    public int expand(int position, boolean animate) {
        AbstractExpandableItem<?> group = expandableAt(position);
        if (group == null || group.isExpanded()) {
            return 0;
        }
        int count = insertSubItems(position, group, false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    /**
     * Removes the rows shown below the expanded row at position.
     *
     * @return the number of rows removed
     */
    public int collapse(int position) {
        AbstractExpandableItem<?> group = expandableAt(position);
        if (group == null || !group.isExpanded()) {
            return 0;
        }
        int count = shownSubItemCount(group);
        group.setExpanded(false);
        data.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Expands every expandable row, and the expandable rows inside them. */
    public void expandAll() {
        for (int i = data.size() - 1; i >= 0; i--) {
            T item = data.get(i);
            if (item instanceof AbstractExpandableItem && !((AbstractExpandableItem<?>) item).isExpanded()) {
                insertSubItems(i, (AbstractExpandableItem<?>) item, true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) {
            return emptyView != null ? 1 : 0;
        }
        return data.size() + (loadMoreListener != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return EMPTY_VIEW;
        }
        if (position == data.size()) {
            return LOAD_MORE_VIEW;
        }
        return getDataItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            return newHolder(createLoadMoreView(parent));
        }
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return newHolder(emptyView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = newHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOAD_MORE_VIEW) {
            bindLoadMore((TextView) holder.itemView.findViewWithTag(LOAD_MORE_TAG));
        } else if (viewType != EMPTY_VIEW) {
            bindItem(holder, data.get(position));
        }
    }

    /** In a grid, the footer and the empty view take the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new FullRowLookup(grid, grid.getSpanSizeLookup()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (isOwnRow(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /** The view type of the data row at position; subclasses with several layouts override it. */
    int getDataItemViewType(int position) {
        return 0;
    }

    /** The layout inflated for viewType. */
    int getLayoutId(int viewType) {
        return layoutResId;
    }

    /** Binds a data row. */
    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    /** Called by a holder when one of its addOnClickListener views is tapped. */
    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    private static boolean isOwnRow(int viewType) {
        return viewType == LOAD_MORE_VIEW || viewType == EMPTY_VIEW;
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setTag(LOAD_MORE_TAG);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreState == LOAD_FAIL) {
                    loadMoreState = LOAD_IDLE;
                    notifyLoadMoreChanged();
                }
            }
        });
        return view;
    }

    private void bindLoadMore(TextView view) {
        if (loadMoreState == LOAD_END) {
            view.setText("没有更多了");
            return;
        }
        if (loadMoreState == LOAD_FAIL) {
            view.setText("加载失败,点击重试");
            return;
        }
        view.setText("加载中…");
        if (loadMoreState == LOAD_IDLE) {
            loadMoreState = LOAD_RUNNING;
            final RequestLoadMoreListener listener = loadMoreListener;
            // Posted, because the listener may change the data and this runs inside a layout pass.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    private void notifyLoadMoreChanged() {
        if (loadMoreListener != null && !data.isEmpty()) {
            notifyItemChanged(data.size());
        }
    }

    /** The expandable row at position, or null when there is none (also for a row not yet laid out). */
    private AbstractExpandableItem<?> expandableAt(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        T item = data.get(position);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    /**
     * Marks group expanded and inserts its sub-items after the row at position, with the rows of
     * sub-items that are expanded too (all of them when deep is true).
     *
     * @return the number of rows inserted
     */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, AbstractExpandableItem<?> group, boolean deep) {
        group.setExpanded(true);
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int at = position + 1;
        for (Object subItem : subItems) {
            data.add(at++, (T) subItem);
            if (subItem instanceof AbstractExpandableItem) {
                AbstractExpandableItem<?> child = (AbstractExpandableItem<?>) subItem;
                if (deep || child.isExpanded()) {
                    at += insertSubItems(at - 1, child, deep);
                }
            }
        }
        return at - position - 1;
    }

    /** The number of rows shown below the expanded group. */
    private int shownSubItemCount(AbstractExpandableItem<?> group) {
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object subItem : subItems) {
            count++;
            if (subItem instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) subItem).isExpanded()) {
                count += shownSubItemCount((AbstractExpandableItem<?>) subItem);
            }
        }
        return count;
    }

    /** Gives the footer and the empty view a whole grid row, and other rows what lookup gives. */
    private class FullRowLookup extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup lookup;

        FullRowLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup lookup) {
            this.grid = grid;
            this.lookup = lookup instanceof BaseQuickAdapter.FullRowLookup
                    ? ((BaseQuickAdapter<?, ?>.FullRowLookup) lookup).lookup : lookup;
        }

        @Override
        public int getSpanSize(int position) {
            return isOwnRow(getItemViewType(position)) ? grid.getSpanCount() : lookup.getSpanSize(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
