/*
 * Shows one product's detail screen, with images, price, stock, delivery time and tabbed
 * sub-pages, and adds the product to the cart through a variant picker dialog. Each onResume
 * fetches the detail and the cart count from ShopApi. A successful detail reply stores the product
 * and calls renderDetail, which builds the dialog, the image pager and the fragments. The
 * add-to-cart button opens that dialog; its callback sets productId and posts the cart item, and a
 * successful post reloads the cart red point. The cart-count, page and variant callbacks hold the
 * screen weakly, while the add-to-cart and detail subscribers hold it directly.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import app.http.ServiceFactory
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import app.shop.adapter.ProductImageAdapter
import app.product.detail.ProductDetailFragment
import app.product.detail.ProductParamFragment
import app.product.detail.ProductSameFragment
import app.product.detail.ProductSeriesFragment
import app.product.detail.ProductSimilarityFragment
import app.api2.ShopApi

import cn.belreren.base.bean.BaseResp
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.rx.ApiSubscriber
import cn.belreren.base.wedget.LoadingDialog
import cn.belreren.lm.bean.product.AddCartParams
import cn.belreren.lm.bean.product.ProductDetail
import cn.belreren.lm.widget.ProductSkuDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_product_detail_v2_lm.*

import java.lang.ref.WeakReference

/**
 * It is its own click listener, so the three buttons wired in initComponents share one onClick
 * that dispatches on view id.
 */
class ProductDetailActivityV2 : BaseActivity3(), View.OnClickListener {

    /**
     * Null until the first successful detail reply; renderDetail and addToCart dereference it with
     * !!, so they must run only after that reply.
     */
    private var productDetail: ProductDetail? = null
    private var picAdapter: ProductImageAdapter? = null
    /**
     * Starts as the intent's productId extra and can be replaced by a chosen variant id in
     * SkuSelectListener; addToCart and loadProductDetail both send whatever value it holds at the
     * time.
     */
    private var productId: String = ""
    /**
     * Created in renderDetail, so the add-to-cart branch of onClick relies on a detail having
     * loaded; lateinit throws if it is read earlier.
     */
    private lateinit var spuDialog: ProductSkuDialog
    /**
     * The five fragments are created once in initComponents; renderDetail gives each the same
     * arguments Bundle holding the detail.
     */
    lateinit var detailFragment: ProductDetailFragment
    lateinit var paramFragment: ProductParamFragment
    lateinit var sameFragment: ProductSameFragment
    lateinit var seriesFragment: ProductSeriesFragment
    lateinit var similarityFragment: ProductSimilarityFragment

    private lateinit var productService: ShopApi


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_product_detail_v2_lm)
        // An absent or empty extra becomes the empty string, so productId is never null.
        productId = if (TextUtils.isEmpty(intent.getStringExtra("productId"))) "" else intent.getStringExtra("productId")
        initComponents()
    }

    /**
     * Reloading on every resume refreshes the detail and the cart badge each time the screen comes
     * back to the front.
     */
    override fun onResume() {
        super.onResume()
        loadProductDetail()
        loadCartCount()
    }

    private fun initComponents() {
        // Must run before onResume, since both loaders call productService.
        productService = ServiceFactory().createService(ShopApi::class.java)
        tv_add_cart.setOnClickListener(this)
        iv_cart.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        detailFragment = ProductDetailFragment()
        paramFragment = ProductParamFragment()
        sameFragment = ProductSameFragment()
        seriesFragment = ProductSeriesFragment()
        similarityFragment = ProductSimilarityFragment()
    }

    private fun loadCartCount() {

        productService.getCartCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchCartCountSubscriber(this, activity, loadingDialog))
    }

    /**
     * The activity is held weakly, so a reply that arrives after the screen is gone skips the view
     * update.
     */
    private class FetchCartCountSubscriber(controller: ProductDetailActivityV2,
                                           context: Context, dialog: LoadingDialog?) :
            ApiSubscriber<RespMsg<Int>>(context, dialog) {

        private val controller: WeakReference<ProductDetailActivityV2> = WeakReference(controller)

        /**
         * A successful reply shows the red point only when the returned count is above zero.
         */
        override fun onSuccess(t: RespMsg<Int>) {
            super.onSuccess(t)
            if (controller.get() != null) {
                controller.get()!!.findViewById<View>(CartResIds.view_cart_red_point).visibility =
                        if ((t.data ?: 0) > 0) View.VISIBLE else View.GONE
            }
        }

        /**
         * Any failure hides the red point.
         */
        override fun onError(e: Throwable?) {
            super.onError(e)
            if (controller.get() != null) {
                controller.get()!!.findViewById<View>(CartResIds.view_cart_red_point).visibility = View.GONE
            }
        }
    }

    /**
     * Runs on each successful detail reply; it rebuilds the dialog and image adapter and replaces
     * whatever sits in fl_product_main with detailFragment, checking the detail tab to match.
     */
    private fun renderDetail() {
        rg_product_tap.check(CartResIds.tv_detail)
        // Requires both spec JSON fields to be non-null in the reply.
        spuDialog = ProductSkuDialog(activity, productDetail!!.skuSpecJson!!, productDetail!!.spuSpecJson!!)
        spuDialog.setCartListener(SkuSelectListener(this))
        tv_pic_count.visibility = View.VISIBLE
        if (productDetail!!.goodsImage != null) {
            vp_main_pic.visibility = View.VISIBLE
            iv_pic.visibility = View.INVISIBLE
            picAdapter = ProductImageAdapter(activity, productDetail!!.goodsImage!!.mimgPath)
            if (null != picAdapter) {
                picAdapter?.setSuffix(productDetail!!.watermark)
            }
            vp_main_pic.adapter = picAdapter
            // A new pager starts at item 0, so with three images the counter reads "1/3".
            tv_pic_count.text = "${(vp_main_pic.currentItem + 1)}/${picAdapter?.count}"
            // Clearing first keeps repeated renders from stacking page listeners on the pager.
            vp_main_pic.clearOnPageChangeListeners()
            vp_main_pic.addOnPageChangeListener(ImagePageChangeListener(this))
        } else {
            vp_main_pic.visibility = View.INVISIBLE
            iv_pic.visibility = View.VISIBLE
            tv_pic_count.text = "1/1"
            ImageLoader.loadImages(iv_pic, productDetail!!.productPicUrls)
        }
        if (null != productDetail) {
            if (null != productDetail!!.actStatus) {
                // actStatus "0" hides the activity badge, "1" or "2" show it only when actIconImg
                // is set, and any other value leaves the view as it was.
                if (productDetail!!.actStatus == "0"){
                    product_detail_v2_act_price_im.visibility = View.GONE
                }
                if (productDetail!!.actStatus == "1"||productDetail!!.actStatus == "2"){
                    if (null != productDetail!!.actIconImg){
                        product_detail_v2_act_price_im.visibility = View.VISIBLE
                        ImageLoader.loadImage(product_detail_v2_act_price_im,productDetail?.actIconImg)
                    }
                }
            }
        }
        tv_product_name.text = productDetail?.productName
        // The price is formatted to two decimals, and the colour span runs from just after the
        // full-width colon to the end, so in "价格：12.50" only "12.50" is coloured.
        val price = "价格：${String.format("%.2f", productDetail?.productPrice)}"
        tv_price.text = SpanUtils.createColorSpan(price, Color.parseColor("#FFFF8208"),
                price.indexOf("：") + 1, price.length)

        tv_delivery_time.text = "交货期：${productDetail?.deliveryDate}"
        tv_stock.text = "库存：${productDetail?.productStock}"

        //bind data
        val bundle = Bundle()
        // One Bundle is shared by all five fragments, so each reads the same serialized detail.
        bundle.putSerializable("detail", productDetail)
        detailFragment.arguments = bundle
        paramFragment.arguments = bundle
        sameFragment.arguments = bundle
        seriesFragment.arguments = bundle
        similarityFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(CartResIds.fl_product_main, detailFragment, detailFragment.tag)
        transaction.commit()
        // Set last, so on the first render the check of tv_detail above does not pass through this
        // listener.
        rg_product_tap.setOnCheckedChangeListener(ProductTabCheckedListener(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            CartResIds.tv_add_cart -> {
                // goodsStatus 0 only shows a toast, 1 opens the dialog, and any other value, or no
                // loaded detail, does nothing.
                if (productDetail?.goodsStatus == 0) {
                    showToast("该商品已下架，无法进行采购")
                }
                if (productDetail?.goodsStatus == 1) {
                    if (productDetail == null) {
                        return
                    }
                    // The dialog is filled with the current detail before every show.
                    spuDialog.setPicUrl(productDetail?.productPicUrls)
                    spuDialog.setProductName(productDetail?.productName)
                    spuDialog.setProductSeries(productDetail?.sameSeriesGoods?.toMutableList())
                    spuDialog.setActFlag(productDetail?.actStatus)
                    spuDialog.setActIconUrl(productDetail?.actIconImg)
                    spuDialog.showCentered()
                }
            }
            CartResIds.iv_cart -> {
                // Opening the cart finishes this screen, so it is no longer in the back stack
                // behind the cart.
                startActivity(Intent(activity, CartActivity::class.java))
                finish()
            }
            CartResIds.iv_back -> {
                finish()
            }
            else -> {
            }
        }
    }


    private fun addToCart() {
        // Falls back to one when the dialog reports no quantity.
        val quantity = spuDialog.getQuantity() ?: 1
        val params = AddCartParams()
        // The id comes from the intent, or from the variant picked in the dialog.
        params.cartAddList.add(AddCartParams.CartItem(productId, quantity, productDetail!!.type))
        // Results are observed on the main thread because the subscriber shows toasts and reloads
        // the cart badge.
        productService.addToCart(params)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddToCartSubscriber(this, activity, loadingDialog))
    }

    private fun loadProductDetail() {
        val es = ProductDetailSubscriber(this, activity, loadingDialog)

        productService.getGoodsDetail(productId)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(es)
    }

    /**
     * Only page selection matters: it rewrites the counter as position plus one over the adapter
     * count, so position 2 of 5 shows "3/5".
     */
    private class ImagePageChangeListener(c: ProductDetailActivityV2) : ViewPager.OnPageChangeListener {

        private val activity = WeakReference(c)
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            activity.get()?.tv_pic_count?.text = "${(position + 1)}/${activity.get()?.picAdapter?.count}"
        }
    }

    private class AddToCartSubscriber(private val activity: ProductDetailActivityV2,
                                      context: Context, dialog: LoadingDialog? = null) :
        ApiSubscriber<RespMsg<String>>(context, dialog) {
        /**
         * A non-success code shows a failure toast; on success the cart count is reloaded so the
         * red point can appear.
         */
        override fun onSuccess(t: RespMsg<String>) {
            super.onSuccess(t)
            if (t.code == BaseResp.SUCCESS) {
                activity.showToast("添加购物车成功")
                activity.loadCartCount()
            } else {
                activity.showToast("添加购物车失败")
            }
        }
    }

    private class ProductDetailSubscriber(private val activity: ProductDetailActivityV2,
                                          context: Context, loadingDialog: LoadingDialog?) :
        ApiSubscriber<RespMsg<ProductDetail>>(context, loadingDialog) {

        /**
         * Only a success code stores the detail and renders it; other codes leave the screen
         * unchanged.
         */
        override fun onSuccess(t: RespMsg<ProductDetail>) {
            super.onSuccess(t)
            if (BaseResp.SUCCESS == t.code) {
                activity.productDetail = t.data
                activity.renderDetail()
            }
        }
    }

    /**
     * Holding the activity weakly means the dialog this listener is registered with does not keep
     * the activity reachable.
     */
    private class SkuSelectListener(controller: ProductDetailActivityV2) : ProductSkuDialog.CartListener {
        private val reference = WeakReference(controller)

        override fun onAddToCart(skuId: String) {
            // The picked variant is the one added; with none picked, the product shown.
            if (!TextUtils.isEmpty(skuId)) controller?.productId = skuId
            controller?.addToCart()
        }

        /**
         * Read afresh on each access, so once the activity is collected both steps in onAddToCart
         * do nothing.
         */
        private val controller: ProductDetailActivityV2?
            get() = reference.get()
    }
}
