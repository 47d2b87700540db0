/*
 * RecyclerView adapter base that places optional header, footer and empty views around the rows a
 * subclass supplies. getItemCount caches the data count, and getItemViewType reads that cached
 * count to choose a view type. onCreateViewHolder builds the matching holder, and only data rows
 * get the item click listener. Binding near the second half of the list calls the load-more
 * listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each call to setFooterView with a non-null view adds one, and the total is added to the item
     * count.
     */
    private int footerCount = 0;
    private View headerView, footerView, emptyView;
    private View.OnClickListener itemClickListener;
    private OnHeaderClickListener clickListener;
    /**
     * Set by getItemCount and read by getItemViewType, so getItemCount must run first for the type
     * to reflect current data.
     */
    private int dataCount = 0;
    private OnLoadMoreListener loadMoreListener;
    protected Context context;

    public HeaderFooterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i, List<Object> list) {
        // With a header click listener set, the row at position 0 gets it as its click handler.
        if (i == 0 && clickListener != null) {
            v.itemView.setOnClickListener(v1 -> clickListener.onClick());
        }
        // Fires once past the midpoint. With 10 items, (10 - 1) / 2 = 4, so binding any of
        // positions 5 to 9 calls onLoadMore, and it can fire more than once.
        if (i > (getItemCount() - 1) / 2 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
        // Shifts the position down by one when a header exists, so data rows are indexed from 0.
        // The base method then reaches onBindViewHolder(holder, position).
        super.onBindViewHolder(v, headerView != null ? i - 1 : i, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // These constants must match the values returned by getItemViewType.
        if (viewType == 100004) { // header
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == 100002) { // footer
            // Footer rows span the full width and size to their content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            holder = new FooterViewHolder(footerView);
        } else if (viewType == 100001) { // empty
            // The empty view fills the RecyclerView in both directions, because it is the only
            // item shown.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            holder = new EmptyViewHolder(emptyView);
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
            // Only data rows get the item click listener; header, footer and empty rows do not.
            holder.itemView.setOnClickListener(itemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    /** Binds a row; adapters override this or onBindViewHolder. */
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public Context getMContext() {
        return context;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        this.footerView = view;
        if (footerView != null) footerCount++;
    }

    @Override
    public int getItemCount() {
        // Refreshed on every call, so a change in the subclass's data count shows up on the next
        // layout pass.
        dataCount = getDataCount();
        // With no data and an empty view set, the list shows exactly one item and no footer.
        if (dataCount == 0 && emptyView != null) return 1;
        else return footerCount + dataCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 100001 empty, 100004 header, 100002 footer, 100003 data
        if (dataCount == 0 && emptyView != null) return 100001;
        // The checks run in order, so with a header and one row the header takes position 0 before
        // the footer check is reached.
        if (position == 0 && headerView != null) {
            return 100004;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return 100002;
        } else {
            return 100003;
        }
    }

    /**
     * 加载更多接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnHeaderClickListener {
        void onClick();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    abstract public int getDataCount();

    abstract public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header 的ViewHolder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
