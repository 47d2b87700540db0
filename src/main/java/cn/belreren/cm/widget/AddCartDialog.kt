/*
 * Shows a dialog for picking a product's spec values and a quantity, and passes a product id to a
 * listener when the add-to-cart button is tapped. Callers build it with the current SKU's spec
 * values and the spec groups, fill product details through the setters, then call show or
 * showAtRatio. onCreate reads those values once, so setters called after the first show leave the
 * views unchanged. matchProductId finds the series that fits a set of selected spec ids and
 * records its picture, name and activity fields, which buildPicKey and the getters then return.
 */
package cn.belreren.cm.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.DeviceUtils
import app.adapter.SpuAdapter

import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.ProductSeries
import cn.belreren.cm.bean.product.Spu
import cn.belreren.cm.bean.product.SpuItem

import com.bumptech.glide.Glide

class AddCartDialog(
    mContext: Context,
    private val skuSpecJson: List<SpuItem>,
    private val spuList: List<Spu>
) : CustomDialog(mContext, R.layout.dialog_add_cart), View.OnClickListener {

    private val context: Context = mContext
    /**
     * These view fields are assigned in onCreate, so reading them before the dialog is first shown
     * throws.
     */
    private lateinit var rvParams: RecyclerView
    lateinit var ivReduce: ImageView
    lateinit var ivAdd: ImageView
    private lateinit var tvNum: TextView
    lateinit var ivProductPic: ImageView
    lateinit var tvProductName: TextView
    lateinit var tvAddCart: TextView
    lateinit var ivActPriceIcon: ImageView

    private var adapter: SpuAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Changes only when matchProductId finds a series.
     */
    private var picUrls: String? = ""
    private var productId: String = ""
    private var productName: String? = ""
    private var actType: String? = ""
    private var actImageUrl: String? = ""
    private var actStatus: String? = ""
    private var actIconImg: String? = ""
    /**
     * Passing null to setSeriesList makes matchProductId throw at seriesList!!.
     */
    private var seriesList: List<ProductSeries>? = ArrayList()
    private var mainPicUrl: String? = ""
    /**
     * buildPicKey appends this to picUrls only when it is non-empty.
     */
    private var skuSuffix: String = ""

    interface OnAddToCartListener {
        fun onAddToCart(productId: String)
    }

    interface SpecChangeListener {
        fun onSpecChanged()
    }

    init {
        layoutManager = LinearLayoutManager(context)
    }

    // Marks the spec values of the current SKU as selected in the spec list
    private fun markSelectedSpecs() {
        // This only sets flags to true and never clears them, and spuList is the same list handed
        // to the adapter. It must therefore run before the adapter is built in onCreate.
        for (specItem in skuSpecJson) {
            for (spu in spuList) {
                for (item in spu.data) {
                    if (item.vid == specItem.vid) {
                        item.isSelect = true
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_reduce -> {
                // Integer.parseInt throws NumberFormatException if the count text is not a decimal
                // integer.
                val num = Integer.parseInt(tvNum.text.toString())
                // Keeps the quantity at 1 or more. For example, 1 stays 1 and 3 becomes 2.
                if (num < 2) {
                    return
                }
                tvNum.text = (num - 1).toString()
            }
            R.id.iv_add -> {
                // The increment has no upper limit.
                val nums = Integer.parseInt(tvNum.text.toString())
                tvNum.text = (nums + 1).toString()
            }
            // With no listener set, the tap does nothing. productId is "" until setProductId or
            // the spec listener fills it.
            R.id.tv_add_cart -> cartListener?.onAddToCart(productId)
            else -> {
            }
        }
    }

    fun getSpuList(): List<Spu> {
        return spuList
    }

    fun showAtRatio() {
        // show() runs onCreate on its first call, so the size is applied after the views exist.
        // For example, a 1080×1920 screen gives an 864×1536 window.
        show()
        val screenWidth = DeviceUtils.getScreenWidth()
        val screenHeight = DeviceUtils.getScreenHeight()
        setWindowSize((screenWidth * 0.8).toInt(), (screenHeight * 0.8).toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markSelectedSpecs()
        rvParams = findViewById<RecyclerView>(R.id.rv_params)!!
        adapter = SpuAdapter(context, spuList)
        // The spec listener stores the matched productId, so the product added is the one picked.
        adapter?.setSelectListener(SkuSelectionUpdater(this))
        rvParams.layoutManager = layoutManager
        rvParams.adapter = adapter
        val ivClose: ImageView = findViewById<ImageView>(R.id.iv_close)!!
        ivClose.setOnClickListener(this)
        ivReduce = findViewById<ImageView>(R.id.iv_reduce)!!
        ivAdd = findViewById<ImageView>(R.id.iv_add)!!
        ivProductPic = findViewById<ImageView>(R.id.iv_product_pic)!!
        ivActPriceIcon = findViewById<ImageView>(R.id.dialog_add_act_price_im)!!
        tvProductName = findViewById<TextView>(R.id.tv_product_name)!!
        ivReduce.setOnClickListener(this)
        ivAdd.setOnClickListener(this)
        tvProductName.text = productName
        ImageLoader.loadImage(ivProductPic, mainPicUrl)
        // If actType starts with "0", the activity icon is hidden. If it starts with "1" or "2",
        // actImageUrl is loaded into the icon. Any other value, or null, leaves the layout's
        // default.
        if (actType != null) {
            if (actType!!.startsWith("0")) {
                ivActPriceIcon.visibility = View.GONE
            }
            if (actType!!.startsWith("1") || actType!!.startsWith("2")) {
                Glide.with(context).load(actImageUrl).into(ivActPriceIcon)
            }
        }
        tvAddCart = findViewById<TextView>(R.id.tv_add_cart)!!
        // tvNum is assigned near the end, so getQuantity and the plus/minus handlers depend on
        // onCreate having run.
        tvNum = findViewById<TextView>(R.id.tv_cart_sum_num)!!
        tvAddCart.setOnClickListener(this)
    }

    fun getDialogContext(): Context {
        return context
    }

    fun getProductId(): String {
        return productId
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setProductName(productName: String?) {
        this.productName = productName
    }

    fun setActType(actType: String?) {
        this.actType = actType
    }

    fun setActImageUrl(imageUrl: String?) {
        actImageUrl = imageUrl
    }

    fun getActStatus(): String? {
        return actStatus
    }

    fun getActIconImg(): String? {
        return actIconImg
    }

    fun setMainPicUrl(mainPicUrl: String?) {
        this.mainPicUrl = mainPicUrl
    }

    fun getProductName(): String? {
        return productName
    }

    fun getQuantity(): Int? {
        // Returns null when the text is not a whole number, and throws if called before onCreate.
        return tvNum.text.toString().toIntOrNull()
    }

    fun setSkuSuffix(skuSuffix: String) {
        this.skuSuffix = skuSuffix
    }

    fun setSeriesList(seriesList: List<ProductSeries>?) {
        this.seriesList = seriesList
    }

    fun setCartListener(cartListener: OnAddToCartListener?) {
        // This setter and setOnAddToCartListener write the same field, so the last call wins.
        this.cartListener = cartListener
    }

    fun setOnAddToCartListener(cartListener: OnAddToCartListener?) {
        this.cartListener = cartListener
    }

    private var cartListener: OnAddToCartListener? = null

    fun buildPicKey(): String? {
        // For example, picUrls "p" with skuSuffix "_s" gives "p_s".
        return if (TextUtils.isEmpty(skuSuffix)) {
            picUrls
        } else {
            picUrls + skuSuffix
        }
    }

    // Returns the id of the first series whose spec values are all among the selected ones
    fun matchProductId(selectedVids: Set<String>): String? {
        // Adds the series' vids to a copy of the selection. If the size stays the same, every
        // series vid was already selected. For example, with {a,b} selected, series {a,b} stays at
        // size 2 and matches, while {a,c} grows to 3 and is skipped. A series with no spec values
        // matches any selection.
        val currentVids = LinkedHashSet<String>()
        currentVids.addAll(selectedVids)
        for (series in seriesList!!) {
            for (item in series.skuSpecJson) {
                currentVids.add(item.vid)
            }
            if (currentVids.size == selectedVids.size) {
                // Recording the match here is what later changes buildPicKey, getProductName,
                // getActStatus and getActIconImg.
                picUrls = series.productPicUrls
                productName = series.productName
                actStatus = series.actStatus
                actIconImg = series.actIconImg
                return series.productId
            }
            // Resets the set to only the selection before the next series is tested.
            currentVids.clear()
            currentVids.addAll(selectedVids)
        }
        // When no series matches, the result is an empty string, not null.
        return ""
    }
}
