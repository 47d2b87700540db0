package cn.belreren.cm.activity.design

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.base.util.ImageLoader
import app.base.util.ScreenUtil
import app.glide.e_2
import cn.belreren.cm.R
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignModel
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.view.design.DesignImageView
import cn.belreren.cm.view.design.DesignToolSelectDialog
import app.dialog.ProgressErrorObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.DesignSchemeApi
import app.ui.binding.DesignLayoutBinding

class DesignActivity : BaseActivity2() {
    private var designApi: DesignSchemeApi? = null
    private var backgroundView: ImageView? = null
    private var designModel: DesignModel? = null

    private var savePath: String? = null
    private var designData: DesignData? = null
    private var viewMode = BothWayView.ONE_WAY_ARROW
    private var currentScene: SceneListsBean? = null
    private var layoutParams2: FrameLayout.LayoutParams? = null
    private var currentIndex = 0
    private var toolSelectDialog: DesignToolSelectDialog? = null
    private var products: MutableList<ProductBeanV4>? = null
    private var scenes: MutableList<SceneListsBean>? = null
    private var selectedIndex = 0
    private var progressDialog2: ProgressErrorObserver? = null
    lateinit var binding: DesignLayoutBinding

    inner class TapGestureListener(private val enabled: Boolean) :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true consumes every single tap.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return super.onDoubleTapEvent(e)
        }
    }


    /**
     * Returns the product id of the first child that has a non-empty tag, in child order; a null
     * tag counts as empty. A DesignImageView answers even when its id is empty or null, while an
     * empty-id DesignProductViewV2 is passed over.
     */
    private fun findProductId(): String? {

        // 循环设计区域
        val childCount = binding.llDesignMain.childCount
        for (i in 0 until childCount) {
            val childAt = binding.llDesignMain.getChildAt(i)
            val tag =
                if (childAt.tag == null) "" else childAt.tag.toString()
            if (!TextUtils.isEmpty(tag)) {
                if (childAt is DesignImageView) {
                    val designImageView =
                        childAt
                    return designImageView.subData!!.productId
                } else if (childAt is DesignProductViewV2) {
                    val designProductView =
                        childAt
                    if (!TextUtils.isEmpty(designProductView!!.subData!!.productId)) {
                        return designProductView.subData!!.productId
                    }
                }
            }
        }
        return null
    }

    /**
     * Same walk as findProductId, but for productSeries. The first tagged DesignImageView wins
     * even with an empty series.
     */
    private fun findProductSeries(): String? {

        // 循环设计区域
        val childCount = binding.llDesignMain.childCount
        for (i in 0 until childCount) {
            val childAt = binding.llDesignMain.getChildAt(i)
            val tag =
                if (childAt.tag == null) "" else childAt.tag.toString()
            if (!TextUtils.isEmpty(tag)) {
                if (childAt is DesignImageView) {
                    val designImageView =
                        childAt
                    return designImageView.subData!!.productSeries
                } else if (childAt is DesignProductViewV2) {
                    val designProductView =
                        childAt
                    if (!TextUtils.isEmpty(designProductView!!.subData!!.productSeries)) {
                        return designProductView.subData!!.productSeries
                    }
                }
            }
        }
        return null
    }

    private fun subscribeData() {
        val result = designApi!!.wxScene
            .a(requestTransformer())
            .a(AndroidSchedulers.mainThread())
            .a(QrCodeSubscriber(this, progressDialog2, context))
        // The subscription is kept in subscriptionList().
        subscriptionList()!!.add(result)
    }


    private fun refreshScene() {
        // With no scene chosen, the bundled design_bg1 drawable is shown and scene fields are left
        // unchanged.
        if (currentScene == null) {

            // The tag is cleared before the load and set back to "" afterwards. The load always
            // runs with no tag on the view, and "" marks that a background was applied.
            if (backgroundView!!.tag != null) {
                backgroundView!!.tag = null
            }
            if (!isDestroyed) {
                e_2.a(context as DesignActivity)
                    .a(R.drawable.design_bg1)
                    .a(backgroundView!!)
            }
            if (backgroundView!!.tag == null) {
                backgroundView!!.tag = ""
            }
            return
        }
        Log.i("dev_", "2021/6/7:path =" + currentScene!!.path)
        designData!!.scene = currentScene!!.path
        designData!!.sceneId = currentScene!!.sceneId
        designModel!!.bgPath = currentScene!!.path
        savePath = currentScene!!.sceneId
        // The check is a plain substring test, so "https" counts as remote. A local path keeps
        // screen-height bounds with a wrapped width; a remote path gets screen width and full
        // height with FIT_CENTER.
        if (designModel!!.bgPath != null
            && !designModel!!.bgPath!!.contains("http")
        ) {
            val bgHeight =
                ScreenUtil.DisplayMetricsHelper.getScreenHeight(context)
            layoutParams2 = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                bgHeight
            )

            //新背景
            binding.ivDesignBgCopy.setLayoutParams(layoutParams2)
            backgroundView!!.adjustViewBounds = true
        } else {
            layoutParams2 = FrameLayout.LayoutParams(
                ScreenUtil.getScreenWidth(context),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            backgroundView!!.adjustViewBounds = false
            backgroundView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        layoutParams2!!.gravity = Gravity.CENTER

        backgroundView!!.layoutParams = layoutParams2
        if (designModel!!.bgPath != null) {
            var path = designModel!!.bgPath!!
            // Only remote paths get the format suffix. For example, ".../a.jpg" becomes
            // ".../a.jpg?x-oss-process=image/format,webp".
            if (path.contains("http")) {
                path += "?x-oss-process=image/format,webp"
            }
            // Loads are skipped once the activity is destroyed.
            if (!isDestroyed) {
                e_2.b(applicationContext)
                    .a(path)
                    .a(binding.ivDesignBgCopy)
            }
            if (backgroundView!!.tag != null) {
                backgroundView!!.tag = null
            }
            if (!isDestroyed) {
                e_2.b(applicationContext)
                    .a(path)
                    .a(backgroundView!!)
            }
            if (backgroundView!!.tag == null) {
                backgroundView!!.tag = ""
            }
        }
    }

    private fun selectScene(i: Int) {
        // An empty or null path returns before anything changes, so designModel is not created for
        // it.
        if (scenes!![i].path == null || scenes!![i].path!!.isEmpty()) {
            return
        }

        if (designModel == null) {
            designModel = DesignModel()
        }
        // designData.scene receives the bgPath read before it is replaced below.
        designData!!.scene = designModel!!.bgPath
        designModel!!.bgPath = scenes!![i].path
        designData!!.sceneId = scenes!![i].sceneId
        savePath = scenes!![i].sceneId

        val bgWidth = ScreenUtil.getScreenWidth(context)
        val layoutParams = FrameLayout.LayoutParams(
            bgWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        backgroundView!!.adjustViewBounds = false
        layoutParams.gravity = Gravity.CENTER
        backgroundView!!.layoutParams = layoutParams

        var path = scenes!![i].path
        backgroundView!!.scaleType = ImageView.ScaleType.FIT_CENTER
        // Only a "" tag is cleared; the tag is always "" after this method.
        if (backgroundView!!.tag == "") {
            backgroundView!!.tag = null
        }
        // The suffix is added to every scene path here, local or not.
        val url = "$path?x-oss-process=image/format,webp"
        ImageLoader.loadImage(url,  backgroundView!!,this)
        backgroundView!!.tag = ""
    }

    /**
     * i must index products, and skuImagePath must be non-null, or this throws.
     */
    private fun addProductView(i: Int) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val cmlvgDesignImage: DesignProductViewV2 =
            DesignProductViewV2(context)
        params.gravity = Gravity.CENTER
        cmlvgDesignImage.layoutParams = params
        cmlvgDesignImage.updateElement(products!![i].skuImagePath!!, -1f)
        binding.llDesignMain.addView(cmlvgDesignImage)
        var scheme = DesignSubData()
        scheme.productId = products!![i].goodsId
        scheme.path = products!![i].skuImagePath
        scheme.type = "product"
        scheme.productSeries = products!![i].goodsSeries
        scheme.viewType = BothWayView.PRODUCT
        // The transform copied from the new view is stored before the sub data is registered in
        // designData.designModel.
        scheme = copyViewTransform(cmlvgDesignImage, scheme)
        cmlvgDesignImage.setSubData(scheme)
        designData!!.designModel.add(cmlvgDesignImage.subData!!)
        cmlvgDesignImage.setOnViewClickListener(
            TransformActionListener(this)
        )
        SystemClock.uptimeMillis()
    }
}
