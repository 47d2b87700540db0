/*
 * Shows a dialog for choosing product specs and a quantity before adding to the cart. In onCreate,
 * which Android runs on the first show, values in spuList that match the constructor's spec list
 * are marked selected before SpuAdapter is built from spuList. onCreate reads the product name,
 * picture URL, activity flag and icon URL only once, so their setters must be called before the
 * dialog is shown. findMatchingProductId finds the series whose specs fit a chosen set of values
 * and stores that series' name, pictures and activity fields for the getters. The add button
 * passes the stored cartSkuId to the CartListener, and the plus and minus buttons change the
 * quantity text.
 */
package cn.belreren.lm.widget

import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.shop.adapter.SpuAdapter
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.lm.bean.product.ProductSeries
import cn.belreren.lm.bean.product.Spu
import cn.belreren.lm.bean.product.SpuItem
import com.bumptech.glide.Glide

class ProductSkuDialog(mContext: Context, skuSpecJson: List<SpuItem>, spuList: List<Spu>) : CustomDialog(mContext, LayoutIds.dialog_add_cart_lm), View.OnClickListener {
    private lateinit var paramList: RecyclerView
    private var paramAdapter: SpuAdapter? = null
    private lateinit var addCartView: TextView
    private var cartListener: CartListener? = null
    internal lateinit var productPicView: ImageView
    private lateinit var actPriceView: ImageView
    internal lateinit var productNameView: TextView
    private lateinit var reduceView: ImageView
    private lateinit var addView: ImageView
    private lateinit var quantityView: TextView
    private val context: Context = mContext
    /**
     * Spec values the dialog opens with; only their vid fields are read, in
     * selectMatchingSpuItems.
     */
    private var skuSpecJson = skuSpecJson
    /**
     * Same list object the caller passed in; selectMatchingSpuItems sets isSelect on its items,
     * and getSpuList returns this same list.
     */
    private var spuList:List<Spu> = spuList
    internal var productPicUrls: String = ""
    /**
     * Empty until setCartSkuId is called; the add button forwards whatever value it holds at that
     * moment, even an empty one.
     */
    private var cartSkuId: String = ""
    private var productName: String? = ""
    private var productSeries: MutableList<ProductSeries>? = ArrayList()
    private var picUrl: String? = ""
    private var actFlag: String? = ""
    private var actIconUrl: String? = ""
    private var actStatus: String = ""
    private var actIconImg: String = ""
    private var layoutManager:LinearLayoutManager = LinearLayoutManager(context)

    fun getSpuList(): List<Spu> {
        return spuList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the adapter is created, so the adapter receives items that are already
        // selected.
        selectMatchingSpuItems()
        paramList = findViewById<RecyclerView>(CartResIds.rv_params)!!
        paramAdapter = SpuAdapter(context, spuList)
        paramAdapter?.setListener(ParamAdapterListener(this))
        paramList.layoutManager = layoutManager
        paramList.adapter = paramAdapter
        findViewById<ImageView>(CartResIds.iv_close)!!.setOnClickListener(this)
        reduceView = findViewById<ImageView>(CartResIds.iv_reduce)!!
        addView = findViewById<ImageView>(CartResIds.iv_add)!!
        productPicView = findViewById<ImageView>(CartResIds.iv_product_pic)!!
        productNameView = findViewById<TextView>(CartResIds.tv_product_name)!!
        actPriceView = findViewById<ImageView>(CartResIds.lm_dialog_add_act_price_im)!!
        reduceView.setOnClickListener(this)
        addView.setOnClickListener(this)
        // productName and picUrl are read only here, so later calls to their setters or to
        // findMatchingProductId do not refresh these views.
        productNameView.text = productName
        ImageLoader.loadImage(productPicView,picUrl)
        addCartView = findViewById<TextView>(CartResIds.tv_add_cart)!!
        quantityView = findViewById<TextView>(CartResIds.tv_num)!!
        // The prefix decides the icon: "0" hides it, "1" or "2" loads actIconUrl into it, and any
        // other value or null leaves the view as the layout defines it.
        actFlag?.let {
            if (it.startsWith("0")){
                actPriceView.visibility = View.GONE;
            }
            if (it.startsWith("1") || it.startsWith("2")) {
                Glide.with(context).load(actIconUrl).into(actPriceView as ImageView)
            }
        }
        addCartView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == CartResIds.tv_add_cart) {
            // With no listener set, the tap does nothing; the quantity is not passed along, but
            // getQuantity returns it.
            if (cartListener != null) {
                cartListener!!.onAddToCart(cartSkuId)
            }
        } else if (id == CartResIds.iv_close) {
            dismiss()
        } else if (id == CartResIds.iv_reduce) {
            // Relies on the quantity text holding an integer string.
            var num = quantityView.text.toString().toInt()

            // Keeps the quantity at 1 or more: 1 stays 1, while 3 becomes 2.
            if (num < 2) {
                return
            }
            quantityView.text = (--num).toString()
        } else if (id == CartResIds.iv_add) {
            var num = quantityView.text.toString().toInt()
            // There is no upper limit; each tap adds one.
            quantityView.text = (++num).toString()
        }
    }

    interface CartListener {
        fun onAddToCart(skuId: String): Unit
    }

    fun showCentered() {
        // show comes first so the dialog window exists before setWindowSize; on a 1080 by 1920
        // screen the size becomes 864 by 1536 after toInt truncates.
        show()
        val width = 0.8 * DeviceUtils.getScreenWidth()
        val height = 0.8 * DeviceUtils.getScreenHeight()
        setWindowSize(width.toInt(), height.toInt())
    }

    // Returns the id of the first series whose spec values are all contained in the given set.
    internal fun findMatchingProductId(set: Set<String>): String {
        // Adding a series' vids to a copy of the set leaves its size unchanged only if each vid
        // was already present: with set {a, b}, series vids [a, b] keep the size at 2 and match,
        // while [a, c] raise it to 3 and fail.
        val currentVid: MutableSet<String> = LinkedHashSet()
        currentVid.addAll(set)
        // productSeries must be non-null here; a series with an empty skuSpecJson matches any set.
        for (series in productSeries!!) {
            for (item in series.skuSpecJson) {
                currentVid.add(item.vid)
            }
            if (currentVid.size == set.size) {
                // These stored values feed getActStatus, getActIconImg and getProductName;
                // productPicUrls is read directly as an internal field.
                productPicUrls = series.productPicUrls
                productName = series.productName
                actStatus = series.actStatus
                actIconImg = series.actIconImg
                return series.productId
            }
            // Resets the copy to the bare set before the next series is tested.
            currentVid.clear()
            currentVid.addAll(set)
        }
        // When nothing matches, the stored name, picture and activity fields keep their earlier
        // values.
        return ""
    }

    private fun selectMatchingSpuItems() {
        for (skuSpec in skuSpecJson) {
            for (spu in spuList) {
                for (item in spu.data) {
                    if (item.vid == skuSpec.vid) {
                        // Only ever sets isSelect to true, so items selected earlier stay
                        // selected.
                        item.isSelect = true
                    }
                }
            }
        }
    }

    fun setProductSeries(productSeries: MutableList<ProductSeries>?) {
        this.productSeries = productSeries
    }

    fun setPicUrl(picUrl: String?) {
        this.picUrl = picUrl
    }

    fun getQuantity(): Int? {
        // Returns null when the text is not an integer; calling this before onCreate throws,
        // because quantityView is lateinit.
        return quantityView.text.toString().toIntOrNull()
    }

    fun getHostContext(): Context {
        return context
    }

    interface ParamChangeListener {
        fun onParamChanged()
    }

    fun getCartSkuId(): String {
        return cartSkuId
    }

    fun setCartSkuId(cartSkuId: String) {
        this.cartSkuId = cartSkuId
    }

    fun getProductName(): String? {
        return productName
    }

    fun setProductName(productName: String?) {
        this.productName = productName
    }

    fun setActFlag(actFlag: String?) {
        this.actFlag = actFlag
    }


    fun setActIconUrl(actIconUrl: String?) {
        this.actIconUrl = actIconUrl
    }

    fun getActStatus(): String {
        return actStatus
    }

    fun getActIconImg(): String {
        return actIconImg
    }

    /**
     * Replaces any earlier listener; passing null makes the add button do nothing.
     */
    fun setCartListener(cartListener: CartListener?): Unit {
        this.cartListener = cartListener
    }
}
