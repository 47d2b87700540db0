/*
 * Runs a product detail screen: each time it resumes it asks ShopApi for the product detail and
 * the cart count, and hands each result to a separate observer object built with this activity.
 * The companion object exposes private fields and methods through static functions that take the
 * activity, so code outside the class can set the detail and trigger showing it, loading or adding
 * to cart. showProductInfo fills the page from productDetail and creates spuDialog, so it must run
 * after productDetail is set and before addToCart or the add-cart button use the dialog.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.http.ServiceFactory
import app.ui.holder.SpanUtils
import app.adapter.ProductImagePagerAdapter
import app.product.fragment.ProductDetailFragment
import app.product.fragment.ProductParamFragment
import app.product.fragment.ProductSameFragment
import app.product.fragment.ProductSeriesFragment
import app.product.fragment.ProductSimilarityFragment
import app.api.ShopApi
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.AddCartParams
import cn.belreren.cm.bean.product.ProductDetail
import cn.belreren.cm.widget.AddCartDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_product_detail_v2.*

class ProductDetailActivityV2 : BaseActivity(), View.OnClickListener {

    private lateinit var productService: ShopApi
    private var productImageAdapter: ProductImagePagerAdapter? = null
    // Created only in showProductInfo; any read before that, including through getSpuDialog,
    // throws UninitializedPropertyAccessException.
    private lateinit var spuDialog: AddCartDialog
    // A missing or empty intent extra leaves this as "", and that value is still sent to
    // getGoodsDetail and placed in the cart item.
    private var productId = ""
    private var productDetail: ProductDetail? = null
    // Kept so that a later showProductInfo call can remove the previous listener from vp_main_pic
    // before adding a new one, rather than stacking one per load.
    private var picPageListener: PicPageChangeListener? = null

    private lateinit var detailFragment: ProductDetailFragment
    private lateinit var paramFragment: ProductParamFragment
    private lateinit var sameFragment: ProductSameFragment
    private lateinit var seriesFragment: ProductSeriesFragment
    private lateinit var similarityFragment: ProductSimilarityFragment

    // Re-reads loadingDialog from the base class on each access.
    private val dialog get() = loadingDialog

    // Static accessors taking the activity, the only route by which code outside the class reaches
    // these private members.
    companion object {
        @JvmStatic fun setProductDetail(activity: ProductDetailActivityV2, detail: ProductDetail?) { activity.productDetail = detail }
        @JvmStatic fun callShowProductInfo(activity: ProductDetailActivityV2) = activity.showProductInfo()
        @JvmStatic fun setProductId(activity: ProductDetailActivityV2, productId: String) { activity.productId = productId }
        @JvmStatic fun callLoadProductDetail(activity: ProductDetailActivityV2) = activity.loadProductDetail()
        @JvmStatic fun getSpuDialog(activity: ProductDetailActivityV2) = activity.spuDialog
        @JvmStatic fun callAddToCart(activity: ProductDetailActivityV2) = activity.addToCart()
        @JvmStatic fun callLoadCartCount(activity: ProductDetailActivityV2) = activity.loadCartCount()
        @JvmStatic fun getPicAdapter(activity: ProductDetailActivityV2) = activity.productImageAdapter
        @JvmStatic fun getDetailFragment(activity: ProductDetailActivityV2) = activity.detailFragment
        @JvmStatic fun getParamFragment(activity: ProductDetailActivityV2) = activity.paramFragment
        @JvmStatic fun getSameBrandFragment(activity: ProductDetailActivityV2) = activity.sameFragment
        @JvmStatic fun getSeriesFragment(activity: ProductDetailActivityV2) = activity.seriesFragment
        @JvmStatic fun getSimilarityFragment(activity: ProductDetailActivityV2) = activity.similarityFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail_v2)
        productId = if (TextUtils.isEmpty(intent.getStringExtra("productId"))) "" else intent.getStringExtra("productId")
        initViews()
    }

    // Both requests run on every resume, not only the first, so the detail and cart count are
    // refetched each time the screen comes back into view.
    override fun onResume() {
        super.onResume()
        loadProductDetail()
        loadCartCount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_cart -> {
                // goodsStatus 0 only shows the off-shelf message, 1 opens the add-cart dialog, and
                // any other value or a null detail does nothing.
                if (productDetail?.goodsStatus == 0) {
                    showToast("该商品已下架，无法进行采购")
                }
                if (productDetail?.goodsStatus == 1 ) {
                    if(productDetail == null) {
                        return
                    }
                    spuDialog.setMainPicUrl(productDetail?.productPicUrls)
                    spuDialog.setProductName(productDetail?.productName)
                    spuDialog.setSeriesList(productDetail?.sameSeriesGoods)
                    spuDialog.setActType(productDetail?.actStatus)
                    spuDialog.setActImageUrl(productDetail?.actIconImg)
                    spuDialog.showAtRatio()
                }
            }
            R.id.iv_cart -> {
                // The cart opens and this screen finishes, so going back from the cart does not
                // return here.
                startActivity(Intent(mContext, CartActivity::class.java))
                finish()
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initViews() {
        // The five fragments are created once here; each showProductInfo call only replaces their
        // arguments.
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

    private fun loadProductDetail() {

        // The observer gets this activity, the context and the loading dialog, and loadingDialog
        // is also passed to doOnSubscribe as the subscribe hook.
        val observer = ProductDetailObserver2(this, mContext,dialog)
        productService
                .getGoodsDetail(productId)
                .doOnSubscribe(loadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    private fun showProductInfo() {
        rg_product_tap.check(R.id.tv_detail)
        // The !! calls throw if productDetail or either spec JSON is null, and every call builds a
        // new dialog that replaces the earlier one.
        spuDialog = AddCartDialog(mContext, productDetail?.skuSpecJson!!, productDetail?.spuSpecJson!!)
        spuDialog.setSkuSuffix(productDetail!!.watermark)
        spuDialog.setCartListener(ProductDetailV2SkuSelectListener(this))
        tv_pic_count.visibility = View.VISIBLE//显示轮播图片数量
        if(productDetail!!.goodsImage != null){
            vp_main_pic.visibility = View.VISIBLE
            iv_pic.visibility = View.INVISIBLE
            // For 5 image paths on the first page the counter below reads "1/5".
            productImageAdapter = ProductImagePagerAdapter(mContext, productDetail!!.goodsImage!!.mimgPath)
            productImageAdapter?.setSuffix(productDetail!!.watermark)
            vp_main_pic.adapter = productImageAdapter
            tv_pic_count.text = "${vp_main_pic.currentItem + 1}/${productImageAdapter?.count}"
            picPageListener?.let { vp_main_pic.removeOnPageChangeListener(it) }
            picPageListener = PicPageChangeListener(this)
            vp_main_pic.addOnPageChangeListener(picPageListener!!)
        }else{
            // Without a gallery one picture is shown on its own, so the counter is fixed at "1/1".
            vp_main_pic.visibility =View.INVISIBLE
            iv_pic.visibility = View.VISIBLE
            tv_pic_count.text = "1/1"
            ImageLoader.displayImage(iv_pic,productDetail!!.productPicUrls)
        }
        //活动状态：0 隐藏活动图标，1、2 显示活动图标
        if(productDetail?.actStatus!=null){
            if (productDetail?.actStatus=="0"){
                pic_act_price_im.setVisibility(View.GONE)
            }
            if(productDetail?.actStatus=="1"||productDetail?.actStatus=="2"){
                if(productDetail?.actIconImg!=null){
                    ImageLoader.displayIcon(pic_act_price_im, productDetail!!.actIconImg)
                }
            }
        }
        tv_product_name.text = productDetail?.productName
        // For a price of 12.5 this gives "价格：12.50"; the span starts just after the full-width
        // colon, so only "12.50" is colored.
        var price = ("价格：" + String.format("%.2f", productDetail?.productPrice)).toString()
        tv_price.text = SpanUtils.createColorSpan(price, Color.parseColor("#FFFF8208"), price.indexOf("：") + 1, price.length)
        tv_delivery_time.text = "交货期：" + productDetail?.deliveryDate
        tv_stock.text = "库存：" + productDetail?.productStock
        // One Bundle under the key "detail" is shared by all five fragments.
        val bundle = Bundle()
        bundle.putSerializable("detail", productDetail)
        detailFragment.arguments = bundle
        paramFragment.arguments = bundle
        sameFragment.arguments = bundle
        seriesFragment.arguments = bundle
        similarityFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        // Only the detail fragment is placed at load time; the listener is attached after the
        // check at the top, so on the first load that selection does not go through
        // ProductTabCheckListener.
        transaction.replace(R.id.fl_product_main, detailFragment, detailFragment.logTag)
        transaction.commit()
        rg_product_tap.setOnCheckedChangeListener(ProductTabCheckListener(this))

    }

    // Unlike the other two requests there is no doOnSubscribe hook here, though the observer still
    // receives the dialog.
    private fun loadCartCount() {
        productService
                .cartCount
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductDetailV2CartObserver(this, mContext, dialog))
    }
    private fun addToCart() {
        // A null quantity from the dialog falls back to 1; spuDialog and productDetail must
        // already be set or this throws.
        val productAmount = spuDialog.getQuantity() ?: 1
        val params = AddCartParams()
        // Always a single cart item made of this screen's productId, the chosen quantity and the
        // product's type.
        params.cartAddList.add(AddCartParams.CartItem(this@ProductDetailActivityV2.productId, productAmount, productDetail!!.type))
        productService
                .addCartItems(params)
                .doOnSubscribe(loadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductDetailAddCartObserver(this, mContext, dialog))
    }

}
