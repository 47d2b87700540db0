/*
 * Full-screen idle display: on each resume it requests screen data from the store API on the main
 * thread and passes it to ScreenInfoObserver. Two ConvenientBanner carousels page through the
 * activity's imgList and goodsList, and playVideos plays a looping ExoPlayer playlist in the
 * PlayerView. onPause pauses playback, stops both carousels and disposes the held subscription,
 * while onDestroy releases the player. Any touch anywhere closes the activity.
 */
package cn.belreren.lm.activity

import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import app.resources.LayoutIds
import app.resources.CartResIds
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.shop.adapter.GoodsAdapter
import app.shop.adapter.PropertiesAdapter
import app.api2.StoreApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.activity.BaseContentActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.product.PropertiesItem
import cn.belreren.lm.bean.store.Goods
import cn.belreren.lm.bean.store.Img
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.Holder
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
import com.google.android.exoplayer2.ui.PlayerView

class ScreenProtectionActivity : BaseContentActivity(), View.OnClickListener {


    private lateinit var userService: UserService
    /**
     * onPause disposes this and sets it back to null.
     */
    var disposable: io.reactivex.observers.DisposableObserver<Long>? = null
    /**
     * Stays null until playVideos runs, so the null-safe calls in onResume, onPause and onDestroy
     * do nothing before then.
     */
    private var player: SimpleExoPlayer? = null
    var playing: Boolean = false
    var adapter: GoodsAdapter? = null
    private var propertiesAdapter: PropertiesAdapter? = null

    lateinit var samlBanner: ConvenientBanner<Img>
    lateinit var bigBanner: ConvenientBanner<Goods>
    lateinit var manager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var paramManager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * Shared scratch list: propertiesAdapter wraps it, and GoodsBannerHolder clears and refills it
     * on every bind.
     */
    private val properties: MutableList<PropertiesItem> = ArrayList()
    val goodsList: MutableList<Goods> = ArrayList()
    val imgList: MutableList<Img> = ArrayList()


    /**
     * Runs on every onResume, so each return to the screen starts a fresh request.
     */
    private fun loadScreen() {

        val activity = activity
        val observable = userService
            .getScreen()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        observable.subscribe(ScreenInfoObserver(this, activity))
    }

    private fun initViews() {
        manager = androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        // userService is lateinit and is only set here, so initViews must run in onCreate before
        // onResume calls loadScreen.
        userService = RetrofitManager().createService(UserService::class.java)
        propertiesAdapter = PropertiesAdapter(activity, properties)
        bigBanner.setOnClickListener(this)
        // Both banners bind the lists themselves, which start empty; each page's holder renders
        // whatever those lists hold.
        samlBanner.setPages(HomeBannerHolderFactory(this), imgList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
        bigBanner.setPages(BigHomeBannerHolderFactory(this), goodsList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
    }


    // Any touch closes the screen saver.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes the event, so no child view, including the big banner's click
        // listener, receives it.
        finish()
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the big banner's id is matched; any other id does nothing.
            CartResIds.vb_big_banner -> {
                finish()
            }
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_screen_lm, BaseActivity.LayoutMode.DEFAULT)
        // The banners must be looked up before initViews, which uses these lateinit fields.
        samlBanner = findViewById(CartResIds.banner)
        bigBanner = findViewById(CartResIds.vb_big_banner)
        initViews()
    }

    override fun onDestroy() {
        // Releasing frees the player's resources, and nulling it stops later lifecycle calls from
        // touching a released instance.
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
        samlBanner.stopTurning()
        // Carousels stop paging while hidden and restart in onResume.
        bigBanner.stopTurning()
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        loadScreen()
        player?.setPlayWhenReady(true)
        samlBanner.startTurning()
        bigBanner.startTurning()
    }

    // Plays the given videos one after another in an endless loop.
    fun playVideos(videos: List<Img>) {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        // A new player is created and attached to the PlayerView on each call.
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        val exoPlayerView = findViewById<PlayerView>(CartResIds.pv_ad_video)
        exoPlayerView.setPlayer(player)
        val dataSourceFactory = DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "ECC"))
        val mediaSource = ConcatenatingMediaSource()

        // Each Img path becomes one source in the chain, so videos [a, b] play as a, b, a, b and
        // so on under the looping wrapper.
        for (video in videos) {
            val videoSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(video.path))
            mediaSource.addMediaSource(videoSource)
        }

        val loopingSource = LoopingMediaSource(mediaSource)
        player?.prepare(loopingSource)
        player?.setPlayWhenReady(true)
    }


    /**
     * imageView stays null until initView(view) has run.
     */
    inner class BannerImageHolder(itemView: View) : Holder<Img>(itemView) {
        private var imageView: ImageView? = null

        override fun updateUI(data: Img) {
            ImageLoader.display(imageView, data.path)
        }

        override fun initView(view: View?) {
            imageView = view!!.findViewById(CartResIds.iv_banner)
        }
    }


    inner class GoodsBannerHolder(itemView: View) : Holder<Goods>(itemView) {
        private var imageView: ImageView? = null
        private var paramsView: RecyclerView? = null
        private var nameView: TextView? = null

        override fun updateUI(data: Goods) {
            // After this bind, properties holds only this goods item's values, so the shared list
            // reflects the most recently bound page.
            properties.clear()
            ImageLoader.display(imageView, data.skuImagePath)
            nameView?.text = data.skuName
            // goodsJson is force-unwrapped, so a Goods with no goodsJson throws here.
            properties.addAll(data.goodsJson!!.properties)
            // A fresh LayoutManager is built per bind because a RecyclerView needs its own
            // instance and cannot share one with another page; paramManager keeps only the latest.
            paramManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            paramsView?.layoutManager = paramManager
            // each page gets its own adapter over a copy, so a later page's bind leaves its params alone
            paramsView?.adapter = PropertiesAdapter(activity, ArrayList(properties))
        }

        override fun initView(view: View?) {
            imageView = view!!.findViewById(CartResIds.iv_product_pic)
            paramsView = view.findViewById(CartResIds.rv_params)
            nameView = view.findViewById(CartResIds.tv_product_name)
        }

    }


}
