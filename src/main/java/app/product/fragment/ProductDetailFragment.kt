/*
 * Shows a product's videos and images from a Serializable "detail" argument, which is either a
 * ProductDetail or a SelfProductDetail. onViewCreated builds the full-screen dialog, then picks
 * the matching init method. That method starts looping playback when videos exist and fills the
 * picture list. enterFullScreen and exitFullScreen move the single PlayerView between the fl_video
 * frame and the dialog, with isFullScreen tracking where it is. The lifecycle callbacks pause,
 * resume and release the shared player.
 */
package app.product.fragment

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductPicAdapter
import app.base2.ViewIds
import app.ui.fragment.BaseFragment
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.ProductDetail
import cn.belreren.cm.bean.product.ProductImgItem
import cn.belreren.cm.bean.product.SelfProductDetail
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class ProductDetailFragment :BaseFragment(){

    /**
     * Kept across onDestroyView, so a recreated view reuses this same hierarchy.
     */
    private var rootView: View? = null

    /**
     * Only one of productDetail and selfProductDetail is set, chosen by the argument's type;
     * reading the other throws.
     */
    private lateinit var productDetail: ProductDetail

    private lateinit var selfProductDetail: SelfProductDetail

    private var picAdapter : ProductPicAdapter? = null

    private lateinit var picManager: LinearLayoutManager

    /**
     * For a ProductDetail this is a new copy of the image paths; for a SelfProductDetail it is the
     * bean's own list.
     */
    private lateinit var picList : MutableList<ProductImgItem>

    /**
     * Stays null until playVideos runs, so the calls in onPause and onResume do nothing when there
     * is no video.
     */
    private var player : SimpleExoPlayer? = null

    /**
     * True only between enterFullScreen and exitFullScreen; onDestroyView checks it.
     */
    var isFullScreen = false

    /** Found once and kept: full screen moves the player out of this fragment's view into the dialog. */
    private val pvVideo: PlayerView by lazy { rootView!!.findViewById<PlayerView>(ViewIds.pv_video) }

    /**
     * Assigned in onViewCreated before any listener is wired, so the full-screen methods must not
     * run earlier.
     */
    lateinit var fullScreenDialog : Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_detail, container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Nulled after release so a later release from the other teardown callback is skipped.
        player = null
    }

    override fun onDestroyView() {
        if (isFullScreen) {
            // This returns the PlayerView to this fragment's layout and dismisses the dialog
            // before the view is torn down.
            exitFullScreen()
        }
        super.onDestroyView()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createFullScreenDialog()
        // With no argument, or one of another type, nothing below is set up and the layout stays
        // as inflated.
        arguments?.getSerializable("detail")?.let {
            if (it is ProductDetail) {
                productDetail = it
                // goodsImage must be non-null here, or this line throws.
                picList = productDetail.goodsImage!!.dimagePath.toMutableList()
                initProductView()
            } else if (it is SelfProductDetail) {
                selfProductDetail = it
                picList = selfProductDetail.detailImg
                initSelfProductView()
            }
        }
    }

    private fun initProductView() {
        if (!productDetail.video.isNullOrEmpty()) {
            rootView!!.findViewById<PlayerView>(ViewIds.pv_video).visibility = View.VISIBLE
            val list = productDetail.video
            playVideos(list)
            // The two product kinds attach different listener classes to iv_state.
            rootView!!.findViewById<ImageView>(ViewIds.iv_state).setOnClickListener(ShowHideClickListener(this))
        } else {
            rootView!!.findViewById<PlayerView>(ViewIds.pv_video).visibility = View.GONE
        }
        picManager = LinearLayoutManager(mContext)
        picAdapter = ProductPicAdapter(mContext, picList)
        // A watermark suffix is set only for this kind; self-product pictures get none.
        picAdapter?.setSuffix(productDetail.watermark)
        rootView!!.findViewById<RecyclerView>(ViewIds.rv_pics).let {
            it.layoutManager = picManager
            it.adapter = picAdapter
        }
    }

    private fun initSelfProductView() {
        if (!selfProductDetail.video.isNullOrEmpty()) {
            rootView!!.findViewById<PlayerView>(ViewIds.pv_video).visibility = View.VISIBLE
            val list = selfProductDetail.video
            playVideos(list)
            rootView!!.findViewById<ImageView>(ViewIds.iv_state).setOnClickListener(ToggleDialogClickListener(this))
        } else {
            rootView!!.findViewById<PlayerView>(ViewIds.pv_video).visibility = View.GONE
        }
        picManager = LinearLayoutManager(mContext)
        picAdapter = ProductPicAdapter(mContext, picList)
        rootView!!.findViewById<RecyclerView>(ViewIds.rv_pics).let {
            it.layoutManager = picManager
            it.adapter = picAdapter
        }
    }


    fun exitFullScreen() {
        //全屏下再切回正常窗口
        val group = pvVideo.parent as ViewGroup
        // A view can have only one parent, so it is detached before being added elsewhere; adding
        // it while attached would throw.
        group.removeView(pvVideo)
        requireView().findViewById<FrameLayout>(ViewIds.fl_video).addView(pvVideo)
        isFullScreen = false
        fullScreenDialog.dismiss()
        requireView().findViewById<ImageView>(ViewIds.iv_state).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_max))


    }

    fun enterFullScreen() {
        //切换到全屏
        val group = pvVideo.parent as ViewGroup
        group.removeView(pvVideo)
        // The player fills the whole dialog; its content is set before show() below.
        fullScreenDialog.addContentView(pvVideo,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
        requireView().findViewById<ImageView>(ViewIds.iv_state).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_min))
        isFullScreen = true
        fullScreenDialog.show()

    }

    //把所有视频拼接起来循环播放
    private fun playVideos(list : List<ProductImgItem>) {
        // Adaptive selection lets the player switch between available track qualities.
        val trackSelectionFactory = com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        rootView!!.findViewById<PlayerView>(ViewIds.pv_video).let {
            it.player = player
        }
        // The user agent is built from the app context and the "CM" name.
        val dataSourceFactory = DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "CM"))
        var concatenatingMediaSource = ConcatenatingMediaSource()
        list.forEach {
            // Empty paths are skipped: for paths "a", "" and "b", two sources are added and play
            // as a, b, a, b and so on.
            if (!TextUtils.isEmpty(it.path)) {
                concatenatingMediaSource.addMediaSource(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(it.path)))
            }
        }
        // With no loop count, the concatenated list repeats without end.
        val mediaSource = LoopingMediaSource(concatenatingMediaSource)
        // prepare must come before playback; play starts as soon as enough media is buffered.
        player?.prepare(mediaSource)
        player?.setPlayWhenReady(true)

    }

    private fun createFullScreenDialog() {
        // The dialog uses a full-screen, no-title black theme; the PlayerView is added to it only
        // on entering full screen.
        fullScreenDialog = ProductDialog(this, mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    val logTag = "ProductDetailFragment"

}
