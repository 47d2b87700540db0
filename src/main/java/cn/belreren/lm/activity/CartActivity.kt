/*
 * Runs the lm shopping cart screen. onCreate builds the two API services and the dialogs, then
 * loads the cart. Each reply goes to a subscriber or observer object that is given this activity.
 * The selection lives in the adapter's Cart items. The chosen coupon (receiveId, discountAmount,
 * phone) and the delivery address live in this activity. Checkout reads them again and sends the
 * selected cart ids, the address id and, when a coupon was chosen, the coupon and the phone.
 */
package cn.belreren.lm.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.ShopApi
import app.api2.StoreApi
import app.http.ServiceFactory
import app.shop.adapter.CartAdapter
import app.ui.holder.DeviceUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.lm.bean.product.AddCartParams
import cn.belreren.lm.bean.product.Cart
import cn.belreren.lm.bean.product.CartSelectDiscountData
import cn.belreren.lm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

/**
 * The lm cart: lines with quantity, delete and selection, a coupon for the selected self-mall
 * lines (asked for with a phone number), the delivery address, and checkout to PayActivity.
 */
class CartActivity : BaseActivity(), View.OnClickListener, CartOfferDialog.OnOfferConfirmListener {

    /**
     * While this is null, selectedCarts is empty and refreshCart returns without drawing.
     */
    var cartAdapter: CartAdapter? = null
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(mContext) }
    /**
     * Null until onResume loads a default or a picked address arrives in onActivityResult;
     * checkout refuses to run while it is null.
     */
    var address: Address? = null
    var cartOfferList: List<CartSelectDiscountData> = ArrayList()
    lateinit var cartOfferDialog: CartOfferDialog
    lateinit var cartPhoneDialog: CustomDialog

    private lateinit var productService: ShopApi
    private lateinit var userService: StoreApi
    /** The chosen coupon: its receive id and the amount it takes off. */
    private var receiveId: String? = null
    /**
     * Stays fixed while the selection changes, until another coupon is confirmed; getPayAmount
     * subtracts it.
     */
    private var discountAmount = 0.0
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_cart_lm, BaseActivity.LayoutMode.DEFAULT)
        findViewById<TextView>(R.id.tv_name).text = "购物车"
        findViewById<TextView>(R.id.tv_title_tip).text = "Shopping Cart"
        productService = ServiceFactory().createService(ShopApi::class.java)
        userService = ServiceFactory().createService(StoreApi::class.java)
        cartOfferDialog = CartOfferDialog(mContext, cartOfferList)
        cartPhoneDialog = CustomDialog(mContext, R.layout.dialog_phone_lm)
        findViewById<CheckBox>(R.id.cb_select_all).setOnCheckedChangeListener(CartSelectAllListener(this))
        findViewById<View>(R.id.tv_coupons).setOnClickListener(this)
        findViewById<View>(R.id.tv_address).setOnClickListener(this)
        findViewById<View>(R.id.tv_pay).setOnClickListener(this)
        loadCart()
    }

    override fun onResume() {
        super.onResume()
        if (address == null) {
            // the default address, or else the first one, until the user picks another
            userService.addressList.observeOn(AndroidSchedulers.mainThread()).subscribe({ resp ->
                val list = resp.data
                // address is checked again because a picked address may arrive before this reply
                // and must not be replaced. A failed request is ignored, so the next onResume
                // tries again.
                if (address == null && resp.code == 200 && list != null && list.isNotEmpty()) {
                    // With isDefault values 0, 1, 1 the second entry is taken; when none equals 1,
                    // the first entry is taken.
                    address = list.firstOrNull { it.isDefault == 1 } ?: list[0]
                    showAddress()
                }
            }, { })
        }
    }

    private fun loadCart() {
        productService.getCartList().doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartListSubscriber(this, mContext, loadingDialog))
    }

    /** After a new list: the select-all box follows the lines and the summary is redrawn. */
    fun refreshCart() {
        val carts = cartAdapter?.list ?: return
        val selectAll = findViewById<CheckBox>(R.id.cb_select_all)
        // The box's change listener fires on this programmatic change too, and the tag is 1 only
        // during it.
        selectAll.tag = 1
        // all() is true on an empty list, so the isNotEmpty check keeps the box unchecked for an
        // empty cart.
        selectAll.isChecked = carts.isNotEmpty() && carts.all { it.isSelect }
        selectAll.tag = 0
        updateSummary()
    }

    fun setAdapterCallback() {
        cartAdapter?.listener = CartItemActionListener(this)
        cartAdapter?.setOnItemClickListener(CartItemClickListener(this))
    }

    /**
     * A selected line whose egoodsStatus is 0 is left out of the count, the price, the coupon
     * request and the checkout.
     */
    private fun selectedCarts(): List<Cart> = cartAdapter?.list?.filter { it.isSelect && it.egoodsStatus != 0 } ?: ArrayList()

    /** Count and price of the selected lines, less the chosen coupon. */
    fun updateSummary() {
        val selected = selectedCarts()
        // Counts pieces, not lines: two lines with quantities 2 and 3 show 已选5件.
        findViewById<TextView>(R.id.tv_cart_sum_num).text = "已选" + selected.sumOf { it.productQty } + "件"
        findViewById<TextView>(R.id.tv_sum_price).text = "合计：¥" + String.format("%.2f", getPayAmount())
        findViewById<TextView>(R.id.tv_coupons).text = if (receiveId == null) "选择优惠券" else "优惠：-¥" + String.format("%.2f", discountAmount)
    }

    /**
     * Selected lines at 19.9 × 2 and 5.0 × 1 give 44.8.
     */
    private fun totalPrice(): Double = selectedCarts().sumOf { it.price.toDouble() * it.productQty }

    /**
     * Clamped at zero: a 50.0 coupon on 44.8 gives 0.00 rather than a negative amount.
     */
    fun getPayAmount(): Double = Math.max(0.0, totalPrice() - discountAmount)

    fun changeQuantity(cart: Cart, add: Boolean) {
        // The requested quantity is one more or one less than the current one, so 3 becomes 4 or
        // 2; id carries the cart line id.
        val item = AddCartParams.CartItem(cart.productId, if (add) cart.productQty + 1 else cart.productQty - 1, cart.type)
        item.id = cart.cartId
        productService.updateCartQty(item).doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartQtyUpdateObserver(this, cart, item, mContext, loadingDialog))
    }

    fun deleteCartItems(ids: List<String>) {
        val params = HashMap<String, List<String>>()
        params["ids"] = ids
        productService.deleteCartItems(params).doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartRemoveObserver(this, ids, mContext, loadingDialog))
    }

    fun showCartOffer() {
        // Rebuilt on each showing, so the dialog uses the list the field holds now.
        cartOfferDialog = CartOfferDialog(mContext, cartOfferList)
        cartOfferDialog.setOnOfferConfirmListener(this)
        cartOfferDialog.showDialog()
    }

    fun showCouponMessage() {
        showToast("暂无可用优惠券")
    }

    override fun onConfirm(index: Int, couponName: String?, amount: Double, couponTime: String?) {
        receiveId = cartOfferList[index].receiveId
        discountAmount = amount
        updateSummary()
    }

    private fun showAddress() {
        val addr = address ?: return
        findViewById<TextView>(R.id.tv_consignee).text = addr.receiver + " " + addr.mobilePhone
        findViewById<TextView>(R.id.tv_address).text = addr.areaName + " " + addr.address
    }

    private fun openPhoneDialog() {
        cartPhoneDialog.show()
        // Clearing these window flags lets the phone field take focus and raise the soft keyboard.
        cartPhoneDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Sets the dialog width to 40% of the screen width, for example 768 px on a screen 1920 px
        // wide.
        cartPhoneDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.4).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        cartPhoneDialog.setChildClickListener(R.id.tv_sure, this)
        cartPhoneDialog.setChildClickListener(R.id.iv_close, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_coupons -> {
                if (selectedCarts().isEmpty()) {
                    showToast("请先选择商品")
                } else {
                    openPhoneDialog()
                }
            }
            R.id.iv_close -> cartPhoneDialog.dismiss()
            R.id.tv_sure -> {
                // The phone is kept so that checkout can send it with the coupon. This request
                // shows no loading dialog, and its reply goes to CouponSubscriber.
                phone = cartPhoneDialog.findViewById<EditText>(R.id.et_phone_number)?.text.toString()
                val params = HashMap<String, Any>()
                params["cartIds"] = selectedCarts().map { it.cartId }
                params["phone"] = phone
                productService.selectDiscount(params).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CouponSubscriber(this, mContext))
            }
            R.id.tv_address -> {
                val intent = Intent(mContext, AddressListActivity::class.java)
                // AddressItemClickListener returns a tapped address only when the list activity's
                // request code is 100.
                intent.putExtra("requestCode", 100)
                startActivityForResult(intent, 100)
            }
            R.id.tv_pay -> {
                val selected = selectedCarts()
                // The selection is checked before the address, so an empty selection shows its
                // message first.
                if (selected.isEmpty()) {
                    showToast("请选择要结算的商品")
                } else if (address == null) {
                    showToast("请选择收货地址")
                } else {
                    val params = HashMap<String, Any>()
                    params["cartIds"] = selected.map { it.cartId }
                    params["deladdrId"] = address!!.deladdrId
                    if (receiveId != null) {
                        params["receiveId"] = receiveId!!
                        params["phone"] = phone
                    }
                    // PaySubscriber gets the total before the coupon, boxed in a FloatRef. With
                    // the numbers above it receives 44.8, not 0.
                    val totalPriceRef = Ref.FloatRef()
                    totalPriceRef.element = totalPrice().toFloat()
                    productService.addPayOrder(params).doOnSubscribe(loadingDialog)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PaySubscriber(this, totalPriceRef, mContext, loadingDialog))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. Leaving the picker without a result gives null data and
        // keeps the current address.
        val picked = data?.getSerializableExtra("address")
        if (requestCode == 100 && picked != null) {
            address = picked as Address
            showAddress()
        }
    }
}
