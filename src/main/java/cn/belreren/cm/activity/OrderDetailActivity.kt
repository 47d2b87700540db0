/*
 * Shows one order fetched by id and platform, and lets the user pay for it or cancel it. onCreate
 * reads both values from the launching intent and builds the product list, and every onResume
 * requests the order again through ShopApi. The response goes to OrderDetailObserver, and cancel
 * results go to OrderActionObserver. The public wrappers expose private state and steps to outside
 * callers. bindViews reads orderDetail with non-null assertions, so setOrderDetail must be given a
 * non-null detail before refreshViews runs.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ServiceFactory
import app.ui.holder.SpanUtils
import app.adapter.OrderProductAdapter
import app.api.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.OrderDetail
import cn.belreren.cm.bean.product.OrderDetailItem
import cn.belreren.cm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_order_detail.*

private fun createColorSpan(text: String, color: Int, start: Int, end: Int) = SpanUtils.createColorSpan(text, color, start, end)

class OrderDetailActivity : IdleCartActivity(), View.OnClickListener{
    fun setOrderDetail(detail: OrderDetail?) {
        orderDetail = detail
    }

    // Returns null until initView has run in onCreate.
    fun getAdapter() = adapter

    fun getPlatform() = platform

    fun refreshViews() = bindViews()

    fun refreshAdapterListener() = bindAdapterListener()

    fun loadOrderDetailFromCallback() = loadOrderDetail()

    // Assigned in initView, so any request made before onCreate finishes would throw.
    private lateinit var productService: ShopApi
    private lateinit var manager: LinearLayoutManager
    private var adapter: OrderProductAdapter? = null
    // The same list instance is handed to the adapter in initView.
    private val orderItems = mutableListOf<OrderDetailItem>()
    // Never null once onCreate has run, because a missing or empty extra becomes an empty string.
    private var orderId: String? = null
    private var orderDetail: OrderDetail? = null
    private var platform: Int = 0

    private fun bindAdapterListener () {
        adapter!!.setOnItemClickListener(OrderDetailClickListener(this))
    }

    private fun cancelOrder () {
        // The loading dialog is shown on subscribe, and OrderActionObserver receives the result of
        // the cancel call.
        productService.cancelOrder(orderId!!, platform).doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderActionObserver(this, mContext, loadingDialog))
    }

    private fun loadOrderDetail () {
        // The same request is sent on every onResume, so the screen refetches each time it returns
        // to the foreground.
        productService.getOrderInfo(orderId!!, platform).doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderDetailObserver(this, mContext, loadingDialog))
    }

    private fun initView () {
        this.productService = ServiceFactory().createService(ShopApi::class.java)

        tv_pay.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)

        manager = LinearLayoutManager(mContext)
        adapter = OrderProductAdapter(mContext, orderItems)

        rv_order_product.setLayoutManager(manager)
        rv_order_product.setAdapter(adapter)


    }

    private fun goToPay () {
        // Builds an Address from the loaded order for PayActivity; it throws if the detail has not
        // been loaded yet.
        val address = Address()
        address.address = orderDetail!!.address
        address.receiver = orderDetail!!.receiver
        address.mobilePhone = orderDetail!!.phone
        address.areaName = ""

        val intent = Intent(mContext, PayActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("totalPrice", orderDetail?.totalFee)
        intent.putExtra("orderCode", orderDetail?.orderCode)
        intent.putExtra("orderId", orderDetail?.orderId)
        startActivity(intent)
    }

    private fun bindViews () {
        // The adapter is only null before initView, which runs in onCreate before any load.
        adapter?.setImgSuffix(orderDetail!!.waterMark)
        adapter?.setProducts(orderDetail!!.orderDetailList)
        adapter?.notifyDataSetChanged()

        // Pay/cancel are only offered for unsettled orders that are not in status 4
        if (orderDetail!!.settleStatus == 0) {
            if (orderDetail!!.status == 4) {
                tv_pay.visibility = View.GONE
                tv_cancel.visibility = View.GONE
            } else {
                tv_pay.visibility = View.VISIBLE
                tv_cancel.visibility = View.VISIBLE
            }
        } else {
            tv_pay.visibility = View.GONE
            tv_cancel.visibility = View.GONE
        }

        tv_order_status.text = "订单状态：" + orderDetail!!.statusStr
        tv_order_code.text = "订单号：" + orderDetail!!.orderCode
        tv_order_create_time.text = "订单时间：" + orderDetail!!.addDate
        tv_consignee.text = orderDetail!!.receiver + "  " + orderDetail!!.phone
        tv_address.text = orderDetail!!.address

        // For a totalCount of 3, s1 is "共 3 件商品" and indexOf("件") is 4, so the span colours
        // indices 1 to 3, which is the count with its surrounding spaces.
        val s1 = "共 " + orderDetail!!.totalCount + " 件商品"
        tv_order_num.text = createColorSpan(s1, Color.parseColor("#FFFF8208"), 1, s1.indexOf("件"))
        // Always shows two decimals; for example 12.5 becomes "12.50".
        tv_order_price.text = "￥" + String.format("%.2f", orderDetail!!.totalFee)

        // When there is no discount, the label and its divider line3 are both hidden.
        if(!TextUtils.isEmpty(orderDetail!!.discountContent)) {
            tv_favorable_type.text = "优惠券:" + orderDetail!!.discountContent
        } else {
            tv_favorable_type.visibility = View.GONE
            line3.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_pay -> goToPay()
            R.id.tv_cancel -> cancelOrder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_order_detail, BaseActivity.LayoutMode.DEFAULT)
        // Reads the extra twice; when it is absent or empty, orderId becomes an empty string.
        this.orderId = if (TextUtils.isEmpty(intent.getStringExtra("orderId"))) "" else intent.getStringExtra("orderId")
        // Defaults to platform 0 when the extra is absent.
        platform = intent.getIntExtra("platform", 0)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate's initView, so productService and the adapter already exist.
        loadOrderDetail()
    }
}
