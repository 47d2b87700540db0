/*
 * A screensaver screen that shows a Baidu map with case markers, an image banner and a looping
 * video playlist, and closes on any touch. onCreate sends map load, status-change and marker-click
 * events to this activity and to a ClusterManager, and binds the banner to the shared imageList.
 * Each onResume asks MainApi.getScreen for fresh data and hands it to ScreenDataObserver on the
 * main thread. The companion functions let outside helpers read and change private state and call
 * addMarkers and playVideos. onPause stops playback and banner turning and disposes the timer and
 * countdown observers; onResume prepares the saved video source again.
 */
package cn.belreren.cm.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CaseAdapter
import app.api.MainApi
import app.cluster.ClusterManager
import app.http.ServiceFactory
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.activity.BaseContentActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Case
import cn.belreren.cm.bean.store.Img
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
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
import kotlinx.android.synthetic.main.activity_screen.*
import java.util.concurrent.TimeUnit

/**
 * 屏保界面
 */
class ScreenProtectionActivity : BaseContentActivity(), BaiduMap.OnMapLoadedCallback {
    private var isSwitched = false
    /**
     * Null until playVideos runs, and set back to null in onDestroy, so the null-safe calls in the
     * lifecycle methods do nothing before any video is loaded.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Kept after playVideos so that onResume can prepare the same looping playlist again after
     * onPause has stopped the player.
     */
    private var videoMediaSource: MediaSource? = null
    /**
     * Holds the overlays that addMarkers added, so that the next call can remove them before it
     * adds new markers.
     */
    private val markerOverlays = mutableListOf<Overlay>()
    var isPlaying = false
    private lateinit var userService: MainApi
    private lateinit var manager: LinearLayoutManager
    private var adapter: CaseAdapter? = null
    private var mapStatus: MapStatus? = null
    lateinit var mBaiduMap: BaiduMap
    /**
     * Receives the map's status-change and marker-click events, as wired in onCreate.
     */
    lateinit var mClusterManager: ClusterManager<Any>
    /**
     * Set from outside through setTimer; onPause disposes it and sets it back to null.
     */
    private var timer: io.reactivex.observers.DisposableObserver<Long>? = null
    /**
     * The 5-second interval observer started by addMarkers. Each new call to addMarkers disposes
     * the old one before it makes a new one.
     */
    private var countdown: io.reactivex.observers.DisposableObserver<Long>? = null
    /**
     * Used for the zoom on map load and in every MapStatus that addMarkers builds, so the zoom
     * stays the same when the target changes.
     */
    private val zoomLevel = 17f
    private lateinit var bann: ConvenientBanner<Img>
    /**
     * setPages is given this same list instance, and getImageList returns it, so helpers must
     * change its contents and never swap the list.
     */
    private val imageList = mutableListOf<Img>()

    /**
     * 初始化Banner
     */
    private fun initBanner() {
        manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // userService is lateinit, and loadScreenData in onResume uses it, so it must be set here
        // during onCreate.
        userService = ServiceFactory().createService(MainApi::class.java)

        bann.setPages(BannerViewHolderCreator(), imageList)
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the banner and map views are looked up below.
        setContentLayout(R.layout.activity_screen, BaseActivity.LayoutMode.DEFAULT)
        bann = findViewById(R.id.banner)
        mBaiduMap = bd_map.map
        mBaiduMap.setOnMapLoadedCallback(this)
        // One ClusterManager acts as both the status-change and the marker-click listener.
        mClusterManager = ClusterManager(this, mBaiduMap)
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager)
        mBaiduMap.setOnMarkerClickListener(mClusterManager)
        initBanner()
    }

    override fun onDestroy() {
        bd_map.onDestroy()
        // The player is released and set to null so that onResume's null checks skip it once the
        // activity is being destroyed.
        player?.release()
        player = null
        Log.i("neng", "2020/12/30: onDestroy")
        super.onDestroy()
    }

    /**
     * 地图加载完成
     */
    override fun onMapLoaded() {
        // Sets only the zoom and no target, so the map zooms in on the current centre until
        // addMarkers moves it.
        mapStatus = MapStatus.Builder()
            .zoom(zoomLevel)
            .build()
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    override fun onPause() {
        bd_map.onPause()
        super.onPause()
        Log.i("neng", "2020/12/30: onPause")
        player?.let {
            it.setPlayWhenReady(false)
            // stop() drops the prepared media, which is why onResume calls prepare again with
            // videoMediaSource.
            it.stop()
        }
        // Its counterpart in onResume is banner.startTurning().
        banner.stopTurning()

        timer?.let {
            it.dispose()

            timer = null
        }

        // Disposing the countdown stops the 5-second marker ticks while the screen is hidden.
        countdown?.let {
            it.dispose()
            countdown = null
        }

        countdown?.let{
            it.dispose()
            countdown = null
        }
    }

    override fun onResume() {
        bd_map.onResume()
        super.onResume()
        Log.i("neng", "2020/12/30: onResume")
        // Asks for the screen data again on every resume, not just once in onCreate.
        loadScreenData()
        // Prepares again only if both a player and a saved source exist, that is, only after
        // playVideos has run.
        player?.let { p -> videoMediaSource?.let { p.prepare(it) } }
        player?.setPlayWhenReady(true)
        banner.startTurning()
    }

    /**
     * 获取投屏数据
     */
    private fun loadScreenData() {
        userService.getScreen().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ScreenDataObserver(this, mContext))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch closes the screensaver. super is still called so that its result can be
        // returned.
        val result = super.onTouchEvent(event)
        finish()
        return result
    }

    /**
     * 地图添加Markers
     * @param cases 案例集合
     */
    private fun addMarkers(cases: List<Case>) {
        // Removes the previous markers first, so calling this again replaces them.
        markerOverlays.forEach { it.remove() }
        markerOverlays.clear()
        for (item in cases) {
            val map = item.map
            if (TextUtils.isEmpty(map)) continue
            // map holds "lat,lng"; for example "22.5,113.9" becomes LatLng(22.5, 113.9).
            val _map = map.split(",")
            val latLng = LatLng(_map[0].toDouble(), _map[1].toDouble())
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)
            val option = MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
            markerOverlays.add(mBaiduMap.addOverlay(option))
        }

        // Centres on the first case only when its map string is not empty; otherwise it uses the
        // fixed coordinates below. A later case with a location does not change the centre.
        mapStatus = if (cases.isNotEmpty() && !TextUtils.isEmpty(cases[0].map)) {
            val _map = cases[0].map.split(",")

            MapStatus.Builder()
                .target(LatLng(_map[0].toDouble(), _map[1].toDouble()))
                .zoom(zoomLevel)
                .build()
        } else {
            MapStatus.Builder()
                .target(LatLng(22.609256, 113.195494))
                .zoom(zoomLevel)
                .build()
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))

        // 每5秒触发一次
        countdown?.dispose()
        // Disposing the old observer just above means only one interval is running at a time.
        // MapMarkerSubscriber gets the same cases list on each tick.
        countdown = MapMarkerSubscriber(this, cases)
        // The interval waits 5 seconds before its first tick and then ticks every 5 seconds. The
        // ticks are delivered on the main thread.
        io.reactivex.Observable.interval(5L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(countdown!!)
    }

    /**
     * 播放视频
     * @param images
     */
    private fun playVideos(images: List<Img>) {
        // 1. Create a default TrackSelector
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        // 2. Create the player
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        pv_ad_video.setPlayer(player)
        val dataSourceFactory = DefaultDataSourceFactory(mContext,
            Util.getUserAgent(mContext, "ECC"))
        // Plays the entries in list order, and LoopingMediaSource below repeats the whole
        // playlist.
        val mediaSources = ConcatenatingMediaSource()
        for (image in images) {
            // Each Img.path is parsed as a URI and read through the default data source factory.
            mediaSources.addMediaSource(
                ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(image.path)) as
                        MediaSource
            )
        }
        val videoSource = LoopingMediaSource(mediaSources)
        // Saved so that onResume can call prepare again.
        videoMediaSource = videoSource

        player?.prepare(videoSource)
        player?.setPlayWhenReady(true)
    }

    class BannerHolder(itemView: View) : Holder<Img>(itemView) {
        // lateinit, not "= null": Holder's constructor calls initView before this class's
        // initializers run, and an initializer would clear the view again.
        private lateinit var imageView: ImageView

        /**
         * imageView is unset until initView(view) has run, so the view lookup must happen before any data
         * is bound.
         */
        override fun updateUI(data: Img) {
            // Loads the image at data.path into the view that initView found.
            ImageLoader.display(imageView, data.path)
        }

        override fun initView(view: View?) {
            // Uses !!, so a null view throws here.
            imageView = view!!.findViewById(R.id.iv_banner)
        }
    }

    fun getBaiduMap() = mBaiduMap

    // Members that this screen's Java helpers call.
    companion object {
        @JvmStatic fun getContext(a: ScreenProtectionActivity): BaseActivity = a
        @JvmStatic fun getAdapter(a: ScreenProtectionActivity) = a.adapter
        @JvmStatic fun setAdapter(a: ScreenProtectionActivity, adapter: CaseAdapter?) { a.adapter = adapter }
        @JvmStatic fun getLayoutManager(a: ScreenProtectionActivity) = a.manager
        @JvmStatic fun getTimer(a: ScreenProtectionActivity) = a.timer
        @JvmStatic fun setTimer(a: ScreenProtectionActivity, timer: io.reactivex.observers.DisposableObserver<Long>?) { a.timer = timer }
        @JvmStatic fun isPlaying(a: ScreenProtectionActivity) = a.isPlaying
        @JvmStatic fun setPlaying(a: ScreenProtectionActivity, playing: Boolean) { a.isPlaying = playing }
        @JvmStatic fun playVideos(a: ScreenProtectionActivity, images: List<Img>) = a.playVideos(images)
        @JvmStatic fun getImageList(a: ScreenProtectionActivity): MutableList<Img> = a.imageList
        @JvmStatic fun getBanner(a: ScreenProtectionActivity) = a.bann
        @JvmStatic fun addMarkers(a: ScreenProtectionActivity, cases: List<Case>) = a.addMarkers(cases)
    }
}
