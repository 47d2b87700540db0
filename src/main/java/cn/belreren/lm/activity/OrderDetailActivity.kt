/*
 * Shows one order, fetched by id and platform, and lets the user pay for it or cancel it. onCreate
 * reads the intent extras and initViews builds the service, the button listeners and the product
 * list. onResume reloads the order every time the screen becomes visible. bindOrderView fills the
 * views from orderDetail, which this class never assigns, so orderDetail must be set before
 * binding. Paying opens PayActivity with an Address built from the order, and cancelling calls the
 * service with the same loading and threading setup as the load.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import app.shop.adapter.OrderProductAdapter
import app.api2.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.lm.bean.product.OrderDetail
import cn.belreren.lm.bean.product.OrderDetailItem
import cn.belreren.lm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_order_detail_lm.*

/**
 * 订单详情页
 */
class OrderDetailActivity : BaseActivity3(), View.OnClickListener {

    // Never null after onCreate, because a missing or empty extra becomes "". This keeps the !! in
    // loadOrderDetail and cancelOrder valid.
    private var orderId: String? = null
    // Defaults to 0. It is sent with both requests and decides the coupon row: 0 hides it, 1 shows
    // it, and any other value leaves the layout's default visibility.
    var platform: Int = 0

    private lateinit var productService: ProductService

    // Passed to the adapter when it is built. Later data arrives through adapter.setItems rather
    // than through this list.
    private val orderDetailItems: MutableList<OrderDetailItem> = mutableListOf()
    private lateinit var manager: LinearLayoutManager
    var adapter: OrderProductAdapter? = null
    var orderDetail: OrderDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_order_detail_lm, BaseActivity.LayoutMode.DEFAULT)

        // 接收跳转传递的数据
        orderId = if (TextUtils.isEmpty(intent.getStringExtra("orderId"))) "" else intent.getStringExtra("orderId")
        platform = intent.getIntExtra("platform", 0)

        initViews()
    }

    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)

        // Both buttons route to onClick, which tells them apart by view id.
        this.findViewById<TextView>(CartResIds.tv_pay).setOnClickListener(this)
        this.findViewById<TextView>(CartResIds.tv_cancel).setOnClickListener(this)

        manager = LinearLayoutManager(mContext)
        adapter = OrderProductAdapter(mContext, orderDetailItems)
        val addressRecyclerView = this.findViewById<RecyclerView>(CartResIds.rv_order_product)
        addressRecyclerView.layoutManager = manager
        addressRecyclerView.adapter = adapter
    }

    // Also runs right after onCreate, so each return to this screen, for example from PayActivity,
    // fetches the order again.
    override fun onResume() {
        super.onResume()
        loadOrderDetail()
    }

    // Needs initViews to have run, because adapter is dereferenced with !!.
    fun setupAdapterCallback() {
        adapter!!.setOnItemClickListener(OrderDetailItemClickListener(this))
    }




    // doOnSubscribe runs loadingDialog when the subscription starts, and subscribeOn(mainThread)
    // makes that hook run on the UI thread. The reply is handled by OrderDetailObserver on the
    // main thread.
    fun loadOrderDetail() {
        productService.getOrderInfo(orderId!!, platform)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderDetailObserver(this, mContext, loadingDialog))
    }

    fun bindOrderView() {
        adapter?.setImageSuffix(orderDetail!!.waterMark)
        adapter?.setItems(orderDetail!!.orderDetailList)
        adapter?.notifyDataSetChanged()

        // The buttons show only when settleStatus is 0 and status is not 4. For example,
        // settleStatus 0 with status 2 shows them, while settleStatus 1 hides them whatever the
        // status is.
        if (orderDetail!!.settleStatus == 0) {
            if (orderDetail!!.status == 4) {
                this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_pay).visibility = View.GONE
                this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_cancel).visibility = View.GONE
            } else {
                this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_pay).visibility = View.VISIBLE
                this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_cancel).visibility = View.VISIBLE
            }
        } else {
            this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_pay).visibility = View.GONE
            this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_cancel).visibility = View.GONE
        }
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_order_status).text = "订单状态：" + orderDetail!!.statusStr
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_order_code).text = "订单号：" + orderDetail!!.orderCode
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_order_create_time).text = "订单时间：" + orderDetail!!.addDate
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_consignee).text = orderDetail!!.receiver + "  " + orderDetail!!.phone
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_address).text = orderDetail!!.address

        // The colour span runs from index 1 up to the index of "件". For totalCount 12, "共 12 件商品"
        // colours indices 1 to 4, which is " 12 ".
        val numTip = "共 " + orderDetail!!.totalCount + " 件商品"
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_order_num).text =
                SpanUtils.createColorSpan(numTip,
                        Color.parseColor("#FFFF8208"),
                        1, numTip.indexOf("件"))
        // The total is formatted to two decimals; for example, 12.5 becomes ￥12.50.
        this@OrderDetailActivity.findViewById<TextView>(CartResIds.tv_order_price).text = '￥'.toString() +
                String.format("%.2f", orderDetail!!.totalFee)

        if (platform == 0) {
            order_content_tv.visibility = View.GONE
            line3.visibility = View.GONE
        }
        if (platform == 1) {
            order_content_tv.visibility = View.VISIBLE
            line3.visibility = View.VISIBLE
            // A null discount leaves only the label text.
            if (orderDetail!!.discountContent == null) {
                order_content_tv.text = "优惠券："
            } else {
                order_content_tv.text = "优惠券：" + orderDetail!!.discountContent
            }
        }
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == CartResIds.tv_pay) {
            goToPay()
        } else if (id == CartResIds.tv_cancel) {
            cancelOrder()
        }
    }

    // Builds an Address from the order fields with an empty areaName and passes it to PayActivity
    // along with the total, the order code and the order id.
    private fun goToPay() {

        val address = Address()
        address.address = orderDetail!!.address
        address.receiver = orderDetail!!.receiver
        address.mobilePhone = orderDetail!!.phone
        address.areaName = ""
        val intent = Intent(mContext, PayActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("totalPrice", orderDetail!!.totalFee)
        intent.putExtra("orderCode", orderDetail?.orderCode)
        intent.putExtra("orderId", orderDetail?.orderId)
        startActivity(intent)
    }

    // The result is handled on the main thread by OrderDetailCancelObserver.
    private fun cancelOrder() {
        productService.cancelOrder(orderId!!, platform)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderDetailCancelObserver(this, mContext, loadingDialog))
    }
}
