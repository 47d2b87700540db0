/*
 * Shows a QR code for paying one order, together with its order number, consignee and amount, all
 * taken from the launching Intent. Two one-second interval streams run on this screen. The tick
 * stream, handled by PayCountdownTickConsumer, is created in initView, stopped in onPause and
 * recreated in onResume. The display stream, handled by PayCountdownDisplayConsumer, runs from
 * showQrCode until onDestroy. queryPayStatus sends a pay-status request for orderId to
 * PaySuccessObserver. navigateAfterPay then either just closes, or opens the order list first,
 * depending on scene.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import cn.belreren.cm.R as BaseR
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.api2.ShopApi
import app.request.RequestSubscriber
import app.api.provider.QrCodeUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.lm.bean.store.Address
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PayActivity : BaseActivity3() {
    private var orderCode: String = ""
    private var address: Address? = null
    private var totalPrice: Float = 0.toFloat()
    private var sumPrice: Double = 0.00
    private var lastPrice: Float = 0.toFloat()
    private var payUrl: String? = null
    private var orderId: String = ""
    private var scene: String? = ""
    private var countdownDisposable: Disposable? = null
    private lateinit var refreshDisposable: Disposable
    private var statusObserver: RequestSubscriber<RespMsg<Boolean>>? = null
    /**
     * 24 * 60 * 60 = 86,400 seconds, which is one day.
     */
    var countdownSeconds = 24 * 60 * 60
    private var payAmount: Float = 0.0f
    private lateinit var productService: ProductService

    /**
     * 加载之前的函数
     * param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_pay_lm, BaseActivity.LayoutMode.DEFAULT)
        //初始化页面
        val addressStr = intent.getStringExtra("addressStr")
        val addr = intent.getSerializableExtra("address")
        scene = intent.getStringExtra("scene")
        // address is set only when there is no addressStr extra and an address extra exists.
        // showQrCode dereferences it with !!, so launchers must pass the Serializable address.
        if (TextUtils.isEmpty(addressStr) && addr != null) {
            address = addr as Address
        }
        totalPrice = intent.getFloatExtra("totalPrice", 0.0f)
        sumPrice = intent.getDoubleExtra("sumPriceStr", 0.00)
        payAmount = sumPrice.toFloat()
        orderCode = intent.getStringExtra("orderCode")
        orderId = intent.getStringExtra("orderId")
        initView()
        //显示二维码
        showQrCode()
    }

    /**
     * Nothing in this class changes it from 0.0f, so showQrCode compares payAmount against zero
     * when it uses this field.
     */
    private var expectedPrice: Float = 0.0f
    private fun initView() {
        findViewById<TextView>(R.id.tv_name).text = "扫码支付"
        findViewById<TextView>(R.id.tv_title_tip).text = ""
        productService = ServiceFactory().createService(ShopApi::class.java)
        findViewById<ImageView>(BaseR.id.iv_back).setOnClickListener(PayClickListener(this))
        // The first onResume after onCreate finds this already non-null, so it does not start a
        // second tick stream.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayCountdownTickConsumer(this), EmptyErrorConsumer())
    }

    /**
     * With no scene extra, the screen only closes. With any scene value, it opens
     * OrderListActivity and then closes.
     */
    fun navigateAfterPay() {
        if (TextUtils.isEmpty(scene)) {
            finish()
        } else {
            startActivity(Intent(mContext, OrderListActivity::class.java))
            finish()
        }
    }

    private fun showQrCode() {
        payUrl = "http://shop.example/api/v1/H5Pay/paying?orderId=" + this.orderId
        // The QR side is 40% of the screen width: for example, 1080 px gives 432 px.
        findViewById<ImageView>(R.id.iv_ali_pay).setImageBitmap(QrCodeUtils.createQrCode(payUrl!!, (DeviceUtils.getScreenWidth() * 0.4).toInt()))
        findViewById<TextView>(R.id.tv_order_code).text = "订单号：" + this.orderCode
        findViewById<TextView>(R.id.tv_consignee).text = "收货信息：" + address!!.receiver + " " + address!!.mobilePhone
        findViewById<TextView>(R.id.tv_address).text = address!!.areaName + " " + address!!.address
        // lastPrice is also 0.0f, so the label is written whenever payAmount is non-zero. For
        // example, 99.9 shows 支付金额：99.90元.
        if (payAmount != lastPrice) {
            findViewById<TextView>(R.id.tv_sum_price).text = "支付金额：" + String.format("%.2f", payAmount) + "元"
        }
        // When the sumPriceStr extra is missing, payAmount defaults to 0, so the label shows
        // totalPrice instead.
        if (payAmount == expectedPrice) {
            findViewById<TextView>(R.id.tv_sum_price).text = "支付金额：" + String.format("%.2f", totalPrice) + "元"
        }
        // refreshDisposable is lateinit and assigned only here, so showQrCode must run before
        // onDestroy disposes it.
        refreshDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayCountdownDisplayConsumer(this))
    }

    fun queryPayStatus() {
        val observer = PaySuccessObserver(this, mContext)
        // The observer is kept in statusObserver so that onPause and onDestroy can dispose a
        // request that is still in flight.
        statusObserver = observer
        productService.getPayStatus(this.orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * 页面销毁的函数
     * 用于停止循环等操作
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
            countdownDisposable = null
        }
        refreshDisposable.dispose()
        if (statusObserver != null) {
            statusObserver!!.dispose()
            statusObserver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The tick stream is recreated only after onPause has cleared it, which keeps at most one
        // tick stream running.
        if (countdownDisposable == null) {
            countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PayCountdownTickConsumer(this), EmptyErrorConsumer())
        }
    }

    /**
     * Pausing stops the tick stream and any pending status request. The display stream keeps
     * running until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
            countdownDisposable = null
        }
        if (statusObserver != null) {
            statusObserver!!.dispose()
            statusObserver = null
        }
    }
}
