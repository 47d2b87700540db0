package cn.belreren.lm.activity

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modules.base.network.http.RetrofitManager
import app.resources.CartResIds
import app.resources.LayoutIds
import app.shop.adapter.GoodsAdapter
import app.shop.adapter.PropertiesAdapter
import app.modules.lm.service.UserService
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.activity.BaseContentActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.PropertiesItem
import cn.belreren.lm.bean.store.Goods
import cn.belreren.lm.bean.store.Img
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.c.b_2
import com.google.android.exoplayer2.aa
import com.google.android.exoplayer2.g.t
import com.google.android.exoplayer2.h.K
import com.google.android.exoplayer2.source.A.a_2
import com.google.android.exoplayer2.source.D
import com.google.android.exoplayer2.source.F
import com.google.android.exoplayer2.source.v
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.c_2.c_3
import com.google.android.exoplayer2.ui.PlayerView

class ScreenProtectionActivity : BaseContentActivity(), View.OnClickListener {


    private lateinit var userService: UserService
    private var disposable: io.reactivex.observers.DisposableObserver<Long>? = null
    private var player: aa? = null
    private var playing: Boolean = false
    private var adapter: GoodsAdapter? = null
    private var propertiesAdapter: PropertiesAdapter? = null

    private lateinit var samlBanner: ConvenientBanner<Img>
    private lateinit var bigBanner: ConvenientBanner<Goods>
    private lateinit var manager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var paramManager: androidx.recyclerview.widget.LinearLayoutManager
    private val properties: MutableList<PropertiesItem> = ArrayList()
    private val goodsList: MutableList<Goods> = ArrayList()
    private val imgList: MutableList<Img> = ArrayList()


    private fun loadScreen() {

        val activity = activity
        val observable = userService
            .getScreen()
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        observable.a(ScreenInfoObserver(this, activity))
    }

    private fun initViews() {
        // Horizontal, not reversed.
        manager = androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        userService = RetrofitManager().createService(UserService::class.java)
        propertiesAdapter = PropertiesAdapter(activity, properties)
        bigBanner.setOnClickListener(this)
        samlBanner.a(HomeBannerHolderFactory(this), imgList).a(ConvenientBanner.b_2.ALIGN_PARENT_RIGHT)
        bigBanner.a(BigHomeBannerHolderFactory(this), goodsList).a(ConvenientBanner.b_2.ALIGN_PARENT_RIGHT)
    }


    // Any touch closes the screen saver.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super consumes every touch here, so child views never
        // receive it and the activity always finishes on the first touch.
        finish()
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            CartResIds.vb_big_banner -> {
                finish()
            }
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_screen_lm, BaseActivity.LayoutMode.DEFAULT)
        // Both banners must be found before initViews, which uses these lateinit fields; calling
        // it earlier throws UninitializedPropertyAccessException.
        samlBanner = findViewById(CartResIds.banner)
        bigBanner = findViewById(CartResIds.vb_big_banner)
        initViews()
    }

    override fun onDestroy() {
        player?.x()
        // Cleared so later player?. calls in onPause and onResume do nothing after destroy.
        player = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.b(false)
        samlBanner.c()
        bigBanner.c()
        if (disposable != null) {
            disposable!!.dispose()
            // Cleared after dispose so a later pause does not dispose the same subscription twice.
            disposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the screen data is requested again each time.
        // userService is already set because onCreate runs initViews first.
        loadScreen()
        player?.b(true)
        samlBanner.b()
        bigBanner.b()
    }

    // Plays the given videos one after another in an endless loop.
    private fun playVideos(videos: List<Img>) {
        val videoTrackSelectionFactory = c_3()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        player = com.google.android.exoplayer2.y.a(activity, trackSelector)
        val exoPlayerView = findViewById<PlayerView>(CartResIds.pv_ad_video)
        exoPlayerView.setPlayer(player)
        val dataSourceFactory = t(activity, K.a(activity, "ECC"))
        val mediaSource = v()

        // An empty list adds no sources to mediaSource.
        for (video in videos) {
            // The as cast throws ClassCastException if the built source is not an F.
            val videoSource = a_2(dataSourceFactory).a(Uri.parse(video.path)) as F
            mediaSource.a(videoSource)
        }

        val loopingSource = D(mediaSource)
        player?.a(loopingSource)
        player?.b(true)
    }


    /**
     * imageView stays null until a(view) has run.
     */
    inner class BannerImageHolder(itemView: View) : b_2<Img>(itemView) {
        private var imageView: ImageView? = null

        override fun b(data: Img) {
            ImageLoader.display(imageView, data.path)
        }

        override fun a(view: View?) {
            // view!! throws NullPointerException if a null view is passed.
            imageView = view!!.findViewById(CartResIds.iv_banner)
        }
    }


    inner class GoodsBannerHolder(itemView: View) : b_2<Goods>(itemView) {
        private var imageView: ImageView? = null
        private var paramsView: RecyclerView? = null
        private var nameView: TextView? = null

        override fun b(data: Goods) {
            // properties is the activity-wide list that propertiesAdapter was built with. Clearing
            // it first leaves only this goods' properties.
            properties.clear()
            ImageLoader.display(imageView, data.skuImagePath)
            nameView?.text = data.skuName
            // goodsJson!! throws if the goods has no goodsJson.
            properties.addAll(data.goodsJson!!.properties)
            // A new vertical manager is made on every bind and replaces paramManager.
            paramManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            paramsView?.layoutManager = paramManager
            paramsView?.adapter = propertiesAdapter
        }

        override fun a(view: View?) {
            imageView = view!!.findViewById(CartResIds.iv_product_pic)
            paramsView = view.findViewById(CartResIds.rv_params)
            nameView = view.findViewById(CartResIds.tv_product_name)
        }

    }


}
