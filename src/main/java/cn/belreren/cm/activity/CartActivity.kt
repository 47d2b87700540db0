/*
 * Runs the cart screen around one set of selected lines. Every change to the lines, their
 * selection or the coupon ends in callUpdateSummary, which recomputes the count and totals from
 * selectedCarts and drops a coupon whose recorded lines no longer match. Each request goes through
 * ShopApi, is observed on the main thread, and reaches an observer that is handed the activity and
 * calls back through the public call* methods or the static companion bridges. Checkout reads the
 * same selection, plus the picked address, any coupon ids and the phone entered for the coupon
 * lookup.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CartAdapter
import app.api.ShopApi
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.AddCartParams
import cn.belreren.cm.bean.product.Cart
import cn.belreren.cm.bean.product.CartSelectDiscountData
import cn.belreren.cm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_cart.*
import kotlin.jvm.internal.Ref

/** Selection flag of a cart line, under the name the cart's listeners use. */
var Cart.select: Boolean
    get() = isSelect
    set(value) {
        isSelect = value
    }

/**
 * 购物车: the lines of cart/list with quantity +/-, delete and selection, a coupon for the selected
 * lines (selectDiscount and CartOfferDialog, after the buyer's phone number), the delivery address
 * picked in AddressListActivity (request code 100), and checkout (pay/addOrder), which opens
 * PayActivity through PayObserver.
 */
class CartActivity : BaseActivity(), View.OnClickListener, CartOfferDialog.OnOfferConfirmListener {

    /**
     * Static entry points onto the adapter, the summary refresh and the address-picking flag, for
     * callers that are given the activity as an argument.
     */
    companion object {
        @JvmStatic
        fun getCartAdapter(activity: CartActivity): CartAdapter? = activity.cartAdapter

        @JvmStatic
        fun callUpdateSummary(activity: CartActivity) = activity.callUpdateSummary()

        @JvmStatic
        fun isAddressSelected(activity: CartActivity) = activity.isAddressSelected
    }

    /** Replaced by CartListObserver on each successful load. */
    var cartAdapter: CartAdapter? = null
    val layoutManager by lazy { LinearLayoutManager(this) }

    /** The address picked for this order; null until one is picked. */
    var address: Address? = null
        private set

    /** True while AddressListActivity is open to pick the address. */
    var isAddressSelected = false
        private set

    /**
     * Both dialogs are built in onCreate, before any click or observer can use them;
     * callShowCartOffer replaces cartOfferDialog with a fresh instance each time it runs.
     */
    lateinit var cartOfferDialog: CartOfferDialog
        private set
    lateinit var cartPhoneDialog: CustomDialog
        private set

    /** The coupons selectDiscount offered for the selected lines. */
    var discountList: List<CartSelectDiscountData> = ArrayList()

    /** Sum of the selected lines less the coupon, in yuan. */
    var discountedTotal = 0.0
        private set
    /**
     * The pre-coupon sum of the selected lines as a Float; pay passes it to PayObserver, while the
     * screen shows discountedTotal.
     */
    private var total = 0f

    private lateinit var shopApi: ShopApi
    /**
     * Set only after loadCoupons accepts a number. It prefills the phone dialog, and it is sent
     * with the order only when it is not empty.
     */
    private var phone = ""
    private var couponId: String? = null
    private var couponNo: String? = null
    private var discount = 0.0
    // The selected lines (id:quantity) the coupon was chosen for; any change drops the coupon.
    private var couponLines = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_cart, LayoutMode.DEFAULT)
        tv_name.text = "购物车"
        tv_title_tip.text = "Shopping Cart"
        shopApi = ServiceFactory().createService(ShopApi::class.java)
        // Starting with an empty offer list means the lateinit property is set before
        // selectDiscount has answered.
        cartOfferDialog = CartOfferDialog(this, ArrayList())
        cartPhoneDialog = CustomDialog(this, R.layout.dialog_phone)
        cb_select_all.setOnCheckedChangeListener(SelectAllListener(this))
        tv_del.setOnClickListener(this)
        tv_address.setOnClickListener(this)
        tv_coupons.setOnClickListener(this)
        tv_pay.setOnClickListener(this)
        // This runs before the cart loads, so with no adapter yet the screen shows 0 items and
        // ¥0.00.
        callUpdateSummary()
        loadCart()
    }

    private fun loadCart() {
        // The loading dialog is both the doOnSubscribe action and an argument of the observer, and
        // the result is switched to the main thread before the observer touches any views.
        shopApi.getCartList().doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartListObserver(this, this, loadingDialog))
    }

    /** Lines that are selected and still on sale. */
    private fun selectedCarts(): List<Cart> =
        cartAdapter?.carts?.filter { it.isSelect && it.egoodsStatus == 1 } ?: ArrayList()

    fun callRefreshAdapter() {
        cartAdapter?.notifyDataSetChanged()
        callUpdateSummary()
    }

    /**
     * Call this after cartAdapter has been assigned: on a null adapter both lines do nothing. Each
     * call installs new listener objects bound to this activity.
     */
    fun callBindAdapterListener() {
        cartAdapter?.setListener(CartItemActionListener(this))
        cartAdapter?.setOnItemClickListener(CartItemClickListener(this))
    }

    /** Shows the count and the total of the selected lines, less the coupon while it still fits them. */
    fun callUpdateSummary() {
        val selected = selectedCarts()
        // Takes a snapshot of the selection in adapter order. For example, lines a×2 and b×1 give
        // "a:2,b:1". Raising b to 2 gives "a:2,b:2", which no longer equals couponLines, so the
        // coupon is dropped before the sums are taken.
        val lines = selected.joinToString(",") { it.cartId + ":" + it.productQty }
        if (couponId != null && lines != couponLines) {
            clearCoupon()
        }
        var sum = 0.0
        var count = 0
        for (cart in selected) {
            // Each line's price is converted to Double. With 19.90 × 2 and 10.00 × 1, the sum is
            // 49.80 and the count is 3, because the count adds quantities, not lines.
            sum += cart.price.toDouble() * cart.productQty
            count += cart.productQty
        }
        total = sum.toFloat()
        // Rounds to cents and never goes below zero. A sum of 49.80 with a discount of 10 gives
        // 39.80; a discount of 60 gives -10.20, which is clamped to 0.0.
        discountedTotal = Math.max(0.0, Math.round((sum - discount) * 100) / 100.0)
        tv_cart_sum_num.text = "已选 $count 件"
        tv_sum_price.text = "合计：¥" + String.format("%.2f", discountedTotal)
        tv_coupons.text = if (couponId == null) "选择优惠券" else "已优惠 ¥" + String.format("%.2f", discount)
    }

    private fun clearCoupon() {
        couponId = null
        couponNo = null
        discount = 0.0
        couponLines = ""
    }

    fun callChangeQuantity(cart: Cart, add: Boolean) {
        // The request carries a quantity one step above or below the line's current value. The
        // cart object itself is not changed here; both cart and item go to CartUpdateObserver.
        val item = AddCartParams.CartItem(cart.productId, if (add) cart.productQty + 1 else cart.productQty - 1, cart.type)
        item.id = cart.cartId
        shopApi.updateCartQty(item).doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartUpdateObserver(this, cart, item, this, loadingDialog))
    }

    fun callDeleteCarts(ids: List<String>) {
        shopApi.deleteCartIds(mapOf("ids" to ids)).doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartRemoveObserver(this, ids, this, loadingDialog))
    }

    /** Opens the coupon list that selectDiscount returned. */
    fun callShowCartOffer() {
        // A new dialog is built over a mutable copy of discountList on every call, so its confirm
        // listener has to be set again before it is shown.
        cartOfferDialog = CartOfferDialog(this, discountList.toMutableList())
        cartOfferDialog.setOnOfferConfirmListener(this)
        cartOfferDialog.showResized()
    }

    /** No coupon fits the selected lines. */
    fun callShowCouponMessage() {
        cartPhoneDialog.dismiss()
        clearCoupon()
        callUpdateSummary()
        tv_coupons.text = "暂无可用优惠券"
    }

    /**
     * A null couponId means the buyer chose no coupon. Otherwise the current selection is recorded
     * as couponLines, so any later change to the selected lines or their quantities clears the
     * coupon in callUpdateSummary.
     */
    override fun onOfferConfirmed(position: Int, couponId: String?, discount: Double, couponNo: String?) {
        if (couponId == null) {
            clearCoupon()
        } else {
            this.couponId = couponId
            this.couponNo = couponNo
            this.discount = discount
            couponLines = selectedCarts().joinToString(",") { it.cartId + ":" + it.productQty }
        }
        callUpdateSummary()
    }

    private fun showPhoneDialog() {
        cartPhoneDialog.show()
        // Lets the EditText of the dialog take focus and raise the keyboard.
        cartPhoneDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The dialog is sized after show(), at half the screen width. The field is prefilled with
        // the last accepted phone, and the dialog's confirm and close buttons are routed to this
        // activity's onClick.
        cartPhoneDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.5).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        cartPhoneDialog.findViewById<EditText>(R.id.et_phone_number)?.setText(phone)
        cartPhoneDialog.setChildClickListener(R.id.tv_sure, this)
        cartPhoneDialog.setChildClickListener(R.id.iv_close, this)
    }

    private fun loadCoupons() {
        val input = cartPhoneDialog.findViewById<EditText>(R.id.et_phone_number)?.text.toString().trim()
        // Accepts exactly eleven digits beginning with 1. Surrounding spaces are trimmed first,
        // but inner spaces or a country prefix fail the check.
        if (!input.matches(Regex("^1[0-9]{10}$"))) {
            showToast("请输入正确的手机号码")
            return
        }
        phone = input
        val params = HashMap<String, Any>()
        params["cartIds"] = selectedCarts().map { it.cartId }
        params["phone"] = phone
        // Unlike the other requests, this one is given no loading dialog; CartDiscountObserver
        // receives only the activity.
        shopApi.selectDiscount(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartDiscountObserver(this, this))
    }

    private fun pay() {
        val selected = selectedCarts()
        if (selected.isEmpty()) {
            showToast("请选择要结算的商品")
            return
        }
        if (address == null) {
            showToast("请选择收货地址")
            return
        }
        val totalPrice = Ref.FloatRef()
        totalPrice.element = total
        val params = HashMap<String, Any>()
        params["cartIds"] = selected.map { it.cartId }
        params["deladdrId"] = address!!.deladdrId
        // The coupon fields are added only while a coupon is held, under the keys discountId and
        // receiveId.
        couponId?.let { params["discountId"] = it }
        couponNo?.let { params["receiveId"] = it }
        if (phone.isNotEmpty()) {
            params["phone"] = phone
        }
        shopApi.addOrder(params).doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PayObserver(this, totalPrice, this, loadingDialog))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_del -> {
                val ids = selectedCarts().map { it.cartId }
                if (ids.isEmpty()) {
                    showToast("请选择要删除的商品")
                } else {
                    callDeleteCarts(ids)
                }
            }
            R.id.tv_address -> {
                // Set before the picker opens and cleared in onActivityResult whatever the
                // outcome, so it is true only while the picker is in front.
                isAddressSelected = true
                val intent = Intent(this, AddressListActivity::class.java)
                intent.putExtra("requestCode", 100)
                startActivityForResult(intent, 100)
            }
            R.id.tv_coupons -> {
                // The coupon lookup needs at least one selected line on sale, because its request
                // sends the selected cart ids.
                if (selectedCarts().isEmpty()) {
                    showToast("请选择要使用优惠券的商品")
                } else {
                    showPhoneDialog()
                }
            }
            // tv_sure and iv_close belong to the phone dialog; they reach this method through
            // setChildClickListener in showPhoneDialog.
            R.id.tv_sure -> loadCoupons()
            R.id.iv_close -> cartPhoneDialog.dismiss()
            R.id.tv_pay -> pay()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isAddressSelected = false
        // AddressListActivity answers with the request code as its result code.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // A reply that lacks the extra sets address back to null, while the label keeps its
            // previous text.
            address = data.getSerializableExtra("address") as Address?
            address?.let {
                tv_address.text = "收货信息：" + it.receiver + ' ' + it.mobilePhone + '\n' + it.areaName + ' ' + it.address
            }
        }
    }
}
