/*
 * Loads the store's discount list once in onCreate into a three-column grid. It then drives two
 * reused dialogs. A details tap fills the detail dialog and remembers that coupon's discountId.
 * The dialog's receive button swaps it for the phone dialog, whose confirm button sends the
 * remembered discountId and the typed phone to getDiscount. Every dialog button is routed through
 * this activity's onClick, and both network replies are handled by separate observers on the main
 * thread.
 */
package cn.belreren.lm.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ShopApi
import app.http.ServiceFactory
import app.resources.DrawableIds
import app.shop.adapter.CouponAdapter
import app.ui.holder.DeviceUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.lm.bean.coupondata.DiscountData
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Coupons of the store in a 3-column grid; a coupon's details, and taking one with a phone number.
 */
class CouponActivity : IdleTimeoutActivity(), View.OnClickListener, CouponAdapter.CouponListener {

    /**
     * Created in onCreate before any list callback can fire; the later !! uses rely on that order.
     */
    var adapter: CouponAdapter? = null
    lateinit var couponPhoneDialog: CustomDialog
    var phoneEdit: EditText? = null
    /**
     * Written by onDetailsClick and read only by the tv_sure branch. It stays null until a
     * coupon's details have been opened.
     */
    var discountId: String? = null

    private lateinit var productService: ShopApi
    private lateinit var detailDialog: CustomDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_coupon_lm, BaseActivity.LayoutMode.DEFAULT)
        findViewById<TextView>(R.id.tv_name).text = "优惠券"
        findViewById<TextView>(R.id.tv_title_tip).text = "Coupons"
        productService = ServiceFactory().createService(ShopApi::class.java)
        // Both dialogs are built once and shown many times; their child views and listeners are
        // looked up again on every show.
        couponPhoneDialog = CustomDialog(mContext, R.layout.dialog_phone_lm)
        detailDialog = CustomDialog(mContext, R.layout.dialog_code_lm)
        val emptyView = BlankView(mContext)
        emptyView.showTip("暂无可领取的优惠券", DrawableIds.ic_empty_cart)
        adapter = CouponAdapter(mContext, ArrayList<DiscountData>())
        adapter!!.setEmptyView(emptyView)
        adapter!!.setListener(this)
        adapter!!.setOnItemClickListener(CouponItemClickListener(this))
        val manager = GridLayoutManager(mContext, 3)
        manager.spanSizeLookup = CouponSpanSizeLookup(this)
        val list = findViewById<RecyclerView>(R.id.rv_coupon)
        list.layoutManager = manager
        list.adapter = adapter
        // Observing on the main thread lets the observer's callbacks touch the adapter and views.
        productService.getDiscountList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DiscountListObserver(this, mContext))
    }

    fun openPhoneDialog() {
        couponPhoneDialog.show()
        // Clearing both flags lets the dialog window take focus, so et_phone_number can raise the
        // soft keyboard.
        couponPhoneDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Width is 40% of the screen, e.g. 480 px on a 1200 px-wide screen; the height wraps the
        // content. Sizing follows show() so the window already exists.
        couponPhoneDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.4).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Looked up on every open, so the confirm branch reads the field of the dialog now
        // showing.
        phoneEdit = couponPhoneDialog.findViewById(R.id.et_phone_number)
        couponPhoneDialog.setChildClickListener(R.id.tv_sure, this)
        couponPhoneDialog.setChildClickListener(R.id.iv_close, this)
    }

    override fun onDetailsClick(position: Int) {
        // The callback's position indexes getItems() directly, so it must be a valid adapter
        // position.
        val data = adapter!!.getItems()[position]
        detailDialog.show()
        detailDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        detailDialog.findViewById<TextView>(R.id.coupont_dialog_fold_tv)?.text = data.content
        detailDialog.findViewById<TextView>(R.id.coupont_dialog_data_et)?.text = data.remark
        // !! throws if dialog_code_lm lacks either time view; both are needed by the branch below.
        val beginTime = detailDialog.findViewById<TextView>(R.id.coupont_dialog_beginTime_tv)!!
        val endTime = detailDialog.findViewById<TextView>(R.id.coupont_dialog_endTime_tv)!!
        // 0: a fixed period, 1: a number of days from taking it
        if (data.timeType == 1) {
            beginTime.visibility = View.VISIBLE
            beginTime.text = "自领取时间开始" + data.limitedTime + "天内有效"
            endTime.visibility = View.GONE
        } else {
            // Any timeType other than 1, including 0, shows the fixed range as "begin —— end".
            beginTime.visibility = View.GONE
            endTime.visibility = View.VISIBLE
            endTime.text = data.beginTime + " —— " + data.endTime
        }
        detailDialog.findViewById<View>(R.id.coupont_dialog_return2_tv)?.visibility = View.GONE
        detailDialog.setChildClickListener(R.id.coupont_dialog_receive_tv, this)
        detailDialog.setChildClickListener(R.id.coupont_dialog_return_tv, this)
        // Stored last; it is sent only if the user goes on through receive and then confirms with
        // a phone number.
        discountId = data.discountId
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.coupont_dialog_return_tv -> detailDialog.dismiss()
            R.id.coupont_dialog_receive_tv -> {
                detailDialog.dismiss()
                openPhoneDialog()
            }
            R.id.iv_close -> couponPhoneDialog.dismiss()
            R.id.tv_sure -> {
                // Trimming makes an all-space entry count as empty, so it stops here with a toast
                // and no request.
                val phone = phoneEdit?.text.toString().trim()
                if (phone.isEmpty()) {
                    showToast("请输入手机号码")
                    return
                }
                val params = HashMap<String, Any>()
                // An empty id is sent if no coupon's details were opened first.
                params["discountId"] = discountId ?: ""
                params["phone"] = phone
                // The phone dialog stays open here; what happens after the reply is left to
                // CouponApplyObserver.
                productService.getDiscount(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CouponApplyObserver(this, mContext))
            }
        }
    }
}
