/*
 * Shows a paged list of orders, filtered by order type and by a two-tab mall toggle. The activity
 * holds the paging state that fetchOrders sends as query parameters: pageNum, pageSize, orderType
 * and mallType. It also holds loadingMore and the orders list. Each response is handed to an
 * OrderListObserver built with this activity. onResume and every tab click reset to page 1 and
 * clear orders before fetching, so a fresh result set never mixes with the previous one.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.shop.adapter.OrderAdapter
import app.api2.ShopApi
import app.request.RequestSubscriber
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.lm.bean.product.Order
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OrderListActivity : BaseActivity3(), View.OnClickListener {
    /**
     * The same list instance is passed to OrderAdapter at construction. Refreshes clear it in
     * place rather than reassigning it.
     */
    var orders: MutableList<Order> = ArrayList<Order>()
    var orderAdapter: OrderAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var loadingView: LoadMoreView

    var pageNum: Int = 1
    var pageSize: Int = 20
    /**
     * Sent as "type" in every fetchOrders request, and it starts at 999.
     */
    var orderType: Int = 999

    var orderObserver: RequestSubscriber<RespMsg<List<Order>>>? = null

    private lateinit var emptyView: BlankView

    var loadingMore: Boolean = false
    /**
     * 0 means the tv_eds_mall tab is active and 1 means the tv_self_mall tab is active. It is sent
     * as "platform".
     */
    var mallType = 0

    private lateinit var productService: ProductService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_order_list_lm, BaseActivity.LayoutMode.DEFAULT)
        initView()
    }

    private fun initView() {
        findViewById<RadioGroup>(R.id.rg_order_status).setOnCheckedChangeListener(OrderStatusCheckListener(this))

        findViewById<TextView>(R.id.tv_name).text = "订单中心"
        findViewById<TextView>(R.id.tv_title_tip).text = "Order Center"

        productService = ServiceFactory().createService(ShopApi::class.java)


        findViewById<TextView>(R.id.tv_eds_mall).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_self_mall).setOnClickListener(this)

        loadingView = LoadMoreView(mContext)
        emptyView = BlankView(mContext)
        emptyView.showTip("该类型暂无订单，现在去逛逛吧", R.drawable.ic_no_order)
        layoutManager = LinearLayoutManager(mContext)
        //设置适配器
        orderAdapter = OrderAdapter(mContext, orders)
        orderAdapter?.setEmptyView(emptyView)
        orderAdapter?.setFooterView(loadingView)
        findViewById<RecyclerView>(R.id.rv_order_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_order_list).adapter = orderAdapter
    }

    /**
     * Refetches from page 1 every time the activity comes to the foreground, so coming back from
     * another screen reloads the list from the start.
     */
    override fun onResume() {
        super.onResume()
        this.pageNum = 1
        orders!!.clear()
        fetchOrders()
    }

    fun fetchOrders() {
        val map: MutableMap<String, Any> = mutableMapOf()
        map.put("pageNum", this.pageNum)
        map.put("pageSize", this.pageSize)
        map.put("type", this.orderType)
        map.put("platform", this.mallType)
        // A new observer is created for each request, replacing the previous one in orderObserver.
        orderObserver = OrderListObserver(this, mContext, loadingDialog)
        // The loadingDialog consumer is attached on subscribe only for page 1. Later pages pass a
        // no-op consumer instead.
        productService.getOrderList(map)
                .doOnSubscribe(if (this.pageNum == 1) this.loadingDialog else Consumer<Disposable> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderObserver!!)
    }

    /**
     * Registers the item-click and load-more handlers, and both of them hold this activity.
     */
    fun setListeners() {
        orderAdapter!!.setOnItemClickListener(OrderItemClickListener(this))
        orderAdapter!!.setOnLoadMoreListener(OrderListLoadMoreListener(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_eds_mall -> {
                findViewById<TextView>(R.id.tv_eds_mall).setBackgroundResource(R.drawable.btn_fill_white)
                // 0x0000000 is zero, meaning alpha 0, so the tab that was not tapped gets a fully
                // transparent background.
                findViewById<TextView>(R.id.tv_self_mall).setBackgroundColor(0x0000000)
                this.mallType = 0;
            }
            R.id.tv_self_mall -> {
                findViewById<TextView>(R.id.tv_self_mall).setBackgroundResource(R.drawable.btn_fill_white)
                findViewById<TextView>(R.id.tv_eds_mall).setBackgroundColor(0x0000000)
                this.mallType = 1;
            }
        }
        // Switching mall restarts paging with page 1, no load-more in progress and an empty list.
        // The refresh runnable is posted to the RecyclerView, so it runs on a later UI pass, after
        // fetchOrders has already been started.
        this.pageNum = 1
        this.loadingMore = false
        orders.clear()
        findViewById<RecyclerView>(R.id.rv_order_list).post(OrderListRefreshRunnable(this))
        fetchOrders()
    }

    companion object
}
