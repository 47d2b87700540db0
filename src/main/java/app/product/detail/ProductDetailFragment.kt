/*
 * Shows a product's video and picture list from a serialized "detail" argument, which is either a
 * ProductDetail or a SelfProductDetail. onViewCreated picks the bind method by type. Each bind
 * method hides the video view when there is no video; otherwise it starts an ExoPlayer playlist
 * and sets the full-screen toggle, then fills rv_pics with imgItems. enterFullScreen and
 * exitFullScreen move the same pv_video between fl_video and a full-screen dialog, and fullScreen
 * records which one holds it. The player is paused in onPause and released in onDestroyView or
 * onDestroy.
 */
package app.product.detail

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BaseFragment
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.shop.adapter.ProductPicAdapter
import cn.belreren.lm.bean.product.ProductDetail
import cn.belreren.lm.bean.product.ProductImgItem
import cn.belreren.lm.bean.product.SelfProductDetail
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.ExoPlayerFactory
import kotlinx.android.synthetic.main.fragment_product_detail_lm.*

class ProductDetailFragment : BaseFragment() {

    // Created only by playVideo, when a video exists; it is null before that and after release, so
    // every use checks for null.
    private var player: SimpleExoPlayer? = null
    private lateinit var productDetail: ProductDetail
    private lateinit var sProductDetail: SelfProductDetail
    lateinit var mFullScreenDialog: Dialog
    // True while pv_video sits in mFullScreenDialog; onDestroyView reads it so it can move the
    // view back before teardown.
    var fullScreen = false
    // Kept across view recreation, so onCreateView inflates only once and afterwards returns the
    // same view tree.
    private var rootView: View? = null
    private lateinit var picManager: LinearLayoutManager
    private var imageAdapter: ProductPicAdapter? = null
    // Stays empty when the argument is missing or of another type, and then neither bind method
    // runs, so rv_pics gets no adapter.
    private var imgItems: List<ProductImgItem> = ArrayList()
    val TAG = "ProductDetailFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_product_detail_lm, container, false)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = arguments?.getSerializable("detail")
        // Created before either bind method, so the lateinit mFullScreenDialog is set whenever
        // enterFullScreen or exitFullScreen runs.
        initFullScreenDialog()
        if (null != detail) {
            if (detail is ProductDetail) {
                productDetail = detail
                // goodsImage must be non-null here or the !! throws; toList copies dimagePath into
                // a new list.
                imgItems = productDetail.goodsImage!!.dimagePath.toList()
                bindProductDetail()
            } else if (detail is SelfProductDetail) {
                sProductDetail = detail
                imgItems = sProductDetail.detailImg
                bindSelfProductDetail()
            }

        }

    }

    private fun bindProductDetail() {
        //处理视频资源
        if (productDetail.video.isNullOrEmpty()) {
            // A null or empty video list hides the player view and creates no player and no toggle
            // listener.
            pv_video.visibility = View.GONE
        } else {
            pv_video.visibility = View.VISIBLE
            playVideo(productDetail.video)
            //横竖屏切换
            iv_state.setOnClickListener(PanelToggleListener(this))
        }
        //处理商品图片显示
        picManager = LinearLayoutManager(mContext)
        imageAdapter = ProductPicAdapter(mContext, imgItems)
        // Only this path hands productDetail.watermark to the adapter; bindSelfProductDetail does
        // not call setSuffix.
        imageAdapter?.setSuffix(productDetail.watermark)
        rv_pics.layoutManager = picManager
        rv_pics.adapter = imageAdapter

    }

    private fun bindSelfProductDetail() {
        //处理视频资源
        if (sProductDetail.video.isNullOrEmpty()) {
            pv_video.visibility = View.GONE
        } else {
            pv_video.visibility = View.VISIBLE
            playVideo(sProductDetail.video)
            //横竖屏切换
            iv_state.setOnClickListener(PanelToggleClickListener(this))
        }
        //处理商品图片显示
        picManager = LinearLayoutManager(mContext)
        imageAdapter = ProductPicAdapter(mContext, imgItems)
        rv_pics.layoutManager = picManager
        rv_pics.adapter = imageAdapter

    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onDestroyView() {
        // Leaving full screen first puts pv_video back into fl_video and dismisses the dialog
        // while the view hierarchy still exists.
        if (fullScreen) {
            exitFullScreen()
        }
        super.onDestroyView()
        // Released here as well as in onDestroy; setting player to null makes the later check skip
        // a second release.
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onPause() {
        super.onPause()
        if (player != null) {
            // This only stops playback; the player and its prepared source stay alive until
            // release.
            player!!.setPlayWhenReady(false)
        }
    }

    // Moves the existing pv_video, with its attached player, into the dialog so playback carries
    // on. The view is detached first because a view can have only one parent, and addContentView
    // would throw otherwise.
    fun enterFullScreen() {
        (pv_video.parent as ViewGroup).removeView(pv_video)
        mFullScreenDialog.addContentView(pv_video, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.btn_min))
        fullScreen = true
        mFullScreenDialog.show()
    }

    // Reverses enterFullScreen: it detaches pv_video from the dialog's content, re-adds it to
    // fl_video, dismisses the dialog and resets the icon.
    fun exitFullScreen() {
        (pv_video.parent as ViewGroup).removeView(pv_video)
        fl_video.addView(pv_video)
        fullScreen = false
        mFullScreenDialog.dismiss()
        iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.ic_max))
    }

    private fun initFullScreenDialog() {
        mFullScreenDialog = PanelDialog(this, mContext,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    // Builds a new player on each call. Every item with a non-empty path becomes an extractor
    // source in one ConcatenatingMediaSource, and LoopingMediaSource repeats that playlist without
    // end. For example, items A, B with an empty path, and C play in the order A, C, A, C and so
    // on.
    private fun playVideo(videos: List<ProductImgItem>) {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        pv_video.player = player
        val dataSourceFactory = DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, "ECC"))
        val concatenatingMediaSource = ConcatenatingMediaSource()
        videos.filter { !TextUtils.isEmpty(it.path) }
                .forEach {
                    val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(it.path))
                    concatenatingMediaSource.addMediaSource(videoSource)
                }
        val videoSource = LoopingMediaSource(concatenatingMediaSource)
        player?.prepare(videoSource)
        // prepare loads the looping source, and playWhenReady set to true starts playback as soon
        // as enough is buffered.
        player?.setPlayWhenReady(true)
    }
}
