/*
 * RecyclerView adapter that lays out an optional header at position 0, then the data rows, then an
 * optional footer and a load-more row at the end. getItemCount and getItemViewType derive these
 * slots from three inputs: whether a header or footer exists, either as a view or as a layout id,
 * and the loadingMore flag. startLoadMore and finishLoadMore toggle that flag. Subclasses handle
 * data rows through getDataViewType, getLayoutId and convert, and receive positions with the
 * header offset removed. The load-more row's appearance comes from the state value given to
 * setState, which is read each time that row is bound.
 */
package app.ui.adapter2

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import cn.belreren.cm.widget.ItemViewHolder
import app.databinding.LoadingBinding

/**
 * The list is held, not copied, and addData and clearData change it in place. Changes made to it
 * elsewhere bypass the notify calls these methods send.
 */
abstract class LoadMoreAdapter<T>(private var data: MutableList<T>) : RecyclerView.Adapter<ItemViewHolder>() {
    private val holders = SparseArray<ItemViewHolder>()

    private var headerView: View? = null
    private var headerLayoutId: Int? = null
    private var headerClickListener: View.OnClickListener? = null

    private var footerView: View? = null
    private var loadMoreView: View? = null
    private var footerClickListener: View.OnClickListener? = null
    /**
     * When true, one extra row is counted at the end for load-more. Only startLoadMore and
     * finishLoadMore change it, and each sends a single insertion or removal.
     */
    private var loadingMore: Boolean = false

    private var loadMoreListener: OnItemClickListener? = null

    /**
     * Row types and load-more states are all negative. onBindViewHolder compares types against
     * TYPE_HEADER, TYPE_FOOTER and TYPE_LOAD_MORE first, so types returned by getDataViewType must
     * differ from those values or the row is bound as a header, footer or load-more row.
     */
    companion object {
        private var TYPE_HEADER = -1
        private var TYPE_FOOTER = -2
        private var TYPE_LOAD_MORE = -3
        private var STATE_LOADING = -4
        private var STATE_NO_MORE = -5
        private var STATE_HIDDEN = -6
        private var STATE_NET_ERROR = -8
        private const val STATE_EMPTY = -9

        /**
         * These getters give callers the values to pass to setState. getStateError and
         * getStateNoMore return the same numbers under other names.
         */
        public fun getNetErrorState(): Int {
            return STATE_NET_ERROR
        }

        public fun getLoadingState(): Int {
            return STATE_LOADING
        }

        /** The same states under the names the design list uses. */
        fun getStateError(): Int = getNetErrorState()

        fun getStateNoMore(): Int = getNoMoreState()

        public fun getNoMoreState(): Int {
            return STATE_NO_MORE
        }
    }

    // -7 matches none of the load-more states, so bindLoadMore leaves the view untouched until setState is called
    private var state: Int = -7

    public fun setLoadMoreListener(loadingListener: OnItemClickListener?) {
        loadMoreListener = loadingListener
    }

    /**
     * Any position not claimed as header, footer or load-more is a data row, and subtracting
     * getHeaderCount maps it into data. For example, with a header view set, position 3 binds
     * data[2].
     */
    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val viewType: Int = getItemViewType(i)
        if (viewType == TYPE_HEADER) {
            bindHeader(holder, i)
        } else if (viewType == TYPE_FOOTER) {
            bindFooter(holder, i)
        } else if (viewType == TYPE_LOAD_MORE) {
            bindLoadMore(holder)
        } else {
            convert(holder, data[i - getHeaderCount()], viewType)
        }
    }

    /**
     * Only stores the value. The load-more row shows it the next time that row is bound, so a
     * change on screen also needs that row to be rebound.
     */
    public fun setState(state: Int) {
        this.state = state
    }

    /** Listener for the load-more row, under the name the design list uses. */
    fun bindLoadMore(listener: OnItemClickListener?) = setLoadMoreListener(listener)

    fun hideLoadMore() = finishLoadMore()

    /**
     * Does nothing unless the load-more row is counted. Once the flag is cleared, itemCount no
     * longer includes that row, so it equals the row's old position. For example, 10 data rows and
     * no header or footer give 11 rows, then 10, and the removal is at 10.
     */
    public fun finishLoadMore() {
        if (loadingMore) {
            loadingMore = false
            notifyItemRemoved(itemCount)
        }
    }

    public fun getData(): MutableList<T> {
        return data
    }

    /**
     * Checks run in order and the first match wins. Example: a footer layout id, no header, 5 data
     * rows, loadingMore true. itemCount is 7. Position 5 fails the non-loading footer test,
     * reaches the itemCount - 2 branch and becomes the footer. Position 6 becomes load-more.
     */
    override fun getItemViewType(i: Int): Int {
        return if ((headerView != null || headerLayoutId != null) && i == 0) {
            TYPE_HEADER
        } else if ((footerView != null || getFooterLayoutId() != null) && !loadingMore && i == data.size + getHeaderCount()) {// 填充 Footer
            TYPE_FOOTER
        } else if ((footerView != null || getFooterLayoutId() != null) && loadingMore && i == itemCount - 1) {//布局Footer ，填充 Load More
            TYPE_LOAD_MORE
        } else if (footerView == null && getFooterLayoutId() == null && loadingMore && i == itemCount - 1) {//不布局Footer ，填充 Load More
            TYPE_LOAD_MORE
        } else if (footerView == null && getFooterLayoutId() != null && loadingMore && i == itemCount - 2) {// 填充 Footer ， 填充 Load More
            TYPE_FOOTER
        } else if (footerView == null && getFooterLayoutId() != null && loadingMore && i == itemCount - 1) {// 填充 Footer ， 填充 Load More
            TYPE_LOAD_MORE
        } else if (footerView == null && getFooterLayoutId() != null && !loadingMore && i == itemCount - 1) {//布局 Footer ，不填充 Load More  目的在没Footer的情况下增加了Footer
            TYPE_FOOTER
        } else if ((footerView != null || getFooterLayoutId() != null) && loadingMore && i == itemCount - 2) {//布局 Footer ，填充 Load More
            TYPE_FOOTER
        } else {
            getDataViewType(i - getHeaderCount())
        }
    }

    /**
     * Branch order decides the extra rows. A footer with a header view adds 2, or 3 while loading.
     * A footer alone adds 1, or 2 while loading. Without a footer, a header view or header layout
     * id adds 1, and loading adds 1 more. For example, 4 items with a header view and a footer,
     * not loading, give 6.
     */
    override fun getItemCount(): Int {
        if ((footerView != null || getFooterLayoutId() != null) && headerView != null && loadingMore) {//布局Footer ，填充 Load More
            return data.size + 3
        } else if ((footerView != null || getFooterLayoutId() != null) && headerView != null) {//布局Footer，不填充 Load More
            return data.size + 2
        } else if ((footerView != null || getFooterLayoutId() != null) && loadingMore) {//填充 Footer ， 填充 Load More
            return data.size + 2
        } else if ((footerView != null || getFooterLayoutId() != null)) {//布局 Footer ，不填充 Load More
            return data.size + 1
        } else if ((headerLayoutId != null || headerView != null) && loadingMore) {//不布局Footer ，布局 header，填充 Load More
            return data.size + 2
        } else if ((headerLayoutId != null || headerView != null)) {//不布局Footer ，布局 header
            return data.size + 1
        } else if (loadingMore) {//不布局Footer ，填充 Load More
            return data.size + 1
        }
        return data.size
    }

    /**
     * Reads the LoadingBinding attached when this row was inflated from layout_base_load_more. The
     * loading state shows the progress bar with text. The no-more and net-error states hide the
     * bar and show text. The hidden state collapses the whole row. A state that matches no branch
     * leaves whatever the row showed last.
     */
    private fun bindLoadMore(holder: ItemViewHolder) {
        val binding = DataBindingUtil.getBinding<LoadingBinding>(holder.itemView)
        if (state == STATE_LOADING) {
            binding!!.root.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.tipText.text = "正在加载中..."
        } else if (state == STATE_NO_MORE) {
            binding!!.root.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.tipText.text = "已经到底了"
        } else if (state == STATE_HIDDEN) {
            binding!!.root.visibility = View.GONE
        } else if (state == STATE_NET_ERROR) {
            binding!!.root.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.tipText.text = "网络开小差了~"
        }
    }

    /**
     * A header or footer layout id takes priority: its inflated root replaces headerView or
     * footerView and receives the stored click listener. Without an id, the preset view is wrapped
     * as it is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        var holder: ItemViewHolder
        if (viewType == TYPE_HEADER) {
            if (headerLayoutId != null) {
                var binding: ViewDataBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), headerLayoutId!!, parent, false)
                // From here on, getHeaderCount returns 1, so data positions are offset by one.
                headerView = binding.root
                if (headerClickListener != null && headerView != null) {
                    headerView!!.setOnClickListener(headerClickListener)
                }
                holder = ItemViewHolder(binding.root)
            } else {
                holder = ItemViewHolder(headerView)
            }
        } else if (viewType == TYPE_FOOTER) {
            if (getFooterLayoutId() != null) {
                var binding: ViewDataBinding  =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getFooterLayoutId()!!, parent, false)
                footerView = binding.root
                loadMoreView = binding.root
                if (footerClickListener != null && footerView != null) {
                    footerView!!.setOnClickListener(footerClickListener)
                }
                holder = ItemViewHolder(binding.root)
            } else {
                holder = ItemViewHolder(footerView)
            }
        } else if (viewType == TYPE_LOAD_MORE) {
            // Inflated through DataBindingUtil so that bindLoadMore can later fetch its binding
            // from the item view.
            var binding: ViewDataBinding  =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_base_load_more, parent, false)
            holder = ItemViewHolder(binding.root)
        } else {
            var binding: ViewDataBinding  =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
            holder = ItemViewHolder(binding.root)
        }
        return holder
    }

    /**
     * Counts only a header View object. A header given by layout id counts once onCreateViewHolder
     * has inflated it into headerView.
     */
    protected fun getHeaderCount(): Int {
        return if ((headerView != null)) {
            1
        } else {
            0
        }
    }

    /**
     * Empty hook that subclasses may override to fill the header row; bindFooter below does the
     * same for the footer.
     */
    open fun bindHeader(holder: ItemViewHolder, i: Int) {}

    open fun bindFooter(holder: ItemViewHolder, i: Int) {
    }

    /**
     * Subclass contract: getDataViewType chooses a type from the data index, getLayoutId maps that
     * type to a layout inflated with data binding, and convert fills the row from its item.
     */
    abstract fun convert(holder: ItemViewHolder, item: T, viewType: Int)

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getDataViewType(position: Int): Int

    /**
     * A non-null id turns the footer row on in both getItemCount and getItemViewType, and both
     * read it on every call.
     */
    abstract fun getFooterLayoutId(): Int?

    public fun startLoadMore(): Unit {
        // After the flag is set, itemCount already includes the new row, so itemCount - 1 is its
        // position. For example, 10 data rows alone give 11 rows and an insertion at 10.
        if (!loadingMore) {
            loadingMore = true
            notifyItemInserted(itemCount - 1)
        }
    }

    public fun getLoadMoreListener(): OnItemClickListener? {
        return loadMoreListener
    }

    /**
     * New rows begin right after the existing data, past any header view. For example, with a
     * header view and 4 items, adding 3 reports 3 rows inserted at position 5.
     */
    public fun addData(data: List<T>) {
        val start = this.data.size + getHeaderCount()
        this.data.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Empties the held list in place and redraws everything. Header and footer rows are still
     * counted by getItemCount.
     */
    public fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }
}
