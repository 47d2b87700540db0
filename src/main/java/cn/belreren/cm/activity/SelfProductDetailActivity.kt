/*
 * Runs the detail screen for one self-operated product, identified by the "productId" intent
 * extra. onCreate reads the id and calls initViews, which creates the service and both fragments;
 * those are lateinit, so that must happen before onResume uses them. Each resume fetches the
 * detail and the cart count through observer objects. setProductDetail and showProductDetail let
 * code outside the class store a fetched detail and render it. renderDetail needs that detail to
 * be non-null first. The screen also keeps a quantity counter and sends add-to-cart requests built
 * from it.
 */
package cn.belreren.cm.activity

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
import app.adapter.ProductImagePagerAdapter
import app.api.ShopApi
import app.product.fragment.ProductDetailFragment
import app.product.fragment.ProductParamFragment
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.AddCartParams
import cn.belreren.cm.bean.product.SelfProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 自营商品详情页面
 */
class SelfProductDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Stays "" when the extra is missing or empty, and is passed unchanged to both the detail
     * request and the cart item.
     */
    private var productId = ""
    internal var adapter: ProductImagePagerAdapter? = null
    /**
     * Holds the listener attached by the last render so the next render can detach it first.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Read with !! in renderDetail, so it must be set before rendering.
     */
    internal var detail: SelfProductDetail? = null
    private lateinit var productService: ShopApi
    internal lateinit var paramFragment: ProductParamFragment
    internal lateinit var detailFragment: ProductDetailFragment

    fun setProductDetail(detail: SelfProductDetail?) {
        this.detail = detail
    }

    fun showProductDetail() = renderDetail()

    fun getPicAdapter() = adapter

    fun getDetailFragment() = detailFragment

    fun getParamFragment() = paramFragment

    companion object {
        @JvmStatic fun invokeFetchCartCount(activity: SelfProductDetailActivity) = activity.fetchCartCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_product_detail)
        productId = if (TextUtils.isEmpty(intent.getStringExtra("productId")))
            "" else intent.getStringExtra("productId")
        // Must run before onResume, which uses productService.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so returning to this screen fetches the detail and
        // the count again.
        loadProductDetail()
        fetchCartCount()
    }

    /**
     * 获取购物车条目数量
     */
    internal fun fetchCartCount() {
        // The count result is handled on the main thread by CartNumObserver.
        productService.cartCount.observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartNumObserver(this, mContext, loadingDialog))
    }

    /**
     * 初始化View和事件监听
     */
    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)
        findViewById<TextView>(R.id.tv_params).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)

        detailFragment = ProductDetailFragment()
        paramFragment = ProductParamFragment()
    }

    /**
     * 加载商品详情
     */
    private fun loadProductDetail() {
        val observer = SelfProductDetailObserver(this, mContext, loadingDialog)
        // The loadingDialog acts as the subscribe callback, and both subscription and results run
        // on the main thread.
        productService.getSelfGoodsDetail(productId).doOnSubscribe(loadingDialog).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * 展示商品详情
     */
    internal fun renderDetail() {
        // A non-null mainImg selects the swipeable pager; otherwise a single ImageView is shown
        // with a fixed "1/1" counter.
        if (detail!!.mainImg != null) {
            findViewById<ViewPager>(R.id.vp_main_pic).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_pic).visibility = View.INVISIBLE
            adapter = ProductImagePagerAdapter(mContext, detail!!.mainImg)
            findViewById<ViewPager>(R.id.vp_main_pic).adapter = adapter
            // Shows the position starting from one, e.g. currentItem 0 with three images gives
            // "1/3".
            findViewById<TextView>(R.id.tv_pic_count).text = "" + (findViewById<ViewPager>(
                    R.id.vp_main_pic).currentItem + 1) + "/" + adapter?.count
            // A render can happen on each resume, and removing the old listener keeps listeners
            // from piling up on the same pager.
            pageChangeListener?.let { findViewById<ViewPager>(R.id.vp_main_pic).removeOnPageChangeListener(it) }
            val listener = PageChangeListener(this)
            pageChangeListener = listener
            findViewById<ViewPager>(R.id.vp_main_pic).addOnPageChangeListener(listener)
        } else {
            findViewById<ViewPager>(R.id.vp_main_pic).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pic_count).text = "1/1"
            ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_pic), detail!!.subject!!.productPicUrls)
        }

        ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_pic), detail!!.subject!!.productPicUrls)
        findViewById<TextView>(R.id.tv_product_name).text = detail?.subject!!.productName

        // Formats to two decimals, e.g. 12.5 becomes "价格：12.50".
        val priceText = "价格：" + String.format("%.2f", detail?.subject!!.productPrice)
        // The span starts after the full-width colon, at index 3 of "价格：12.50" and runs to length
        // 8, so only the number is coloured.
        findViewById<TextView>(R.id.tv_price).text = SpanUtils.createColorSpan(
                priceText, Color.parseColor("#FFFF8208"), priceText.indexOf("：") + 1, priceText.length)

        val bundle = Bundle()
        // Both fragments get the same bundle, which holds the detail under the "detail" key.
        bundle.putSerializable("detail", detail)
        detailFragment.arguments = bundle
        paramFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        // replace puts detailFragment into fl_product_main, swapping out whatever fragment the
        // container already held.
        transaction.replace(R.id.fl_product_main, detailFragment, detailFragment.logTag)
        transaction.commit()

        findViewById<RadioGroup>(R.id.rg_product_tap).setOnCheckedChangeListener(TabCheckedListener(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_cart -> {
                // Status 0 shows a toast and status 1 adds to the cart; any other value, or a null
                // detail, does nothing.
                if (detail?.goodsStatus == 0) showToast("该商品已下架，无法进行采购")
                if (detail?.goodsStatus == 1) addToCart()
            }
            R.id.iv_cart -> {
                startActivity(Intent(mContext, CartActivity::class.java))
                // Finishing here keeps this screen out of the back stack once the cart opens.
                finish()
            }
            R.id.iv_back -> finish()
            R.id.iv_reduce -> {
                // The counter text is parsed as an integer and never goes below 1.
                val num = findViewById<TextView>(R.id.tv_cart_sum_num).text.toString().toInt()
                if (num > 1) findViewById<TextView>(R.id.tv_cart_sum_num).text = (num - 1).toString()
            }
            R.id.iv_add -> {
                val num = findViewById<TextView>(R.id.tv_cart_sum_num).text.toString().toInt()
                // The increase has no upper limit.
                findViewById<TextView>(R.id.tv_cart_sum_num).text = (num + 1).toString()
            }
            else -> {
            }
        }
    }

    /**
     * 添加至购物车
     */
    private fun addToCart() {
        val params = AddCartParams()
        // The quantity comes from the counter text, the same value the +/- buttons change.
        params.cartAddList.add(AddCartParams.CartItem(
                productId,
                findViewById<TextView>(R.id.tv_cart_sum_num).text.toString().toInt(), 1))
        // Uses the same main-thread pattern as loading the detail, and the result goes to
        // ProductCartCountObserver.
        productService.addCartItems(params).doOnSubscribe(loadingDialog).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductCartCountObserver(this, mContext, loadingDialog))
    }
}
