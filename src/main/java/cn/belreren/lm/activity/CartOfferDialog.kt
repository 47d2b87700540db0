/*
 * Shows the cart's usable coupons in a list and reports the chosen one to an
 * OnOfferConfirmListener. onCreate attaches a CartOfferAdapter over offers and builds a second
 * CustomDialog that shows one coupon's details. The adapter calls back onDetailsClick, which fills
 * that second dialog. The selection fields (selectedIndex, couponName, couponTime, selectedAmount)
 * change only through the companion setters, and the confirm click passes them to the listener.
 * offerRecyclerView, adapter and cartOfferDialog are assigned only in onCreate, so anything that
 * reads them needs onCreate to have run first.
 */
package cn.belreren.lm.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.shop.adapter.CartOfferAdapter
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.lm.bean.product.CartSelectDiscountData

/**
 * @Description: 购物车可用优惠券会话框
 */
class CartOfferDialog(val mContext: Context, cartOfferList: List<CartSelectDiscountData>) : CustomDialog(mContext, R.layout.activity_cart_offer_dialog_layou_lm), View.OnClickListener, CartOfferAdapter.CartOfferListener {
    /**
     * Kept as given. Positions from the adapter and the index used by showOfferDetail both refer
     * to this same list.
     */
    private val offers: List<CartSelectDiscountData> = cartOfferList

    /**
     * Assigned in onCreate. Reading it earlier, for example through getOfferRecyclerView, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerRecyclerView: RecyclerView

    /**
     * Detail dialog built once in onCreate and reused for every coupon. Its return2 view sends
     * clicks back to this class's onClick.
     */
    private lateinit var cartOfferDialog: CustomDialog

    /**
     * Stays null until onCreate, so callers of getAdapter must handle null.
     */
    var adapter: CartOfferAdapter? = null

    /**
     * Created with the dialog and attached to the list in onCreate.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(mContext)

    /**
     * -1 means no coupon is chosen, and onClick refuses to confirm while it is -1. Within this
     * class, only setSelectedIndex changes it.
     */
    var selectedIndex: Int = -1

    /**
     * Passed unchanged to onConfirm; it stays null when no setter has been called.
     */
    var couponName :String ?= null
    var couponTime :String ?= null
    /**
     * Assigned either on a confirm tap with nothing chosen or through setToast. getToast throws if
     * neither has happened yet.
     */
    lateinit var toast: Toast

    //当前选中优惠券可用金额
    var selectedAmount: Double = 0.0

    fun getOffers(): List<CartSelectDiscountData> {
        return offers
    }

    private var listener: OnOfferConfirmListener? = null

    /**
     * index is selectedIndex and amount is selectedAmount, taken at the moment confirm is tapped.
     */
    interface OnOfferConfirmListener {
        fun onConfirm(index: Int, couponName: String?, amount: Double, couponTime: String?)
    }

    /**
     * Replaces any earlier listener. With none set, a valid confirm still dismisses the dialog but
     * reports nothing.
     */
    fun setOnOfferConfirmListener(mCartCartListener: OnOfferConfirmListener) {
        this.listener = mCartCartListener
    }

    /**
     * Handles clicks from both dialogs: return2 sits in the detail dialog's layout and confirm
     * sits in this one. The v!! throws if a null view is passed.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.coupont_dialog_return2_tv){
            //完成
            cartOfferDialog.dismiss()
        } else if (id== R.id.cart_dialog_confirm_tv){
            // Example: with selectedIndex -1, a toast shows and the dialog stays open. With
            // selectedIndex 2, the listener gets 2 plus the current name, amount and time, and the
            // dialog closes.
            if (selectedIndex == -1) {
                toast = Toast.makeText(mContext, "请从以下优惠券中选择一张", Toast.LENGTH_SHORT)
                toast.show()
            } else {
                listener?.onConfirm(selectedIndex, couponName, selectedAmount, couponTime)
                this.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a layout without these views fail here instead of later.
        offerRecyclerView = findViewById<RecyclerView>(R.id.cart_offer_dialog_rv)!!
        val confirmTv = this.findViewById<TextView>(R.id.cart_dialog_confirm_tv)
        confirmTv!!.setOnClickListener(this)
        adapter = CartOfferAdapter(mContext, offers)
        offerRecyclerView.layoutManager = layoutManager
        offerRecyclerView.adapter = adapter
        cartOfferDialog = CustomDialog(mContext, R.layout.dialog_code_lm)
        // setListener routes detail taps to onDetailsClick. The item click listener is given this
        // dialog so it can reach the selection setters.
        adapter?.setListener(this)
        adapter?.setOnItemClickListener(DiscountSelectClickListener(this))
    }

    /**
     * Shows first, then sizes the window. Example: on a 1920x1080 screen the window is 768 wide
     * (0.4 × 1920) and 864 high (0.8 × 1080).
     */
    fun showDialog() {
        show()
        val width = DeviceUtils.getScreenWidth() * 0.4
        val height = DeviceUtils.getScreenHeight() * 0.8
        setWindowSize(width.toInt(), height.toInt())
    }

    /**
     * selectPosition must be a valid index into offers, otherwise the lookups below throw
     * IndexOutOfBoundsException.
     */
    private fun showOfferDetail(selectPosition: Int) {
        cartOfferDialog.show()
        //清除不可获取焦点的标志，使弹窗可以获取焦点和输入法
        cartOfferDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        //宽度为屏幕的3/5，高度自适应
        cartOfferDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Tapping return2 reaches onClick, which dismisses only the detail dialog and leaves the
        // list dialog open.
        cartOfferDialog.setChildClickListener(R.id.coupont_dialog_return2_tv, this)


        val content = offers[selectPosition]?.content
        val beginTime = offers[selectPosition]?.beginTime
        val endTime = offers[selectPosition]?.endTime
        val remark = offers[selectPosition]?.remark
        val timeType = offers[selectPosition]?.timeType
        val limitedTime = offers[selectPosition]?.limitedTime


        val coupontDialogContentTv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_fold_tv)
        val coupontDialogBeginTimeTv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_beginTime_tv)
        val coupontDialogOverdueTv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_endTime_tv)
        val coupontDialogDataEt = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_data_et)
        val coupontDialogReceiveTv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_receive_tv)
        val coupontDialogReturnTv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_return_tv)
        val coupontDialogReturn2Tv = cartOfferDialog.findViewById<TextView>(R.id.coupont_dialog_return2_tv)

        // Only return2 stays visible, so the detail view has a single close control, handled by
        // onClick.
        coupontDialogReceiveTv!!.visibility = View.GONE
        coupontDialogReturnTv!!.visibility = View.GONE
        coupontDialogReturn2Tv!!.visibility = View.VISIBLE

        coupontDialogContentTv!!.text = content
        coupontDialogDataEt!!.text = remark

        //0-指定时间 1-自领取
        if (timeType == 1) {
            // Example: with limitedTime 7, this reads "自领取时间开始7天内有效" and the end-time view is
            // hidden.
            val beginTimeStr = "自领取时间开始" + limitedTime + "天内有效"
            coupontDialogBeginTimeTv!!.visibility = View.VISIBLE
            coupontDialogBeginTimeTv.text = beginTimeStr
            coupontDialogOverdueTv!!.visibility = View.GONE

        } else if (timeType == 0) {
            // For a timeType other than 0 or 1 neither branch runs, so both time views keep the
            // visibility and text left by the previously shown coupon.
            coupontDialogBeginTimeTv!!.visibility = View.GONE
            coupontDialogOverdueTv!!.visibility = View.VISIBLE
            val timeStr = "$beginTime —— $endTime"
            coupontDialogOverdueTv.text = timeStr
        }
    }

    /**
     * The item is not used; the detail view is looked up again by position.
     */
    override fun onDetailsClick(pos: Int, item: CartSelectDiscountData) {
        showOfferDetail(pos)
    }

    /**
     * Static-style accessors that let other classes read and write this dialog's selection state,
     * toast and views.
     */
    companion object{
        fun getAdapter(cartCouponDialog: CartOfferDialog) = cartCouponDialog.adapter

        fun setCouponName(cartCouponDialog: CartOfferDialog, couponName: String?) {cartCouponDialog.couponName = couponName}

        fun setToast(cartCouponDialog: CartOfferDialog, toast: Toast) {cartCouponDialog.toast = toast}
        fun setSelectedIndex(cartCouponDialog: CartOfferDialog, num: Int) {cartCouponDialog.selectedIndex = num}

        fun getOfferRecyclerView(cartCouponDialog: CartOfferDialog) = cartCouponDialog.offerRecyclerView

        fun setCouponTime(cartCouponDialog: CartOfferDialog, couponTime: String?) {cartCouponDialog.couponTime = couponTime}

        fun getSelectedIndex(cartCouponDialog: CartOfferDialog) = cartCouponDialog.selectedIndex

        fun setSelectedAmount(cartCouponDialog: CartOfferDialog, amount: Double) {cartCouponDialog.selectedAmount = amount}

        fun getToast(cartCouponDialog: CartOfferDialog) = cartCouponDialog.toast
    }
}
