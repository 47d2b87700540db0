/*
 * Lists orders page by page for the chosen order type and platform. Each loadOrders call sends
 * pageNum, pageSize, type and platform to queryOrderList, and the result goes to a fresh
 * OrderListObserver. onResume, and a tap on either platform tab, reset the list to page 1 before
 * loading. The companion object's static accessors let outside listener and observer classes read
 * and change paging, loading state, order type and the shared orders list.
 */
package cn.belreren.cm.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ServiceFactory
import app.adapter.OrderListAdapter
import app.api.ShopApi
import app.dialog.ErrorHandlingObserver
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Order
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity : IdleCartActivity(), View.OnClickListener {
    private lateinit var manager: LinearLayoutManager
    private var adapter: OrderListAdapter? = null
    private lateinit var emptyView: BlankView
    private lateinit var loadingView: LoadMoreView
    // The same list instance is passed to the adapter in initView.
    private var orders = mutableListOf<Order>()
    private lateinit var productService: ShopApi
    // This is 1-based; page 1 is the only page that shows the loading dialog.
    private var pageNum = 1
    private var pageSize = 20
    // Starts at 999 until setOrderType changes it.
    private var orderType = 999
    // Reset to false whenever the platform tab changes; otherwise it is only changed through
    // setLoading.
    private var isLoading = false
    // Replaced on every loadOrders call, so getRequestCallback returns the observer of the latest
    // request and throws if no load has happened yet.
    private lateinit var requestCallback: ErrorHandlingObserver<RespMsg<MutableList<Order>>>
    private var platform: Int = 0

    private fun loadOrders () {
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = orderType
        map["platform"] = platform

        requestCallback = OrderListObserver(this, mContext, loadingDialog)
        // The loading dialog is only shown when the first page is requested
        productService.queryOrderList(map)
                .doOnSubscribe(if (pageNum == 1) loadingDialog else NoOpConsumer.INSTANCE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestCallback)
    }


    private fun initView () {

        // Tab changes are handled by OrderTabCheckListener, which gets this activity.
        rg_order_status.setOnCheckedChangeListener(OrderTabCheckListener(this))

        tv_name.text = "订单中心"
        tv_title_tip.text = "Order Center"

        this.productService = ServiceFactory().createService(ShopApi::class.java)

        tv_eds_mall.setOnClickListener(this)
        tv_self_mall.setOnClickListener(this)

        loadingView = LoadMoreView(mContext)
        emptyView = BlankView(mContext)
        emptyView.showTip("该类型暂无订单，现在去逛逛吧", R.drawable.ic_no_order)
        manager = LinearLayoutManager(mContext)
        adapter = OrderListAdapter(mContext, orders)
        // The empty view and the loading footer are attached to the adapter before it is set on
        // the RecyclerView.
        adapter?.setEmptyView(emptyView)
        adapter?.setFooterView(loadingView)

        rv_order_list.setLayoutManager(manager)
        rv_order_list.setAdapter(adapter)


    }



    // Public; it installs item click and load-more listeners that receive this activity.
    fun bindAdapterListeners() {

        adapter!!.setOnItemClickListener(OrderListItemClickListener(this))
        adapter!!.setOnLoadMoreListener(OrderLoadMoreListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_order_list, BaseActivity.LayoutMode.DEFAULT)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads from the first page and discards the orders shown
        // before.
        pageNum = 1
        orders.clear()
        loadOrders()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_eds_mall -> {
                tv_eds_mall.setBackgroundResource(R.drawable.btn_fill_white)
                tv_self_mall.setBackgroundColor(Color.TRANSPARENT)
                // Platform 0 goes with the tv_eds_mall tab and platform 1 with tv_self_mall; it is
                // sent as the platform parameter.
                platform = 0
            }
            R.id.tv_self_mall -> {
                tv_self_mall.setBackgroundResource(R.drawable.btn_fill_white)
                tv_eds_mall.setBackgroundColor(Color.TRANSPARENT)
                platform = 1
            }
        }
        // Runs for a click on either tab, including a tab that is already selected.
        pageNum = 1
        isLoading = false
        orders.clear()
        // The runnable is posted to the list's queue, so it runs after this method returns and
        // after loadOrders has sent its request.
        rv_order_list.post(OrderListRefreshRunnable(this))
        loadOrders()
    }

    fun getAdapter() = adapter
    fun getOrders() = orders
    fun getPageNum() = pageNum
    fun getPageSize() = pageSize
    fun setLoading(loading: Boolean) { isLoading = loading }
    fun getLoadingView() = loadingView

    companion object {
        @JvmStatic fun isLoading(activity: OrderListActivity) = activity.isLoading
        @JvmStatic fun getRequestCallback(activity: OrderListActivity) = activity.requestCallback
        @JvmStatic fun getPageNum(activity: OrderListActivity) = activity.pageNum
        @JvmStatic fun setPageNum(activity: OrderListActivity, pageNum: Int) { activity.pageNum = pageNum }
        @JvmStatic fun loadOrders(activity: OrderListActivity) = activity.loadOrders()
        @JvmStatic fun getActivityContext(activity: OrderListActivity) = activity.pageContext
        @JvmStatic fun getAdapter(activity: OrderListActivity) = activity.adapter
        @JvmStatic fun getPlatform(activity: OrderListActivity) = activity.platform
        @JvmStatic fun setOrderType(activity: OrderListActivity, orderType: Int) { activity.orderType = orderType }
        @JvmStatic fun getOrders(activity: OrderListActivity) = activity.orders
    }

}
