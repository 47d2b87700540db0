/*
 * Shows a QR code for paying an order, with the order number, recipient, address and amount, and
 * waits until the server reports the order paid. onCreate reads the order and address from the
 * launching intent, initView creates the ShopApi service, and showPayInfo fills the views and
 * starts a one-second timer that redraws the remaining time. A second one-second timer runs only
 * between onResume and onPause; it counts out_time down and, on each sixtieth tick, queries the
 * pay status instead. A true status opens the order list and closes this screen.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.dialog.ErrorHandlingObserver
import app.api.ShopApi
import app.base.util.QrCodeUtil
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Address
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_pay.*
import java.io.Serializable
import java.util.concurrent.TimeUnit

class PayActivity : BaseActivity() {
    companion object {
        /**
         * JvmStatic lets Java code call these as static methods, reaching private members through
         * the given instance.
         */
        @JvmStatic fun callExitPage(activity: PayActivity) = activity.exitPage()
        @JvmStatic fun callRequestPayStatus(activity: PayActivity) = activity.requestPayStatus()
        @JvmStatic fun getExpireSeconds(activity: PayActivity) = activity.out_time
        @JvmStatic fun setExpireSeconds(activity: PayActivity, seconds: Int) { activity.out_time = seconds }
    }

    private var payUrl: String? = null

    /**
     * Set only in onCreate, and only when no addressStr extra is given; showPayInfo reads it with
     * !!, so the address extra must be present.
     */
    private var add: Address? = null
    private var totalPrice: Float = 0f

    private var orderCode: String = ""
    private var orderId: String = ""

    private lateinit var countdownDisposable: Disposable
    private lateinit var productService: ShopApi

    /**
     * Null whenever polling is stopped; onResume starts polling only when it is null, so onPause
     * and onDestroy null it after disposing.
     */
    private var refreshDisposable: Disposable? = null

    // 过期时间 秒
    private var out_time: Int = 24 * 60 * 60

    private var sence: String? = ""
    private var sumPrice: Float = 0f
    private var otherPrice: Float = 0f
	private var price: Double = 0.0
	private var price2: Float = 0f

    private var payReqObserver: ErrorHandlingObserver<RespMsg<Boolean>>? = null

    /**
     * A null or empty scene extra just closes the screen; any other scene first opens the order
     * list.
     */
    private fun exitPage() {
        if (TextUtils.isEmpty(sence)) {
            finish()
        } else {
            startActivity(Intent(mContext, OrderListActivity::class.java))
            finish()
        }
    }

    private fun initView() {

        tv_name.text = "扫码支付"
        tv_title_tip.text = ""

        productService = ServiceFactory().createService(ShopApi::class.java)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener {
            exitPage()
        })

    }

    private fun startPolling() {
        // The interval restarts at 0 on each resume. Ticks 60, 120, … query the status and skip
        // the decrement, so from 86400 ticks 0 to 60 leave 86340, and out_time never drops below
        // 0.
        refreshDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it ->
                    // 查询订单支付状态，一分钟一次
                    if (it % 60 == 0L && it != 0L) {
                        requestPayStatus()
                        return@subscribe
                    }
                    if (out_time <= 0) {
                        return@subscribe
                    }
                    out_time--
                }, { }
            )
    }

    private fun requestPayStatus() {
        // Each call replaces the stored observer; only data equal to true acts, so false or null
        // keeps the screen waiting for the next poll.
        payReqObserver = object : ErrorHandlingObserver<RespMsg<Boolean>>(mContext) {
            override fun onNext(t: RespMsg<Boolean>) {
                if (t.data == true) {
                    startActivity(Intent(this@PayActivity, OrderListActivity::class.java))
                    finish()
                }
            }
        }
        productService.getPayStatus(orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(payReqObserver!!)
    }

    private fun showPayInfo() {
        // The QR code encodes this URL built from the order id; its side is 40% of the screen
        // width, e.g. 432 px on a 1080 px screen.
        payUrl = "http://pay.shop.example/api/v1/H5Pay/paying?orderId=" + orderId
        // 支付二维码
        iv_ali_pay.setImageBitmap(QrCodeUtil.createQrCode(payUrl!!, (DeviceUtils.getScreenWidth() * 0.4).toInt()))
        // 订单号
        tv_order_code.text = "订单号：" + orderCode
        // 收件人信息
        tv_consignee.text = "收货信息：" + add!!.receiver + ' ' + add!!.mobilePhone
        // 收件地址
        tv_address.text = add!!.areaName + ' ' + add!!.address

        // 显示支付总金额(round)

        if (sumPrice != otherPrice) {
            // With otherPrice and price2 left at 0f, this shows sumPrice whenever it is nonzero,
            // e.g. 12.5 becomes 12.50元.
            val newPrice = String.format("%.2f", sumPrice)
            tv_sum_price.text = "支付金额：$newPrice" + "元"

        }

        // When sumPrice is 0 the label shows totalPrice instead, e.g. 30 becomes 30.00元.
        if (sumPrice == price2) {
            val newPrice = String.format("%.2f", totalPrice)
            tv_sum_price.text = "支付金额：$newPrice" + "元"
        }



        // 倒数计时
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The poll timer counts out_time down; this shows what is left of it.
                tv_cancel_time.text = "${out_time / 3600}小时${out_time % 3600 / 60}分钟${out_time % 60}秒"
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_pay, BaseActivity.LayoutMode.DEFAULT)

        var addStr = intent.getStringExtra("addressStr")
        var address: Serializable? = intent.getSerializableExtra("address")
        sence = intent.getStringExtra("scene")
        // 这里为跳转过来处理
        if (TextUtils.isEmpty(addStr) && address != null) {
            this.add = address as Address
        }

        // orderCode and orderId are non-null Strings, so the intent must carry both extras.
        orderCode = intent.getStringExtra("orderCode")

        orderId = intent.getStringExtra("orderId")

        totalPrice = intent.getFloatExtra("totalPrice", 0f)

        // Read as a Double and narrowed to Float for the comparisons in showPayInfo.
        price = intent.getDoubleExtra("sumPriceStr", 0.0)

        sumPrice = price.toFloat()

        initView()
        showPayInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lateinit timer is set only at the end of showPayInfo, so the check skips it if that
        // never ran.
        if (::countdownDisposable.isInitialized) {
            countdownDisposable.dispose()
        }
        if (refreshDisposable != null) {
            refreshDisposable!!.dispose()
            refreshDisposable = null
        }
		if (payReqObserver != null) {
			payReqObserver!!.dispose()
			payReqObserver = null
		}
    }

    /**
     * The ticker stops while paused and starts again on resume.
     */
    override fun onResume() {
        super.onResume()
        if (refreshDisposable == null) {
            startPolling()
        }
    }

    override fun onPause() {
        super.onPause()
        // out_time keeps its value while paused, so the countdown label keeps showing the same
        // time until polling resumes.
        if (refreshDisposable != null) {
            refreshDisposable!!.dispose()
            refreshDisposable = null
        }
		if (payReqObserver != null) {
			payReqObserver!!.dispose()
			payReqObserver = null
		}
    }
}
