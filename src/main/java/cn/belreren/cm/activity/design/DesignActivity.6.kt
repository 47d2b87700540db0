package cn.belreren.cm.activity.design

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import cn.belreren.base.wedget.dialog.ConvertDialog
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignToolsAdapter
import cn.belreren.cm.adapter.design.SameProductAdapter
import cn.belreren.cm.adapter.design.SceneSelectPopupAdapter
import cn.belreren.cm.adapter.design.SelectProductAdapter
import cn.belreren.cm.adapter.design.SelectSceneAdapter
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignListModel
import cn.belreren.cm.bean.design.DesignModel
import cn.belreren.cm.bean.design.DesignSaveTypeBean
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.view.design.DelectDialog
import cn.belreren.cm.view.design.DesignProductDetailDialog
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.view.design.DesignToolSelectDialog
import cn.belreren.cm.widget.LoadingDialogController
import app.api.ApiService
import app.api.DesignSchemeApi
import app.api.ProductService
import app.api.SchemeGoodsApi
import app.base.util.DesignHelper
import app.base.util.EmojiMapUtil
import app.base.util.StringUtils
import app.dialog.LoadingDialogConsumer
import app.http.RetrofitManager
import app.ui.binding.DesignLayoutBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap

class DesignActivity : DesignBaseActivity() {
    private var designService: ApiService? = null
    private var designApi: DesignSchemeApi? = null
    lateinit var binding: DesignLayoutBinding
    private var collectionService: SchemeGoodsApi? = null

    private var copyPath: String? = null
    private var lastCopyPath: String? = null
    private lateinit var productService: ProductService
    private var savePath: String? = null
    private var designScene: String? = null
    private var imageViews: MutableList<ImageView>? = null
    private var currentIndex = 0
    private var backgroundView: ImageView? = null
    private var gestureDetector: GestureDetector? = null
    private var dragGestureDetector: GestureDetector? = null
    private var elementAdapter: SameProductAdapter? = null
    private var designData: DesignData? = null
    private var sceneAdapter: SelectProductAdapter? = null
    private var toolsAdapter: DesignToolsAdapter? = null
    private var toolSelectDialog: DesignToolSelectDialog? = null
    private var deleteDialog: DelectDialog? = null
    private var sizeDialog: DesignSizeDialog? = null
    private var textDialog: DesignTextDialog? = null
    private var productDetailDialog: DesignProductDetailDialog? = null
    private var gson: Gson? = null
    private var designListModel: DesignListModel? = null
    private var designAdapter: SceneSelectPopupAdapter? = null
    var designAdapter2: SelectSceneAdapter? = null
        private set
    private var designModel: DesignModel? = null
    private var sceneList: MutableList<SceneListsBean>? = null
    private var products: MutableList<ProductBeanV4>? = null
    private var minSize = 0
    private var params: HashMap<String, Any>? = null

    val showNetStatePopup: DesignModel?
        get() = designModel

    var tabIndex: Int
        get() = beginPage
        set(index) {
            beginPage = index
        }

    fun getSubIndex(): Int {
        return minSize
    }

    private var beginPage = 0
    private var progressDialog2: LoadingDialogController? = null
    private var titleEdit: EditText? = null
    private var remarkEdit: EditText? = null
    private var initialized = false
    private var firstParams: DesignSaveTypeBean.ParamsBean? = null
    private var spaceParams: DesignSaveTypeBean.ParamsBean? = null
    private var elementEditMode = false
    private var oneWayArrow = BothWayView.ONE_WAY_ARROW


    /**
     * 根据选中元素的类型切换操作栏按钮的显示与文字
     *
     * @param mode 元素类型
     */
    @SuppressLint("SetTextI18n")
    private fun refreshModeViews(mode: Int) {
        // LINE and TEXT get identical settings. PRODUCT_PIC labels the detail button with the
        // mirror string. Any other mode leaves the views as they were.
        if (mode == BothWayView.LINE) {
            binding.tvDesignMirror.visibility = View.GONE
            binding.addShoppingCartIv.visibility = View.GONE
            binding.tvDesignProductDetail.text = "编辑"
        } else if (mode == BothWayView.TEXT) {
            binding.tvDesignMirror.visibility = View.GONE
            binding.addShoppingCartIv.visibility = View.GONE
            binding.tvDesignProductDetail.text = "编辑"
        } else if (mode == BothWayView.PRODUCT) {
            binding.tvDesignMirror.visibility = View.VISIBLE
            binding.addShoppingCartIv.visibility = View.VISIBLE
            binding.tvDesignProductDetail.setText(R.string.design_product_detail)
            binding.tvDesignMirror.setText(R.string.design_mirror)
        } else if (mode == BothWayView.PRODUCT_PIC) {
            binding.addShoppingCartIv.visibility = View.GONE
            binding.tvDesignMirror.visibility = View.GONE
            binding.tvDesignProductDetail.setText(R.string.design_mirror)
        }
    }

    inner class TapGestureListener(private val enabled: Boolean) : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return super.onDoubleTapEvent(e)
        }

        /**
         * Returning true reports the single tap as handled.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    override fun initView() {
        ButterKnife.bind(this)
        // binding is assigned here, before every binding access later in this method.
        binding = getDataBinding() as DesignLayoutBinding
        // This must run before the getContext() calls below, including the cast to DesignActivity
        // used for Glide.
        setContext(this)
        initialized = true
        designApi = RetrofitManager().getDefaultService(DesignSchemeApi::class.java)
        designService = RetrofitManager().getDefaultService(ApiService::class.java)
        productService = RetrofitManager().getDefaultService(ProductService::class.java)
        progressDialog2 = LoadingDialogController(getContext())
        val progressDialog = ConvertDialog.create()
        setLoadingConsumer(LoadingDialogConsumer(this, progressDialog))
        productDetailDialog = DesignProductDetailDialog(getContext())
        // A blank value here later makes saveDesign call addScheme instead of saveScheme.
        lastCopyPath = getIntent().getStringExtra("schemeId")
        copyPath = getIntent().getStringExtra("designProduct")
        copyPath = EmojiMapUtil.restoreEmojis(copyPath)
        designScene = getIntent().getStringExtra("designScene")

        loadDesignData()
        collectionService = RetrofitManager().getDefaultService(SchemeGoodsApi::class.java)
        val productId = getIntent().getStringExtra("productId")
        if (StringUtils.isNotBlank(productId)) {
            // 根据传入的商品 id 获取商品信息
            products = ArrayList()
            collectionService!!.getProductById(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ElementListSubscriber(this, getContext()))
        }
        deleteDialog = DelectDialog(getContext(), 0.3f)
        currentIndex = DesignHelper.getTypeOne()
        val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvDesignElement.setLayoutManager(layoutManager)
        backgroundView = ImageView(getContext())
        gson = Gson()
        toolSelectDialog = DesignToolSelectDialog(getContext())
        designData = DesignData()
        sizeDialog = DesignSizeDialog(getContext())
        textDialog = DesignTextDialog(getContext())
        dragGestureDetector = GestureDetector(this@DesignActivity, TapGestureListener(false))
        gestureDetector = GestureDetector(this@DesignActivity, TapGestureListener(true))
        // Glide rejects loads started for a destroyed activity, so the load is skipped in that
        // case.
        if (!this.isDestroyed()) {
            Glide.with(getContext() as DesignActivity)
                .load(R.drawable.design_bg1)
                .into(backgroundView!!)
        }
        // Sent as "settingId" on save, so it stays empty unless it is changed later.
        savePath = ""
        // Index 0 places the background beneath every other child of llDesignMain.
        binding.llDesignMain.addView(backgroundView, 0)
        backgroundView!!.setTag("")
        toolsAdapter = DesignToolsAdapter(getContext(), DesignToolsAdapter.Mode.defaultMode())
        toolsAdapter!!.setItemClickListener(DesignToolClickListener(this))
        productDetailDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? -> })
        val helper = DesignHelper()
        helper.updateActionVisibility(
            binding.llDesignAddActionTab,
            binding.llDesignColorTab,
            binding.llDesignAddAction, false, true
        )
    }

    private var downEvent: MotionEvent? = null
    private var productList: List<ProductBeanV4>? = null //商品的信息


    /**
     * 组合方案数据并提交保存
     *
     * @param imgPath 方案图片地址
     */
    private fun saveDesign(imgPath: String) {
        // Collects the productId of every element whose type contains "product" and joins them
        // with commas. For example, ids 12 and 34 give "12,34,", and the trailing comma is cut
        // below to give "12,34". With no product elements the string stays empty and "productId"
        // is sent as "".
        val productIds = StringBuilder()
        val list = designData!!.designModel
        for (model in list) {
            if (model.type.contains("product")) {
                productIds.append(model.productId).append(",")
            }
        }
        var innerProductIds = ""
        if (productIds.length > 0) {
            innerProductIds = productIds.substring(0, productIds.length - 1)
        }
        if (designListModel == null) {
            designListModel = DesignListModel()
        }
        val dataDetail = gson!!.toJson(designData!!.designModel)
        // The map is created once and reused on later saves. Each key below is overwritten on
        // every call, but "schemeId" is written only in the update branch.
        if (params == null) {
            params = HashMap()
        }
        // A trim with it <= ' ' strips spaces and control characters from both ends. titleEdit,
        // remarkEdit, firstParams and spaceParams (both with a non-null name) and savePath must
        // all be set before saving, or the !! throws.
        params!!["title"] = titleEdit!!.text.toString().trim { it <= ' ' }
        params!!["remark"] = remarkEdit!!.text.toString().trim { it <= ' ' }
        params!!["imgPath"] = imgPath
        params!!["style"] = firstParams!!.name!!
        params!!["space"] = spaceParams!!.name!!
        params!!["settingId"] = savePath!!
        params!!["productId"] = innerProductIds
        params!!["dataDetail"] = EmojiMapUtil.replaceUnicodeEmojis(dataDetail)
        // 没有方案 id 时新建方案，否则更新已有方案
        if (StringUtils.isBlank(lastCopyPath)) {
            val subscription = designApi!!.addScheme(params!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DesignImageObserver(this, getContext()))
            getSubscriptionList()!!.add(subscription)
        } else {
            params!!["schemeId"] = lastCopyPath!!
            val subscription = designApi!!.saveScheme(params!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageSaveObserver(this, getContext()))
            getSubscriptionList()!!.add(subscription)
        }
    }
}
