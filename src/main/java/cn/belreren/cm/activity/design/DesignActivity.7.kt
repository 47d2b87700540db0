package cn.belreren.cm.activity.design

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CartApi
import app.api.SchemeGoodsApi
import app.base.util.ImageLoader
import app.base.util.ScreenUtil
import app.http.ServiceFactory
import app.rx.MainThreadScheduler
import app.ui.binding.DesignLayoutBinding
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.SameProductAdapter
import cn.belreren.cm.adapter.design.SceneSelectPopupAdapter
import cn.belreren.cm.adapter.design.SelectProductAdapter
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignListModel
import cn.belreren.cm.bean.design.DesignModel
import cn.belreren.cm.bean.design.DesignSaveTypeBean
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.bean.design.DesignToolModel
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.bean.other.ResponseImageMessage
import cn.belreren.cm.bean.product.AddCartParams
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignToolSelectDialog
import cn.belreren.cm.view.design.EmojiTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dmax.dialog.SpotsDialog
import java.util.ArrayList
import rx.schedulers.Schedulers

class DesignActivity : BaseActivity2() {
    private var sceneList: List<SceneListsBean>? = null
    private var extraSceneList: List<SceneListsBean>? = null
    private var handler: Handler? = null
    private var designAdapter: SceneSelectPopupAdapter? = null
    private var cartService: CartApi? = null
    lateinit var binding: DesignLayoutBinding
    private var designModel: DesignModel? = null
    private var designData: DesignData? = null
    private var bothWayView: BothWayView? = null
    private var viewLayoutParams: FrameLayout.LayoutParams? = null
    private var toolSelectDialog: DesignToolSelectDialog? = null
    private var isSaveDesignSuccess = false
    private var imageMessage: ResponseImageMessage? = null
    private var viewScale = 0f
    private var saveTypes: List<DesignSaveTypeBean>? = null
    private var sizeDialog: DesignSizeDialog? = null
    private var spaceParams: DesignSaveTypeBean.ParamsBean? = null
    private var savedParams: DesignSaveTypeBean.ParamsBean? = null
    private var toolModel: DesignToolModel? = null
    private var listModel: DesignListModel? = null
    var elementAdapter: SameProductAdapter? = null
    private var sceneAdapter: SelectProductAdapter? = null

    private var gson2:Gson? = null

    private var products: MutableList<ProductBeanV4>? = null
    private var scenes: MutableList<SceneListsBean>? = null
    private var collectService:SchemeGoodsApi? = null
    private var isDesignChanged = false
    private var pendingRunnable:java.lang.Runnable? = null
    private var arrowType = BothWayView.ONE_WAY_ARROW
    private val isReadOnly = false
    private var selectedId: String? = null
    var imagePath: String = ""

    /**
     * Every call adds exactly one unit of the product, using a service created fresh for that
     * call.
     */
    private fun addToCart(productId: String) {
        cartService = ServiceFactory().create(CartApi::class.java)
        val params = AddCartParams()
        params.cartAddList.add(AddCartParams.CartItem(productId, 1, 0))
        cartService!!.addCart(params)
            .a(MainThreadScheduler.a())
            .a(AddCartSubscriber(this, context))
    }

    /**
     * A null entry is skipped. The path must be non-null, and designData must already exist,
     * because the view's transform is added to it.
     */
    private fun addSubDataView(viewData:DesignSubData?){
        if(viewData == null) return
        val lp =  FrameLayout.LayoutParams(-2,-2)
        val dView = DesignProductViewV2(context)
        dView.rotation = viewData.ration
        val path: String = viewData.path!!
        dView.updateElement(path, viewData.scale)
        lp.gravity = Gravity.CENTER
        dView.layoutParams = lp
        // Offsets are stored as fractions of the screen size. For example, 0.25 on a 1080px-wide
        // screen gives 270px from the centre.
        val translateX: Float = viewData.translateX * ScreenUtil.getScreenWidth(context)
        val translateY: Float = viewData.translateY * ScreenUtil.getScreenHeight(context)
        dView.translationX = translateX
        dView.translationY = translateY

        // The copy returned here replaces the subData, and that same object is the one appended to
        // the design model.
        dView.subData = copyViewTransform(dView, viewData)
        designData!!.designModel.add(dView.subData!!)

        binding.llDesignMain.addView(dView)
        dView.setOnViewClickListener(DesignDeleteListener(this))
    }

    private fun showTransmitPopup(mImageMessae:String, sceneId:String) {
        val popupView: ViewGroup = LayoutInflater.from(context).inflate(R.layout.popupwindow_design_transmit_scene, null) as ConstraintLayout
        // The popup covers 85% by 80% of the screen. On a 1080x1920 screen that is 918x1536.
        val width = (ScreenUtil.getScreenWidth(context) * 0.85).toInt()
        val height = (ScreenUtil.getScreenHeight(context) * 0.8).toInt()
        val popupWindow = PopupWindow(popupView, width, height, true)
        popupWindow.setBackgroundDrawable(this.resources.getDrawable(R.drawable.test))
        popupWindow.showAtLocation(binding.llDesignProductAction, Gravity.CENTER, 0, 0);            //设置layout在PopupWindow中显示的位置
        val qrCodeIv = popupView.findViewById<View>(R.id.qr_code_iv) as ImageView
        val selectSceneRv = popupView.findViewById<View>(R.id.select_scene_rv) as RecyclerView
        ImageLoader.loadImage(mImageMessae, qrCodeIv, this)
        popupWindow.contentView = popupView
        popupWindow.update()
        // The handler is created once and reused by later popups.
        if (handler == null) {
            handler = Handler()
        }

        // The runnable is stored before the first fetch starts.
        pendingRunnable = DesignRefreshRunnable(this,sceneId,selectSceneRv)
        popupWindow.setOnDismissListener(SceneDismissListener(this))
        fetchScene(sceneId,selectSceneRv)
    }

    private fun addTextView(viewData:DesignSubData?) {
        if (viewData == null) return
        // Text wraps at half the screen width.
        val sw = ScreenUtil.getScreenWidth(context) / 2
        val lp = FrameLayout.LayoutParams(-2, -2)

        val mEmojiTextView = EmojiTextView(context)
        mEmojiTextView.maxWidth = sw
        // A text size of 0 means unset and falls back to 13dp converted to pixels.
        mEmojiTextView.textSize = if (viewData.textSize == 0) ScreenUtil.dpToPx(context, 13f).toFloat() else viewData.textSize.toFloat()
        mEmojiTextView.text = viewData.text
        var color =
            if (TextUtils.isEmpty(viewData.color)) "#bdff00" else viewData.color!!
        // parseColor throws on a colour string it cannot parse. Only an empty colour is replaced
        // with the default.
        mEmojiTextView.setTextColor(Color.parseColor(color))
        mEmojiTextView.rotation = viewData.ration
        // A scale of 0 is treated as unset and becomes 1, so the text never collapses to nothing.
        mEmojiTextView.scaleX = if (viewData.scale == 0f) 1f else viewData.scale
        mEmojiTextView.scaleY = if (viewData.scale == 0f) 1f else viewData.scale
        lp.gravity = Gravity.CENTER
        mEmojiTextView.layoutParams = lp
        val translateX: Float = viewData.translateX * ScreenUtil.getScreenWidth(context)
        val translateY: Float = viewData.translateY * ScreenUtil.getScreenHeight(context)
        mEmojiTextView.translationX = translateX
        mEmojiTextView.translationY = translateY
        mEmojiTextView.subData = viewData
        // Index 1 puts the text just above the first child. This needs llDesignMain to already
        // hold at least one child.
        binding.llDesignMain.addView(mEmojiTextView, 1)
        mEmojiTextView.setOnTouchListener(DesignGestureTouchListener(this))
    }

    /** 准备设计数据model(包含：场景和商品)  */
    private fun buildDesignModel(designData: List<DesignSubData>?, scene: SceneListsBean?) {
        // The model is reset even when there is no data, so the old scene and product never
        // survive.
        designModel = DesignModel()
        if (designData == null) {
            return
        }

        if (scene != null) {
            designModel!!.bgId = scene.sceneId
            designModel!!.bgPath = scene.path
        }
        designModel!!.listData = DesignModel.SCENE

        /**
         * 产品
         */
        for (subData in designData) {
            // When several entries qualify, the last product with a non-empty productId wins and
            // switches the list to PRODUCT. Otherwise the list stays SCENE.
            if (subData.type != null && subData.type!!.contains("product") && !TextUtils.isEmpty(subData.productId)) {
                designModel!!.productId = subData.productId
                designModel!!.productPath = subData.path
                designModel!!.listData = DesignModel.PRODUCT
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        val extras = intent?.extras
        // Extras must be present. Type "0" loads products, type "1" loads scenes, and any other
        // value changes nothing.
        val types = extras!!.getString("type")
        if (types == "0") {
            val selectProductListStr = extras.getString("selectProductListStr")

            products = ArrayList<ProductBeanV4>()
            val type = object : TypeToken<List<ProductBeanV4?>?>() {}.type
            // This replaces the empty list created just above. Gson returns null when the string
            // is null or empty, and gson2 must already be initialised.
            products = gson2!!.fromJson<MutableList<ProductBeanV4>>(selectProductListStr, type)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvDesignElement.layoutManager = linearLayoutManager
            sceneAdapter = SelectProductAdapter(context, products)
            Log.i("devtag", "2021/3/8: 444")
            binding.rvDesignElement.adapter = sceneAdapter

            sceneAdapter!!.setItemClickListener(DesignActivityItemClick(this))
            sceneAdapter!!.setDeleteClickListener(DesignActivityItemRemoveListener(this))
        } else if (types == "1") {
            Log.i("devtag", "2021/3/10: types 1")
            val selectSceneListsStr = extras.getString("selectSceneListsStr")
            scenes = ArrayList<SceneListsBean>()
            val type = object : TypeToken<List<SceneListsBean?>?>() {}.type
            scenes = gson2!!.fromJson<MutableList<SceneListsBean>>(selectSceneListsStr, type)
            initElementList()
        }
    }

    private fun setElementsVisible(visible: Boolean) {
        if (visible) {
            binding.ivDesignGone.visibility = View.VISIBLE
            binding.llAllElement.visibility = View.VISIBLE
            binding.ivDesignVisible.visibility = View.GONE
        } else {
            binding.ivDesignGone.visibility = View.GONE
            binding.llAllElement.visibility = View.GONE
            binding.ivDesignVisible.visibility = View.VISIBLE
        }
    }

    private fun addDimageView(dimagePathsBean: ProductBeanV4.DimagePathsBean) {
        val lp = FrameLayout.LayoutParams(-2, -2)
        val dView = DesignProductViewV2(context)
        lp.gravity = Gravity.CENTER
        dView.layoutParams = lp
        // The path must be non-null.
        dView.updateElement(dimagePathsBean.path!!,  -1.0f)
        binding.llDesignMain.addView(dView)

        val subData = DesignSubData()
        subData.path = dimagePathsBean.path
        subData.viewType = BothWayView.PRODUCT
        dView.subData = copyViewTransform(dView, subData)
        designData!!.designModel.add(dView.subData!!)
        dView.setOnViewClickListener(TransformActionNullCheckListener(this))
    }


    private fun checkPermissionsThenSave(fileType:Int, saveType:Int) {
        // Holding any one of these three permissions is enough to save.
        if (ScreenUtil.hasPermission(context, Manifest.permission.CAMERA)
            || ScreenUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || ScreenUtil.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            // The selection is cleared before the capture starts.
            clearSelection()

            progressDialog = SpotsDialog(context)
            progressDialog?.show()
            progressDialog?.setCanceledOnTouchOutside(true)
            // The image source runs on the computation scheduler, and the result is handed to
            // DesignSaveSubscriber along with the file and save types.
            g.b_2.a(DesignImageSource(this))
                .b(Schedulers.computation())
                .a(g.a.b.a_2.a())
                .a(DesignSaveSubscriber(this, fileType, saveType))
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ), ScreenUtil.getScale()
            )
        }
    }


    private fun loadSchemeGoods(selectedSceneId:String, extraParam:String) {
        collectService!!.getSchemeGoods(selectedSceneId)
            .a(MainThreadScheduler.a())
            .a(ShoppingCartSubscriber(this,selectedSceneId, context))
        // This runs right after subscribing, before the goods response arrives.
        items!!.add(Unit)
    }

}
