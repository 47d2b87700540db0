/*
 * Shows a product's images, name and price, lets the user pick a quantity and add the product to
 * the cart, and shows the cart count. onCreate reads the product type and id from the launching
 * Intent, then calls setupViews, which builds the service and fragments. onResume then refetches
 * the detail and the cart count each time the screen returns. Responses go to observer objects
 * that receive this activity, and renderDetail fills the views from detail.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.http.ServiceFactory
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import app.shop.adapter.ProductImageAdapter
import app.api2.ShopApi
import app.product.detail.ProductDetailFragment
import app.product.detail.ProductParamFragment
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.AddCartParams
import cn.belreren.lm.bean.product.SelfProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers

class SelfProductDetailActivityV2 : BaseActivity3(), View.OnClickListener {

    /**
     * Created in setupViews, which onCreate calls before the first onResume, so the requests made
     * from onResume find it initialized.
     */
    private lateinit var productService: ShopApi
    /**
     * Empty when the launching Intent has no productId extra or an empty one; it is sent as is to
     * the detail and add-to-cart requests.
     */
    private var productId: String = ""
    private var productType: String = ""
    /**
     * Null until a detail response is stored; renderDetail and the goodsStatus check in onClick
     * read it.
     */
    var detail: SelfProductDetail? = null
    lateinit var paramFragment: ProductParamFragment
    lateinit var detailFragment: ProductDetailFragment
    var picAdapter: ProductImageAdapter? = null

    companion object {
        /**
         * Intent extra key for the product type; the private setter gives callers read-only
         * access.
         */
        var productTypeKey = "product_type"
            private set
    }


    /**
     * Runs after onCreate and again on each return to the screen, so the detail and the cart count
     * are refetched every time.
     */
    override fun onResume() {
        super.onResume()
        loadProductDetail()
        loadCartCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_self_product_detail_v2_lm)

        // Must be read before setupViews, which picks the visible controls from it.
        productType=intent.getStringExtra(productTypeKey) ?: ""
        productId=if (TextUtils.isEmpty(intent.getStringExtra("productId"))) "" else intent.getStringExtra("productId")

        setupViews()

    }

    private fun loadProductDetail() {
        val observer = ProductDetailObserverV2(this@SelfProductDetailActivityV2, activity, loadingDialog)
        // loadingDialog is passed to doOnSubscribe, so it receives the subscription when the
        // request starts; the observer gets this activity, the hosting activity and the dialog.
        productService.getSelfGoodsDetail(productId).doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    private fun setupViews() {
        // Only "self_type" shows the quantity stepper and the add-to-cart button; any other value
        // shows the cart icon and count and hides the stepper.
        if (productType == "self_type") { //自营
            findViewById<TextView>(CartResIds.tv_add_cart).visibility = View.VISIBLE
            findViewById<TextView>(CartResIds.tv_num_title).visibility = View.VISIBLE
            findViewById<ImageView>(CartResIds.iv_add).visibility = View.VISIBLE
            findViewById<TextView>(CartResIds.tv_num).visibility = View.VISIBLE
            findViewById<ImageView>(CartResIds.iv_reduce).visibility = View.VISIBLE

        } else {
            findViewById<TextView>(CartResIds.tv_cart_num).visibility = View.VISIBLE
            findViewById<ImageView>(CartResIds.iv_cart).visibility = View.VISIBLE
            findViewById<TextView>(CartResIds.tv_add_cart).visibility = View.INVISIBLE
            findViewById<TextView>(CartResIds.tv_num_title).visibility = View.INVISIBLE
            findViewById<ImageView>(CartResIds.iv_add).visibility = View.INVISIBLE
            findViewById<TextView>(CartResIds.tv_num).visibility = View.INVISIBLE
            findViewById<ImageView>(CartResIds.iv_reduce).visibility = View.INVISIBLE
        }
        detailFragment = ProductDetailFragment()
        paramFragment = ProductParamFragment()
        productService = ServiceFactory().createService(ShopApi::class.java)

        findViewById<TextView>(CartResIds.tv_params).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_add_cart).setOnClickListener(this)
        findViewById<ImageView>(CartResIds.iv_cart).setOnClickListener(this)
        findViewById<ImageView>(CartResIds.iv_add).setOnClickListener(this)
        findViewById<ImageView>(CartResIds.iv_reduce).setOnClickListener(this)
        findViewById<ImageView>(CartResIds.iv_back).setOnClickListener(this)
    }

    fun loadCartCount() {
        val observer = CartCountObserverV2(this@SelfProductDetailActivityV2, activity, loadingDialog)
        // Unlike the other requests, this chain has no doOnSubscribe or subscribeOn; only delivery
        // is moved to the main thread.
        productService.cartCount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Needs detail and detail.subject to be non-null, since both are dereferenced with !!.
     */
    fun renderDetail() {
        if (detail!!.mainImg != null) {
            findViewById<ViewPager>(CartResIds.vp_main_pic_s).visibility = View.VISIBLE
            findViewById<ImageView>(CartResIds.iv_pic).visibility = View.INVISIBLE
            picAdapter = ProductImageAdapter(activity, detail!!.mainImg)
            findViewById<ViewPager>(CartResIds.vp_main_pic_s).adapter = picAdapter
            // The counter shows position out of total, e.g. 3 images with page 0 showing gives
            // "1/3".
            findViewById<TextView>(CartResIds.tv_pic_count_s).text = "${findViewById<ViewPager>(CartResIds.vp_main_pic_s).currentItem + 1}/${picAdapter?.count}"
            // Clearing first keeps a repeated renderDetail call from stacking a second page
            // listener on the same pager.
            findViewById<ViewPager>(CartResIds.vp_main_pic_s).clearOnPageChangeListeners()
            findViewById<ViewPager>(CartResIds.vp_main_pic_s).addOnPageChangeListener(ProductPageChangeListener(this@SelfProductDetailActivityV2))
        } else {
            // Without main images, the single image view shows the subject's picture and the
            // counter is fixed at "1/1".
            findViewById<ViewPager>(CartResIds.vp_main_pic_s).visibility = View.INVISIBLE
            findViewById<ImageView>(CartResIds.iv_pic).visibility = View.VISIBLE
            findViewById<TextView>(CartResIds.tv_pic_count_s).text = "1/1"
            ImageLoader.display(findViewById<ImageView>(CartResIds.iv_pic), detail!!.subject!!.productPicUrls)
        }
        val subject = detail?.subject!!
        findViewById<TextView>(CartResIds.tv_product_name).text = subject.productName

        // Two decimals, e.g. 12.5 becomes "价格：12.50"; the span starts one past the full-width
        // colon (index 2, so 3) and runs to the end, so only the number is colored.
        val priceStr = "价格：" + String.format("%.2f", detail?.subject!!.productPrice)
        val spanStr = SpanUtils.createColorSpan(priceStr, Color.parseColor("#FFFF8208"), priceStr.indexOf("：") + 1, priceStr.length)
        findViewById<TextView>(CartResIds.tv_price).text = spanStr

        // Both fragments share one Bundle holding the serialized detail, but only detailFragment
        // is put into fl_product_main here.
        val data = Bundle()
        data.putSerializable("detail", detail)
        detailFragment.arguments = data
        paramFragment.arguments = data
        supportFragmentManager.beginTransaction().replace(CartResIds.fl_product_main, detailFragment, detailFragment.getTag()).commit()
        findViewById<RadioGroup>(CartResIds.rg_product_tap).setOnCheckedChangeListener(ProductTabCheckListener(this@SelfProductDetailActivityV2))
    }

    override fun onClick(v: View) {
        when (v.id) {


            CartResIds.tv_add_cart -> {
                // Status 0 only shows a toast and status 1 adds to the cart; any other status, or
                // a null detail, does nothing.
                if (detail?.goodsStatus == 0) showToast("该商品已下架，无法进行采购")
                if (detail?.goodsStatus == 1) {
                    addToCart()
                }
            }
            CartResIds.iv_add -> {
                // The quantity is read back from tv_num's text, so that text must parse as an
                // integer.
                val num = findViewById<TextView>(CartResIds.tv_num).text.toString().toInt()
                findViewById<TextView>(CartResIds.tv_num).text = "${num + 1}"
            }
            CartResIds.iv_reduce -> {
                val num = findViewById<TextView>(CartResIds.tv_num).text.toString().toInt()
                // The quantity never goes below 1: 1 stays 1, and 3 becomes 2.
                if (num > 1)
                    findViewById<TextView>(CartResIds.tv_num).text = "${num - 1}"
            }

            CartResIds.iv_cart -> {
                startActivity(Intent(activity, CartActivity::class.java))
                // Because this activity finishes, leaving the cart does not return to this screen.
                finish()
            }
            CartResIds.iv_back -> {
                finish()
            }
        }
    }

    private fun addToCart() {
        val params = AddCartParams()
        // Sends one item built from productId, the quantity shown in tv_num and the value 1.
        params.cartAddList.add(AddCartParams.CartItem(productId, findViewById<TextView>(CartResIds.tv_num).text.toString().toInt(), 1))
        productService.addToCart(params)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddToCartObserverV2(this@SelfProductDetailActivityV2, activity, loadingDialog))
    }
}
