/*
 * Shows the cart's discount entries in a list backed by CouponAdapter, lets the user pick one and
 * confirm it, and opens a secondary detail dialog for a tapped entry. The chosen index, coupon id,
 * coupon number and discount are held in fields that are written from outside through the setters
 * and the companion helpers. On confirm, the dialog refuses while no index is chosen and otherwise
 * hands the stored values to the optional confirm listener. The views and the detail dialog only
 * exist after onCreate has run, which happens when the dialog is first shown.
 */
package cn.belreren.cm.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CouponAdapter
import app.base2.ViewIds
import app.ui.holder.DeviceUtils
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.CartSelectDiscountData

class CartOfferDialog(
        private val mContext: Context,
        private var cartOfferList: MutableList<CartSelectDiscountData>)
    : CustomDialog(mContext, R.layout.activity_cart_offer_dialog_layou), CouponAdapter.OnCouponClickListener,
        View.OnClickListener {

    companion object {
        @JvmStatic fun getSelectedIndex(dialog: CartOfferDialog) = dialog.selectedIndex
        @JvmStatic fun setSelectedIndex(dialog: CartOfferDialog, index: Int) { dialog.selectedIndex = index }
        @JvmStatic fun getOfferRecyclerView(dialog: CartOfferDialog) = dialog.offerRecyclerView
        @JvmStatic fun getOfferAdapter(dialog: CartOfferDialog) = dialog.offerAdapter
        @JvmStatic fun getToast(dialog: CartOfferDialog) = dialog.mToast
        @JvmStatic fun setToast(dialog: CartOfferDialog, toast: Toast) { dialog.mToast = toast }
        @JvmStatic fun setCouponId(dialog: CartOfferDialog, couponId: String?) = dialog.setCouponId(couponId)
        @JvmStatic fun setCouponNo(dialog: CartOfferDialog, couponNo: String?) = dialog.setCouponNo(couponNo)
        @JvmStatic fun setDiscount(dialog: CartOfferDialog, discount: Double) = dialog.setDiscount(discount)
    }

    private var layoutManager = LinearLayoutManager(mContext)
    private var offerAdapter: CouponAdapter? = null
    private lateinit var cartOfferDialog: CustomDialog
    private lateinit var offerRecyclerView: RecyclerView
    private lateinit var mToast: Toast
    private var couponId: String? = null
    private var discount: Double = 0.0
    private var couponNo: String? = null
    private var onOfferConfirmListener: OnOfferConfirmListener? = null

    /**
     * A value of -1 means nothing is chosen, and onClick blocks confirmation in that case.
     */
    private var selectedIndex = -1

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cart_dialog_confirm_tv -> {
                when (selectedIndex) {
                    -1 -> {
                        // The toast is kept in mToast so the companion helpers can reach or
                        // replace it.
                        mToast = Toast.makeText(mContext, "请从以下优惠券中选择一张", Toast.LENGTH_SHORT)
                        mToast.show()
                    }
                    else -> {
                        // The values passed are whatever the setters stored last, not values read
                        // from the list at selectedIndex. The dialog is dismissed even when no
                        // listener is set.
                        onOfferConfirmListener?.onOfferConfirmed(selectedIndex, couponId, discount, couponNo)
                        dismiss()
                    }
                }

            }
            // This button lives in the detail dialog, and bindOfferDetails registers this class as
            // its click listener, so one onClick serves both dialogs.
            R.id.coupont_dialog_return2_tv -> {
                cartOfferDialog.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lateinit views are only assigned here, so touching them before the dialog is shown
        // throws.
        offerRecyclerView = findViewById<View>(R.id.cart_offer_dialog_rv)!! as RecyclerView
        val confirmTv = findViewById<View>(ViewIds.cart_dialog_confirm_tv) as TextView

        confirmTv.setOnClickListener(this)

        // The adapter gets the same list instance that getOffers returns, so changes to that list
        // reach the adapter.
        offerAdapter = CouponAdapter(mContext, cartOfferList)
        offerRecyclerView.layoutManager = layoutManager
        offerRecyclerView.adapter = offerAdapter
        // The detail dialog is created once here and reused for every details tap.
        cartOfferDialog = CustomDialog(mContext, R.layout.dialog_code)
        // setListener routes detail taps to onDetailsClick, while the item click listener receives
        // this dialog to act on its selection state.
        offerAdapter?.setListener(this)
        offerAdapter?.setOnItemClickListener(CouponSelectClickListener(this))
    }

    fun setCouponId(couponId: String?) {
        this.couponId = couponId
    }

    fun setCouponNo(couponNo: String?) {
        this.couponNo = couponNo
    }

    fun getHostContext(): Context {
        return mContext
    }

    /**
     * show() comes first so onCreate has run and the window exists before it is resized. For
     * example, a 1920×1080 screen gives a 768×864 dialog.
     */
    fun showResized() {
        show()
        val w = DeviceUtils.getScreenWidth().toDouble()
        val h = DeviceUtils.getScreenHeight().toDouble()
        setWindowSize((w * 0.4).toInt(), (h * 0.8).toInt())
    }

    fun setDiscount(discount: Double) {
        this.discount = discount
    }

    // Shows the details of the tapped coupon in a secondary dialog
    private fun bindOfferDetails(index: Int) {
        cartOfferDialog.show()
        // Clearing these flags lets the detail window take focus and input-method input.
        cartOfferDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val w = DeviceUtils.getScreenWidth().toDouble()
        // Both sizes derive from the screen width, so a 1920-wide screen gives 960×576.
        cartOfferDialog.setWindowSize((w * 0.5).toInt(), (w * 0.3).toInt())
        cartOfferDialog.setChildClickListener(R.id.coupont_dialog_return2_tv, this)
        // index must be a valid position in cartOfferList, or the lookup throws.
        val content = cartOfferList[index]?.content
        val beginTime = cartOfferList[index]?.beginTime
        val endTime = cartOfferList[index]?.endTime
        val remark = cartOfferList[index]?.remark
        val timeType = cartOfferList[index]?.timeType
        val limitedTime = cartOfferList[index]?.limitedTime
        val tvFold = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_fold_tv) as TextView?
        val tvBegintTime = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_beginTime_tv) as TextView?
        val tvEndTime = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_endTime_tv) as TextView?
        val tvData = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_data_et) as TextView?
        val codeTv = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_receive_tv) as TextView?
        val cancelTv = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_return_tv) as TextView?
        val backTv = cartOfferDialog.findViewById<View>(R.id.coupont_dialog_return2_tv) as TextView?
        codeTv!!.visibility = View.GONE
        cancelTv!!.visibility = View.GONE
        backTv!!.visibility = View.VISIBLE
        tvFold!!.text = content
        tvData!!.text = remark
        // A timeType of 1 shows a relative validity of limitedTime days, and 0 shows a begin–end
        // range. Any other value leaves both time views as the previous detail showing set them,
        // because the dialog is reused.
        when {
            timeType == 1 -> {
                val begin = "自领取时间开始$limitedTime" + "天内有效"
                tvBegintTime!!.visibility = View.VISIBLE
                tvBegintTime.text = begin
                tvEndTime!!.visibility = View.GONE
            }
            timeType == 0 -> {
                tvBegintTime!!.visibility = View.GONE
                tvEndTime!!.visibility = View.VISIBLE
                tvEndTime.text = beginTime + " —— " + endTime
            }
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    fun getOffers(): MutableList<CartSelectDiscountData> {
        return cartOfferList
    }

    /**
     * The item argument is ignored, and the details are read again from cartOfferList by index.
     */
    override fun onDetailsClick(index: Int, item: CartSelectDiscountData) {
        bindOfferDetails(index)
    }

    fun setOnOfferConfirmListener(listener: OnOfferConfirmListener) {
        this.onOfferConfirmListener = listener
    }

    /**
     * Implemented by the host to receive the confirmed choice.
     */
    interface OnOfferConfirmListener {
        fun onOfferConfirmed(position: Int, couponId: String?, discount: Double, couponNo: String?)
    }

}
