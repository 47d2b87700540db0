/*
 * Shows a product's detail screen: on every resume it fetches the product detail and the cart
 * count through ShopApi, then fills an image list, a parameters list, the name, the price and an
 * optional looping video. A product_type extra of "self_type" shows the quantity stepper and the
 * add-to-cart button; any other value shows the base layout's cart count and icon instead. Every
 * click goes through onClick, which toggles the parameters panel, changes the quantity kept as
 * text in tv_num, posts a cart addition, or moves the video view in and out of a full-screen
 * dialog. The player, the dialog and the fullScreen flag are shared by the lifecycle methods and
 * the full-screen helpers.
 */
package cn.belreren.lm.activity

import cn.belreren.lm.activity.IdleTimeoutActivity as LmBaseActivity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.network.RequestObserver
import app.http.ServiceFactory
import cn.belreren.base.util.span
import cn.belreren.cm.R
import app.shop.adapter.ProductPicAdapter
import app.shop.adapter.PropertyAdapter
import app.api2.ShopApi
import cn.belreren.lm.bean.product.AddCartParams
import cn.belreren.lm.bean.product.ProductImgItem
import cn.belreren.lm.bean.product.PropertiesItem
import cn.belreren.lm.bean.product.SelfProductDetail

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_self_product_detail_lm.*

/**
 * 商品详情
 */
class SelfProductDetailActivity : LmBaseActivity(), View.OnClickListener {
    // Null until playVideos creates it. Each playVideos call releases and replaces it, onPause and
    // onResume pause and resume it, and onDestroy releases it.
    private var player: SimpleExoPlayer? = null
    private lateinit var manager: LinearLayoutManager
    private var picAdapter: ProductPicAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var propertyManager: LinearLayoutManager
    private var propertyAdapter: PropertyAdapter? = null
    private var productId: String = ""
    private var detail: SelfProductDetail? = null
    // True while the parameters panel (include plus rv_property) is shown in place of the pictures
    // and the video. Both the tv_params and iv_close branches keep it in sync.
    private var paramsShown = false
    // Backing lists handed to the adapters in initViews. bindDetail clears and refills them in
    // place, so each adapter keeps seeing the same list instance.
    private val propertyItems = mutableListOf<PropertiesItem>()
    private val picItems = mutableListOf<ProductImgItem>()
    /**显示购物车总数*/
    private lateinit var mTextView: TextView
    private lateinit var productService: ShopApi
    // Created once in initViews. It hosts pv_video only while the video is full screen.
    private lateinit var mFullScreenDialog: Dialog
    // Set in enterFullScreen and cleared in exitFullScreen. The dialog's back handler reads it.
    private var fullScreen = false

    companion object {
        private const val PRODUCT_TYPE = "product_type"

    }

    // Stays empty when the extra is missing, which takes the non-"self_type" branch in initViews.
    private var productType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithCart(R.layout.activity_self_product_detail_lm, BaseActivity.LayoutMode.DEFAULT, true)
        productType = intent.getStringExtra(PRODUCT_TYPE) ?: ""
        // A missing or empty "productId" extra leaves this as "", and that value is passed
        // unchanged to getSelfGoodsDetail and addToCart.
        productId = if (TextUtils.isEmpty(intent.getStringExtra("productId"))) {
            ""
        } else {
            intent.getStringExtra("productId")
        }
        // Must run here, before onResume, because productService, mTextView and mFullScreenDialog
        // are lateinit and onResume uses them.
        initViews()

    }

    /**
     * 初始化各个组件
     */
    private fun initViews() {
        // Target of loadCartCount. It only becomes visible in the non-"self_type" branch below.
        mTextView = findViewById<TextView>(cn.belreren.cm.R.id.tv_base_cart_num)
        if (productType == "self_type") {
            findViewById<View>(R.id.tv_add_cart).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_num_title).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_add).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_num).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_reduce).visibility = View.VISIBLE
            findViewById<View>(cn.belreren.cm.R.id.iv_go_cart).visibility = View.INVISIBLE
        } else {
            mTextView.visibility = View.VISIBLE
            findViewById<View>(cn.belreren.cm.R.id.iv_go_cart).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_cart_num).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_cart).visibility = View.INVISIBLE
            findViewById<View>(R.id.tv_add_cart).visibility = View.INVISIBLE
            findViewById<View>(R.id.tv_num_title).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_add).visibility = View.INVISIBLE
            findViewById<View>(R.id.tv_num).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_reduce).visibility = View.INVISIBLE
        }
        // Built before onResume, which issues the first requests through it.
        productService = ServiceFactory().createService(ShopApi::class.java)
        findViewById<TextView>(R.id.tv_params).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)
        // iv_state toggles the video between the inline frame and the full-screen dialog.
        iv_state.setOnClickListener(this)

        layoutManager = LinearLayoutManager(mContext)
        propertyManager = LinearLayoutManager(mContext)
        propertyAdapter = PropertyAdapter(mContext, propertyItems)

        manager = LinearLayoutManager(mContext)
        picAdapter = ProductPicAdapter(mContext, picItems)
        findViewById<RecyclerView>(R.id.rv_pics).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_pics).adapter = picAdapter
        findViewById<RecyclerView>(R.id.rv_property).layoutManager = propertyManager
        findViewById<RecyclerView>(R.id.rv_property).adapter = propertyAdapter
        createFullScreenDialog()
    }

    /**
     * 创建全屏的Dialog
     */
    private fun createFullScreenDialog() {
        // Full-screen-themed dialog. On back it first leaves full screen when fullScreen is set,
        // then falls through to the dialog's default back handling.
        mFullScreenDialog = object : Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                // 全屏时按返回键先退出全屏
                if (fullScreen) {
                    exitFullScreen()
                }
                super.onBackPressed()
            }
        }

    }

    /**
     * 暂停Activity
     */
    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    /**
     * 恢复Activity
     */
    override fun onResume() {
        super.onResume()
        // Detail and cart count reload on every resume, not just the first. Each reload rebinds
        // the lists and, when there is video, rebuilds the player.
        player?.setPlayWhenReady(true)
        loadProductDetail()
        loadCartCount()
    }

    /**
     * 加载商品详情
     */
    private fun loadProductDetail() {
        // RequestObserver is given loadingDialog. onResult stores the response and then binds it
        // to the views.
        val observer = object : RequestObserver<SelfProductDetail>(mContext, loadingDialog) {
            override fun onResult(data: SelfProductDetail?) {
                detail = data
                bindDetail()
            }
        }
        // Both subscription and delivery run on the main thread, so onResult can touch views
        // directly.
        productService.getSelfGoodsDetail(productId).doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * 加载购物车的数量
     */
    private fun loadCartCount() {
        productService.getCartCount().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestObserver<Int>(mContext, loadingDialog) {
                    override fun onResult(data: Int?) {
                        // The count is written as plain text through the string template.
                        mTextView.text = "${data}"
                    }
                })
    }

    override fun onClick(v: View) {
        when (v.id) {
            //点击参数购买按钮的事件
            R.id.tv_params -> {
                // Flips the flag; the branch below then swaps the views. From false, one click
                // hides the pictures and the video and shows include and rv_property; the next
                // click restores them.
                if (paramsShown) {
                    paramsShown = false
                } else {
                    paramsShown = true
                }
                if (paramsShown) {
                    findViewById<RecyclerView>(R.id.rv_pics).visibility = View.INVISIBLE
                    pv_video.visibility = View.INVISIBLE
                    findViewById<View>(R.id.include).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_property).visibility = View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.rv_pics).visibility = View.VISIBLE
                    pv_video.visibility = View.VISIBLE
                    findViewById<View>(R.id.include).visibility = View.INVISIBLE
                    findViewById<RecyclerView>(R.id.rv_property).visibility = View.INVISIBLE
                }
            }
            //添加到购物车
            R.id.tv_add_cart -> {
                addToCart()
            }
            //购买商品加数
            R.id.iv_add -> {
                // The quantity is kept only as tv_num's text and is parsed on every click.
                // Increments have no upper bound.
                val num = tv_num.text.toString().toInt()
                tv_num.text = "${(num + 1)}"
            }
            //购买商品减数
            R.id.iv_reduce -> {
                val num = tv_num.text.toString().toInt()
                // Floor of 1: at 1 a reduce click leaves the text as 1.
                if (num > 1) {
                    tv_num.text = "${(num - 1)}"
                }
            }
            //关闭监听
            R.id.iv_close -> {
                // Same view state as closing the panel through tv_params. It also clears
                // paramsShown, so the next tv_params click opens the panel again.
                findViewById<RecyclerView>(R.id.rv_pics).visibility = View.VISIBLE
                pv_video.visibility = View.VISIBLE
                findViewById<View>(R.id.include).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.rv_property).visibility = View.INVISIBLE
                paramsShown = false
            }
            //点击购物车监听
            R.id.iv_cart -> {
                // Opens the cart and finishes this screen, so back will not return here.
                startActivity(Intent(mContext, CartActivity::class.java))
                finish()
            }
            //点击全屏事件
            R.id.iv_state -> {
                // Chooses by whether the dialog is showing, not by the fullScreen flag.
                if (!mFullScreenDialog.isShowing) {
                    enterFullScreen()
                } else {
                    exitFullScreen()
                }
            }
        }
    }

    /**
     * 添加商品
     */
    private fun addToCart() {
        val params = AddCartParams()
        // A single CartItem with productId, the quantity parsed from tv_num and a constant 1 as
        // its third argument.
        params.cartAddList.add(AddCartParams.CartItem(productId, tv_num.text.toString().toInt(), 1))
        productService.addToCart(params).doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestObserver<String>(mContext, loadingDialog) {
                    override fun onResult(data: String?) {
                        Toast.makeText(this@SelfProductDetailActivity, "商品添加到购物车成功", Toast.LENGTH_SHORT).show()
                        // After a successful add, refetches the count so the badge matches the
                        // server.
                        loadCartCount()
                    }
                })
    }

    /**
     * 显示数据
     */
    private fun bindDetail() {
        // Clear, refill, notify: the adapter's list reference never changes.
        propertyItems.clear()
        propertyItems.addAll(detail!!.subject!!.parameter)
        propertyAdapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rv_property).adapter = propertyAdapter

        picItems.clear()
        picItems.addAll(detail!!.detailImg)
        picAdapter?.notifyDataSetChanged()
        ImageLoader.loadImage(findViewById<ImageView>(R.id.iv_pic), detail!!.subject!!.productPicUrls)
        findViewById<TextView>(R.id.tv_product_name).text = detail!!.subject!!.productName
        // Formats to two decimals; e.g. a price of 12.5 gives "价格：12.50". The full-width colon
        // sits at index 2, so the span colors indices 3 through 8, which is just "12.50".
        val priceText = "价格：${String.format("%.2f", detail!!.subject!!.productPrice)}"
        findViewById<TextView>(R.id.tv_price).text = priceText.span(Color.parseColor("#FFFF8208"), priceText.indexOf("：") + 1, priceText.length)
        // A non-empty video list starts playback. Otherwise pv_video is removed from layout with
        // GONE.
        if (!detail!!.video.isNullOrEmpty()) {
            playVideos(detail!!.video)
        } else {
            pv_video.visibility = View.GONE
        }
    }

    // Releases any earlier player first, so repeated binds on each resume never leave an older one
    // running. It then builds a new player, attaches it to pv_video, chains one source per item
    // into a ConcatenatingMediaSource and plays the chain in a loop.
    private fun playVideos(videoUrlList: MutableList<ProductImgItem>) {
        player?.release()
        /**1.初始化trackSelector*/
        val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
        /**2.初始化player*/
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        /**3.player关联playerView*/
        pv_video.setPlayer(player)
        /**4.准备播放的相关信息*/
        /**4.1为要播放的视频创建dataSourceFactory*/
        val dataSourceFactory = DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "ECC"))
        /**4.2为要播放的视频创建MediaSource*/
        val mContentMediaSource = ConcatenatingMediaSource()
        videoUrlList.forEach {
            // Each item's path is parsed into a Uri and loaded through an extractor source, in
            // list order.
            mContentMediaSource.addMediaSource(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(it.path)) as MediaSource)
        }
        // Wraps the whole chain, so after the last video playback restarts at the first.
        var d = LoopingMediaSource(mContentMediaSource);
        /**5.准备播放*/
        player?.prepare(d)
        /**6.开始播放*/
        player?.setPlayWhenReady(true)
    }

    // A view can have only one parent, so pv_video is detached from its inline frame before being
    // added to the dialog at full size. The icon switches to btn_min and the flag is set before
    // the dialog is shown.
    private fun enterFullScreen() {
        val parent = pv_video.parent
        (parent as ViewGroup).removeView(pv_video);
        mFullScreenDialog.addContentView(pv_video,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_min))
        fullScreen = true;
        mFullScreenDialog.show();
    }

    // Dismisses the dialog before the activity goes away, so its window is not left attached. The
    // player is then released and nulled so nothing else uses it.
    override fun onDestroy() {
        if (mFullScreenDialog.isShowing) {
            mFullScreenDialog.dismiss()
        }
        super.onDestroy()
        player?.release()
        player = null
    }

    // Reverses enterFullScreen: it moves pv_video back into fl_video, clears the flag, dismisses
    // the dialog and restores the ic_max icon.
    private fun exitFullScreen() {
        val parent = pv_video.parent
        (parent as ViewGroup).removeView(pv_video);
        (findViewById<FrameLayout>(R.id.fl_video)).addView(pv_video)
        fullScreen = false
        mFullScreenDialog.dismiss()
        iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_max))
    }
}
