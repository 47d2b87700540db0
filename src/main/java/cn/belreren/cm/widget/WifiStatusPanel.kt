/*
 * Drives a popup's network indicator: once a second it samples counters from NetworkTrafficStats
 * on an IO thread, turns the per-tick byte deltas into unit strings, and on the main thread shows
 * them next to a Wi-Fi signal or Ethernet icon. The constructor binds the popup's views and
 * records baseline counters. startMonitoring resets the baselines and starts the timer, and
 * stopMonitoring cancels it. The rate fields hold the last sampled counters and are shared by the
 * mapping step and the reset in startMonitoring.
 */
package cn.belreren.cm.widget

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import app.base.util.NetworkTrafficStats

import cn.belreren.cm.R

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WifiStatusPanel(
        private val context: Context,
        private var popupWindow: PopupWindow) {

    // 默认显示的mode
    private val defaultMode = 1

    var signalText = ""
    var statusText = ""
    var wifiText = ""
    var mobileText = ""

    // WifiInfo
    private var wifiInfo: WifiInfo? = null
    private var wifiManager: WifiManager

    private var subscription: Subscription? = null

    private val handler = Handler()

    // wifi接入
    private var connectIv: ImageView? = null
    private var primaryText: TextView? = null
    private var secondaryText: TextView? = null

    // 流量显示
    val speedMonitor: NetworkTrafficStats
    /**
     * Last sampled values: rateOne/rateTwo from rxBytes/txBytes and rateThree/rateFour from the
     * Ethernet counters; each tick subtracts them to get the bytes moved since the previous tick.
     */
    var rateOne: Long = 0
    var rateTwo: Long = 0
    var rateThree: Long = 0
    var rateFour: Long = 0
    private var lastRxBytes: Long = 0
    private var lastTxBytes: Long = 0
    private var rssi: Int = 0
    private var iconRes: Int = 0


    /**
     * True only when an active network exists and its type is TYPE_ETHERNET; with no connection it
     * returns false, so the value is never null.
     */
    private val isEthernetConnected: Boolean?
        get() {
            if (isNetworkConnected) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetInfo = connectivityManager.activeNetworkInfo
                return activeNetInfo.type == ConnectivityManager.TYPE_ETHERNET
            }
            return false
        }

    /**
     * 判断网络是否连接
     */
    private val isNetworkConnected: Boolean
        get() {
            val connManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = connManager.activeNetworkInfo
            // A network that is still connecting also counts as connected.
            return mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting
        }

    /**
     * 是否是wifi
     */
    private val isWifiConnected: Boolean
        get() {
            if (isNetworkConnected) {
                val cm = context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                return networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
            return false
        }

    init {
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        speedMonitor = NetworkTrafficStats()
        rateOne = speedMonitor.rxBytes
        rateTwo = speedMonitor.txBytes
        rateThree = speedMonitor.rxBytesEthernet
        rateFour = speedMonitor.txBytesEthernet

        lastRxBytes = TrafficStats.getTotalRxBytes()
        lastTxBytes = TrafficStats.getTotalTxBytes()
        // bindView runs last so the views exist; before it, updateDisplay would return early on a
        // null connectIv.
        bindView(popupWindow)
    }

    fun startMonitoring() {
        Observable
                .just("hello rx Android 4")
                .map({ x -> x.toString() })
                .subscribe({ x -> Log.d("AAA", x) })
        // 流量速度计算
        subscription?.unsubscribe()
        rateOne = speedMonitor.rxBytes
        rateTwo = speedMonitor.txBytes
        rateThree = speedMonitor.rxBytesEthernet
        rateFour = speedMonitor.txBytesEthernet
        subscription = Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .map {
                    // 字节数转换为带单位的字符串
                    fun byte2Weight(bytes: Long): String {
                        val volume = bytes.toDouble()
                        if (volume < 1024) {
                            return BigDecimal(volume).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString() + "B"
                        }
                        if (volume < 1024 * 1024) {
                            return BigDecimal(volume / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString() + "KB"
                        }
                        return BigDecimal(volume / (1024 * 1024)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString() + "MB"
                    }

                    // The interval fires every 1000 ms, so these deltas are bytes per second;
                    // storing the counters right after makes the next tick measure from here.
                    val rxBytes = speedMonitor.rxBytes - rateOne
                    val txBytes = speedMonitor.txBytes - rateTwo
                    rateOne = speedMonitor.rxBytes
                    rateTwo = speedMonitor.txBytes

                    val rxBytesEth = speedMonitor.rxBytesEthernet - rateThree
                    val txBytesEth = speedMonitor.txBytesEthernet - rateFour
                    rateThree = speedMonitor.rxBytesEthernet
                    rateFour = speedMonitor.txBytesEthernet
                    arrayOf(byte2Weight(rxBytes), byte2Weight(txBytes), byte2Weight(rxBytesEth), byte2Weight(txBytesEth))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Array<String>>() {
                    override fun onCompleted() {

                    }

                    // An error ends the stream, so the display stops updating until
                    // startMonitoring is called again.
                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(speeds: Array<String>) {
                        updateDisplay(speeds[0], speeds[1], speeds[2], speeds[3])
                    }
                })
    }

    fun stopMonitoring() {
        subscription?.unsubscribe()
    }

    /**
     * 刷新界面
     */
    fun updateDisplay(rx: String, tx: String, rxEth: String, txEth: String) {
        if (connectIv == null) {
            return
        }
        val isWifiConnected = isWifiConnected
        // On Wi-Fi the first text shows the sent rate and the second the received rate; on
        // Ethernet the order is received, then sent.
        if (isWifiConnected) {
            wifiInfo = wifiManager.connectionInfo
            rssi = wifiInfo!!.rssi
            primaryText!!.visibility = View.VISIBLE
            secondaryText!!.visibility = View.VISIBLE
            primaryText!!.text = tx
            secondaryText!!.text = rx
            // Signal bands in dBm: 0 to -50 gives the strongest icon, with weaker icons down to
            // -70, -80 and -100, and -200 or lower the empty icon; any other value keeps the
            // previous iconRes, e.g. -150 leaves the last tick's icon.
            if (rssi <= 0 && rssi >= -50) {
                iconRes = R.drawable.wifi_connect4v2
            } else if (rssi < -50 && rssi >= -70) {
                iconRes = R.drawable.wifi_connect3v2
            } else if (rssi < -70 && rssi >= -80) {
                iconRes = R.drawable.wifi_connect2v2
            } else if (rssi < -80 && rssi >= -100) {
                iconRes = R.drawable.wifi_connect1v2
            } else if (rssi <= -200) {
                iconRes = R.drawable.wifi_connect0v2
            }
        } else {
            val isEthernetConnected = isEthernetConnected
            if (isEthernetConnected!!) {
                iconRes = R.drawable.net_ok_v2
                primaryText!!.visibility = View.VISIBLE
                secondaryText!!.visibility = View.VISIBLE
                primaryText!!.text = rxEth
                secondaryText!!.text = txEth
            } else {
                primaryText!!.visibility = View.GONE
                secondaryText!!.visibility = View.GONE
                iconRes = R.drawable.wifi_connect0v2
            }
        }
        connectIv!!.setImageResource(iconRes)
    }

    /**
     * Looks up the views in the popup's content view and gives the settings row an empty click
     * listener; the icon starts from iconRes, which is 0 before any update.
     */
    fun bindView(popupWindow: PopupWindow) {
        connectIv = popupWindow.contentView.findViewById(R.id.connect_iv) as ImageView
        primaryText = popupWindow.contentView.findViewById(R.id.r_tv) as TextView
        secondaryText = popupWindow.contentView.findViewById(R.id.s_tv) as TextView

        val llGotoSet = popupWindow.contentView.findViewById(R.id.go_to_set_ll) as RelativeLayout
        llGotoSet.setOnClickListener { }

        // wifi接入
        connectIv!!.setImageResource(iconRes)
        this.popupWindow = popupWindow
    }

}
