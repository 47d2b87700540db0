/*
 * Shows one product's detail screen. onCreate reads the product id from the intent and wires the
 * views, and every onResume fetches the product detail and the cart count again. showDetail builds
 * the add-to-cart dialog and fills the lists and text from productDetail. The companion's static
 * helpers let outside classes, such as the observers passed to subscribe, set private state and
 * call private methods. A single RecyclerView, rv_pics, switches between the picture adapter and
 * the parameter adapter when the views are clicked.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ServiceFactory
import app.base.util.ScreenUtil
import app.ui.holder.SpanUtils
import app.adapter.ProductParamsAdapter
import app.adapter.ProductPicAdapter
import app.api.ShopApi
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.AddCartParams
import cn.belreren.cm.bean.product.ProductDetail
import cn.belreren.cm.bean.product.ProductImgItem
import cn.belreren.cm.bean.product.PropertiesItem
import cn.belreren.cm.widget.AddCartDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivity : BaseActivity(), View.OnClickListener {
    // Each adapter holds this same list object, so showDetail clears and refills it in place
    // rather than replacing it.
    private val picItems: MutableList<ProductImgItem> = mutableListOf()
    private val paramItems: MutableList<PropertiesItem> = mutableListOf()
    private lateinit var productService: ShopApi
    private var picAdapter: ProductPicAdapter? = null
    private var paramAdapter: ProductParamsAdapter? = null
    private lateinit var picManager: LinearLayoutManager
    private lateinit var paramManager: LinearLayoutManager

    // Stays empty when the intent has no "productId" extra or an empty one.
    private var productId = ""
    private var productType: String = ""
    private var productDetail: ProductDetail? = null
    // Set only in showDetail, so addToCart, getSpuDialog and the tv_add_cart click need showDetail
    // to have run first, or the lateinit access throws.
    private lateinit var spuDialog: AddCartDialog

    // Converts dp to pixels through ScreenUtil with mContext. For example, 16f.dp is the picture
    // list's top margin.
    private val Float.dp: Int get() = ScreenUtil.dpToPx(mContext, this)

    private fun String.createColorSpan(color: Int, start: Int, end: Int) = SpanUtils.createColorSpan(this, color, start, end)

    companion object {
        @JvmStatic fun setProductDetail(activity: ProductDetailActivity, detail: ProductDetail?) { activity.productDetail = detail }
        @JvmStatic fun callShowDetail(activity: ProductDetailActivity) = activity.showDetail()
        @JvmStatic fun callLoadRelated(activity: ProductDetailActivity) = activity.loadRelated()
        @JvmStatic fun setProductId(activity: ProductDetailActivity, productId: String) { activity.productId = productId }
        @JvmStatic fun callLoadDetail(activity: ProductDetailActivity) = activity.loadDetail()
        @JvmStatic fun getSpuDialog(activity: ProductDetailActivity) = activity.spuDialog
        @JvmStatic fun callAddToCart(activity: ProductDetailActivity) = activity.addToCart()
    }
    // Uses a quantity of 1 when the dialog returns null, and needs productDetail to be non-null
    // because of the !! on type.
    private fun addToCart() {
        val quantity = spuDialog.getQuantity() ?: 1
        val params = AddCartParams()
        params.cartAddList.add(AddCartParams.CartItem(productId, quantity, productDetail!!.type))
        productService.addCartItems(params).doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddToCartObserver(this, mContext, loadingDialog))
    }

    private fun loadDetail() {
        val observer = ProductDetailObserver(this, mContext, loadingDialog)
        productService.getGoodsDetail(productId).doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)
        tv_params.setOnClickListener(this)
        tv_add_cart.setOnClickListener(this)
        iv_cart.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        paramManager = LinearLayoutManager(mContext)
        paramAdapter = ProductParamsAdapter(mContext, paramItems)
        val params = rv_pics.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 16f.dp
        rv_pics.layoutParams = params
        picManager = LinearLayoutManager(mContext)
        picAdapter = ProductPicAdapter(mContext, picItems)
        rv_pics.layoutManager = picManager
        rv_pics.adapter = picAdapter
    }

    // Unlike loadDetail and addToCart, this chain has no subscribeOn, so only its results are
    // moved to the main thread.
    private fun loadRelated() {
        productService.getCartCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductDetailCartObserver(this, mContext, loadingDialog))
    }

    // skuSpecJson, spuSpecJson, goodsJson and goodsImage must all be non-null, or the !! operators
    // throw before any view is filled.
    private fun showDetail() {
        spuDialog = AddCartDialog(mContext, productDetail?.skuSpecJson!!, productDetail?.spuSpecJson!!)
        spuDialog.setCartListener(ProductDetailSkuSelectListener(this))
        // Cleared first, as this runs on every resume.
        paramItems.clear()
        paramItems.addAll(productDetail!!.goodsJson!!.properties)
        paramAdapter?.notifyDataSetChanged()
        picItems.clear()
        picItems.addAll(productDetail!!.goodsImage!!.dimagePath)
        picAdapter?.notifyDataSetChanged()
        ImageLoader.loadImage(iv_pic, productDetail!!.productPicUrls)
        tv_product_name.text = productDetail?.productName
        // Formats the price to two decimals. For example, 12.5 becomes "价格：12.50".
        val text = "价格：${String.format("%.2f", productDetail?.productPrice)}"
        // The span starts just after the full-width colon. In "价格：12.50" the colon is at index 2,
        // so characters 3 to 8 ("12.50") get the color.
        tv_price.text = text.createColorSpan(Color.parseColor("#FFFF8208"), text.indexOf("：") + 1,
            text.length)
        tv_delivery_time.text = "交货期：${productDetail?.deliveryDate}"
        tv_stock.text = "库存：${productDetail?.productStock}"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_params -> {
                // Shows the parameter list in the same RecyclerView. It drops the top margin to 0
                // and shows the include view.
                val params = rv_pics.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0f.dp
                rv_pics.layoutParams = params
                include.visibility = View.VISIBLE
                rv_pics.layoutManager = paramManager
                rv_pics.adapter = paramAdapter
            }
            R.id.tv_add_cart -> {
                // Guards against a click that arrives before the first detail response.
                if (productDetail == null) return
                spuDialog.setMainPicUrl(productDetail?.productPicUrls)
                spuDialog.setProductName(productDetail?.productName)
                spuDialog.setSeriesList(productDetail?.sameSeriesGoods)
                spuDialog.showAtRatio()
            }
            R.id.iv_cart -> {
                startActivity(Intent(mContext, CartActivity::class.java))
                // Ends this screen so that leaving the cart does not return here.
                finish()
            }
            R.id.iv_close -> {
                // Undoes the tv_params switch. It restores the 16dp margin, hides the include view
                // and puts the picture adapter back.
                val params = rv_pics.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 16f.dp
                rv_pics.layoutParams = params
                include.visibility = View.GONE
                rv_pics.layoutManager = picManager
                rv_pics.adapter = picAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_product_detail, BaseActivity.LayoutMode.DEFAULT)
        productType = intent.getStringExtra("type") ?: ""
        // isEmpty treats both null and "" as missing, which makes the later !! safe from null.
        productId = if (TextUtils.isEmpty(intent.getStringExtra("productId"))) {
            ""
        } else {
            intent.getStringExtra("productId")!!
        }
        // Must run before onResume, because loadDetail and loadRelated use the productService that
        // initViews creates.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the detail and cart count are fetched again each time the
        // screen returns to the foreground.
        loadDetail()
        loadRelated()
    }
}
