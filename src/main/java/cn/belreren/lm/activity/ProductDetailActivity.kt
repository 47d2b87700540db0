/*
 * Shows one product's details, loaded by the id passed in the launching intent, and lets the user
 * pick specs, add to the cart or open the cart. Each time the screen resumes, loadDetail and
 * loadCartCount run through ShopApi, and their results go to observer objects. renderDetail reads
 * productDetail, so that field must be set before it runs, and it also builds the spec dialog that
 * the add-to-cart click needs. A single RecyclerView switches between a picture list and a
 * parameter list, and showingParams records which one is attached.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import app.shop.adapter.ProductPicAdapter
import app.shop.adapter.PropertyAdapter
import app.api2.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.AddCartParams
import cn.belreren.lm.bean.product.ProductDetail
import cn.belreren.lm.bean.product.ProductImgItem
import cn.belreren.lm.bean.product.PropertiesItem
import cn.belreren.lm.widget.ProductSkuDialog
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductDetailActivity : BaseActivity3(), View.OnClickListener {

    /**
     * Assigned in initViews from onCreate, so it is ready before onResume first uses it.
     */
    private lateinit var productService: ProductService

    lateinit var spuDialog: ProductSkuDialog
    var productDetail: ProductDetail? = null
    private var productType: String = ""
    var productId: String = ""

    private lateinit var manager: LinearLayoutManager
    private var imgAdapter: ProductPicAdapter? = null
    private val imgItems: MutableList<ProductImgItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_product_detail_lm, BaseActivity.LayoutMode.DEFAULT)

        productType = intent.getStringExtra("type") ?: ""
        // A missing or empty "productId" extra both become "", and that empty id is still sent to
        // getGoodsDetail.
        productId = if (!TextUtils.isEmpty(intent.getStringExtra("productId")))
            intent.getStringExtra("productId")
        else
            ""

        initViews()
    }

    /**
     * Both requests run on every resume, not only the first, so details and cart count refresh
     * after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
        loadCartCount()
    }

    private fun initViews() {
        productService = ServiceFactory().createService<ShopApi>(ShopApi::class.java)

        findViewById<TextView>(CartResIds.tv_params).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_add_cart).setOnClickListener(this)

        findViewById<ImageView>(CartResIds.iv_cart).setOnClickListener(this)
        findViewById<ImageView>(CartResIds.iv_close).setOnClickListener(this)

        // The parameter adapter is bound to propertyItems now, though the list is filled later in
        // renderDetail; it is attached only when the parameter view is toggled on.
        paramManager = LinearLayoutManager(mContext)
        paramAdapter = PropertyAdapter(mContext, propertyItems)

        // The 16dp top margin is the picture-mode spacing; onClick sets it to 0 for parameters and
        // back to 16 for pictures.
        findViewById<RecyclerView>(CartResIds.rv_pics).apply {
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = DeviceUtils.dpToPx(16f)
            }
        }

        manager = LinearLayoutManager(mContext)
        imgAdapter = ProductPicAdapter(mContext, imgItems)

        findViewById<RecyclerView>(CartResIds.rv_pics).apply {
            this.layoutManager = manager
            this.adapter = imgAdapter
        }

    }


    fun loadCartCount() {
        val observable = productService.getCartCount()
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(CartCountSubscriber(this, mContext, loadingDialog))
    }

    fun loadDetail() {
        // loadingDialog is passed to doOnSubscribe, so it is invoked when the request is
        // subscribed.
        val observable = productService.getGoodsDetail(productId)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(ProductDetailObserver2(this, mContext, loadingDialog))
    }

    /**
     * True while rv_pics shows paramAdapter; tv_params flips it and iv_close forces it back to
     * false.
     */
    private var showingParams = false


    private var paramAdapter: PropertyAdapter? = null
    private lateinit var paramManager: LinearLayoutManager
    private val propertyItems: MutableList<PropertiesItem> = ArrayList<PropertiesItem>()

    // 渲染数据
    fun renderDetail() {
        // Both spec fields are forced non-null with !!, so a detail missing either one throws
        // here, before any view is updated.
        val sku = productDetail?.skuSpecJson
        val spu = productDetail?.spuSpecJson
        // A new dialog replaces the previous one on every render, and that happens on each resume.
        spuDialog = ProductSkuDialog(mContext, sku!!, spu!!)
        spuDialog.setCartListener(ProductSpecSelectListener(this))

        // The lists are cleared and refilled rather than reassigned because these same list
        // instances were handed to the adapters in initViews.
        propertyItems.clear()
        propertyItems.addAll(productDetail!!.goodsJson!!.properties)
        paramAdapter?.notifyDataSetChanged()

        imgItems.clear()
        imgItems.addAll(productDetail!!.goodsImage!!.dimagePath)
        imgAdapter?.notifyDataSetChanged()

        ImageLoader.showProductImg(findViewById(CartResIds.iv_pic), productDetail!!.productPicUrls)
        findViewById<TextView>(CartResIds.tv_product_name).text = productDetail?.productName
        // The price is formatted to two decimals; for 12.5 the text is "价格：12.50", and the span
        // runs from indexOf("：") + 1 = 3 to the end, so only "12.50" gets the color.
        val str = "价格：" + String.format("%.2f", productDetail?.productPrice)
        findViewById<TextView>(CartResIds.tv_price).text = SpanUtils.createColorSpan(str,
                Color.parseColor("#FFFF8208"),
                str.indexOf("：") + 1,
                str.length
        )
        findViewById<TextView>(CartResIds.tv_delivery_time).text = "交货期：" + productDetail?.deliveryDate
        findViewById<TextView>(CartResIds.tv_stock).text = "库存：" + productDetail?.productStock
    }

    override fun onClick(v: View) {
        when (v.id) {
            CartResIds.tv_params -> {
                // Toggle between the parameter list and the picture list
                showingParams = !showingParams

                // Entering parameter mode removes the top margin, shows the include view and swaps
                // in the parameter manager and adapter on the same RecyclerView.
                if(showingParams) {
                    findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                        this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.topMargin = DeviceUtils.dpToPx(0f)
                        }
                    }
                    findViewById<View>(CartResIds.include).visibility = View.VISIBLE

                    findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                        this.layoutManager = paramManager
                        this.adapter = paramAdapter
                    }
                } else {
                    findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                        this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.topMargin = DeviceUtils.dpToPx(16f)
                        }
                    }
                    findViewById<View>(CartResIds.include).visibility = View.GONE

                    findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                        this.layoutManager = manager
                        this.adapter = imgAdapter
                    }
                }
            }
            // Close always returns to picture mode, whatever the current state, and resets the
            // flag so the next tv_params click shows parameters again.
            CartResIds.iv_close -> {
                findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                    this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.topMargin = DeviceUtils.dpToPx(16f)
                    }
                }
                findViewById<View>(CartResIds.include).visibility = View.GONE

                findViewById<RecyclerView>(CartResIds.rv_pics).apply {
                    this.layoutManager = manager
                    this.adapter = imgAdapter
                }

                showingParams = false
            }
            CartResIds.tv_add_cart -> {
                // Before any detail has loaded the click does nothing, because the dialog fields
                // below depend on productDetail.
                if (productDetail == null) return

                spuDialog.setPicUrl(productDetail?.productPicUrls)
                spuDialog.setProductName(productDetail?.productName)
                // The series list is copied into a mutable list, or null is passed when either
                // value is null.
                spuDialog.setProductSeries(productDetail?.sameSeriesGoods?.toMutableList())
                spuDialog.showCentered()
            }
            CartResIds.iv_cart -> {
                // The detail screen is finished after opening the cart, so going back from the
                // cart does not return here.
                startActivity(Intent(mContext, CartActivity::class.java))
                finish()
            }
        }
    }

    fun addToCart() {
        // A null quantity from the dialog falls back to 1.
        val count = spuDialog.getQuantity() ?: 1
        val params = AddCartParams().apply {
            // Exactly one item is sent, built from productId, the chosen count and the product's
            // type; the !! means this must run only after productDetail is set.
            this.cartAddList.add(AddCartParams.CartItem(productId, count, productDetail!!.type))
        }
        val observable = productService.addToCart(params)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(AddToCartObserver2(this, mContext, loadingDialog))
    }

}
