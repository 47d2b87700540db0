/*
 * Runs a design canvas where scene backgrounds, product pictures, text and measuring lines are
 * stacked as child views of binding.llDesignMain. Each child carries a DesignSubData, and the same
 * object is kept in designData.designModel, the list that saveDesign turns into JSON. A child
 * counts as selected while its tag is a non-empty string, so the action bar, copy, mirror, delete
 * and detail lookups all scan the children for that tag. Positions are stored as fractions of the
 * screen size, which lets addSubDataView, addTextView and restoreBothWayView rebuild views.
 * Network results reach separate callback classes, and those classes read and change this screen's
 * state through the companion object.
 */
package cn.belreren.cm.activity.design

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.api.ApiService
import app.api.CartApi
import app.api.DesignSchemeApi
import app.api.SchemeGoodsApi
import app.api.ShopApi
import app.ui.binding.DesignLayoutBinding
import app.base.util.DesignHelper
import app.base.util.ScreenUtil
import app.ui.holder.MediaScanner
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter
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
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.bean.design.DesignTest
import cn.belreren.cm.bean.design.DesignToolModel
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.bean.other.ResponseImageMessage
import cn.belreren.cm.view.design.DelectDialog
import cn.belreren.cm.view.design.DesignImageView
import cn.belreren.cm.view.design.DesignProductDetailDialog
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.view.design.DesignToolSelectDialog
import cn.belreren.cm.view.design.EmojiTextView
import cn.belreren.cm.widget.LoadingDialogController
import cn.belreren.cm.widget.NRollGridView
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.text.TextUtils
import app.base.util.DesignActivityHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.http.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.SystemClock
import android.view.ViewGroup
import app.base.util.ImageLoader
import android.annotation.SuppressLint
import android.content.DialogInterface
import cn.belreren.base.wedget.dialog.ConvertDialog
import app.base.util.EmojiMapUtil
import app.base.util.StringUtils
import app.dialog.LoadingDialogConsumer
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.HashMap
import android.Manifest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import cn.belreren.cm.bean.product.AddCartParams
import dmax.dialog.SpotsDialog
import rx.schedulers.Schedulers
import android.content.Context
import android.graphics.Paint
import app.core.base.util.TextUtil
import cn.belreren.cm.adapter.design.DesignProductPicAdapter
import cn.belreren.cm.adapter.design.ProductSpecAdapter
import cn.belreren.cm.bean.buy.ShoppingCartBeanV4
import kotlin.jvm.internal.Ref
import android.app.Dialog
import android.view.WindowManager
import app.base.util.QrCodeGenerator
import kotlin.math.sqrt
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Most members dereference designData, backgroundView, binding and the services directly or with
 * !!, so they rely on initView having run first. initView also sets initialized, which makes the
 * next onResume rebuild the design from the intent extras.
 */
class DesignActivity : DesignBaseActivity(R.layout.activity_design) {
    /**
     * Page number for the similar-products query. showProductDetail resets it to 1, and tabIndex
     * reads and writes it under another name.
     */
    private var beginPage = 1
    private val designType = 200
    private var productList: List<ProductBeanV4>? = null
    /**
     * Scenes shown by designAdapter2 in the element list. handleIntent with type "1" replaces the
     * list, and the first onResume adds the scene parsed from designScene.
     */
    private var scenes: MutableList<SceneListsBean>? = null
    private var sceneList: MutableList<SceneListsBean>? = null
    private var allScenes: MutableList<SceneListsBean>? = null
    /**
     * Products chosen for the product tab. They go to DesignProductActivity as JSON and are
     * replaced by the list that comes back through handleIntent.
     */
    private var products: MutableList<ProductBeanV4>? = null
    private var selectProductAdapter: SelectProductAdapter? = null
    private var designAdapter2: SelectSceneAdapter? = null
    private var collectionService: SchemeGoodsApi? = null
    private var designApi: DesignSchemeApi? = null
    /**
     * Set in initView. loadProducts reads it on every resume, so it throws if initView has not
     * run.
     */
    private lateinit var productService: ShopApi
    private var designService: ApiService? = null
    private var cartService: CartApi? = null
    /**
     * Current bottom tab: TYPE_ONE products, TYPE_TWO scenes, TYPE_THREE tools, TYPE_FOUR colours.
     * It decides which adapter updateElementAdapter installs and whether canvas touches draw
     * lines.
     */
    private var currentIndex = 0
    private var sizeDialog: DesignSizeDialog? = null
    /**
     * Checked in onTouchEvent. While it is false, canvas touches never reach the line drawing.
     */
    private val autoSave = true
    private var designListModel: DesignListModel? = null
    private var selectedIndex = 0
    /**
     * Set true by initView and cleared by the first onResume, so the design is rebuilt from the
     * intent only once.
     */
    private var initialized = false
    private var imageMessage: ResponseImageMessage? = null
    private var designModel: DesignModel? = null
    private var paramCache: HashMap<String, Any>? = null
    private var handler: Handler? = null
    private var productDetailDialog: DesignProductDetailDialog? = null
    private var subDataList: MutableList<DesignSubData>? = null
    /**
     * The string that loadImageBitmap encodes into its QR bitmap.
     */
    private var imagePath: String = ""
    /**
     * Assigned in initView from getDataBinding. Almost every method reads it.
     */
    lateinit var binding: DesignLayoutBinding
    private var deleteDialog: DelectDialog? = null
    private var designData: DesignData? = null
    private var toolModel: DesignToolModel? = null
    private var toolsAdapter: DesignToolsAdapter? = null
    var elementAdapter: SameProductAdapter? = null
    private var gestureDetector: GestureDetector? = null
    private var dragGestureDetector: GestureDetector? = null
    /**
     * Page size sent with the similar-products query. getSubIndex returns it.
     */
    private var minSize = 40
    /**
     * The line being drawn in the current touch gesture. initRuler creates it on touch-down, and
     * placeBothWayView sizes it and finally stores it.
     */
    private var selectedView: BothWayView? = null
    /**
     * oneWayArrow and viewType both read and write viewMode, so all three names give the style
     * used for new lines.
     */
    private var oneWayArrow: Int get() = viewMode; set(value) { viewMode = value }
    /**
     * Holds a colour string. It is the paint colour of new lines and is stored as their colour,
     * and selectedColor reads and writes it.
     */
    private var designName: String = "#bdff00"
    private var titleEdit: EditText? = null
    private var gson: Gson? = null
    private var firstGridView: NRollGridView? = null
    private var secondGridView: NRollGridView? = null
    private var firstGridAdapter: DesignSaveGridViewAdapter? = null
    private var secondGridAdapter: DesignSaveGridViewAdapter? = null
    private var toolSelectDialog: DesignToolSelectDialog? = null
    private var textDialog: DesignTextDialog? = null
    private var remarkEdit: EditText? = null
    /**
     * Holds the "schemeId" extra. When it is blank, saveDesign creates a new scheme. Otherwise it
     * updates the scheme with this id.
     */
    private var lastCopyPath: String? = null
    /**
     * Holds the "designProduct" extra, the saved element list as JSON with emojis restored by
     * initView.
     */
    private var copyPath: String? = null
    /**
     * Holds the current scene id, not a file path. saveDesign sends it as "settingId" and asserts
     * it non-null.
     */
    private var savePath: String? = null
    /**
     * Created by initRuler for each new line and changed in place by placeBothWayView while the
     * finger moves.
     */
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var currentScene: SceneListsBean? = null
    /**
     * Copies of the last touch-down and touch-up on the canvas, used to detect a double tap.
     */
    private var downEvent: MotionEvent? = null
    private var lastEvent: MotionEvent? = null
    private var progressDialog2: LoadingDialogController? = null
    private var remakeText: TextView? = null
    private var subtitleText: TextView? = null
    private var dialogShown = false
    /**
     * Decides whether the edit and mirror actions call flipProduct. onResume sets it true, and the
     * detail click sets it false only for the duration of a detail lookup.
     */
    private var editing = false
    private var designAdapter: SceneSelectPopupAdapter? = null
    private var designTest: DesignTest? = null
    /**
     * Holds the "designScene" extra, a single SceneListsBean as JSON.
     */
    private var designScene: String? = null
    /**
     * Created on demand in onResume and before starting the pickers. handleIntent parses with it
     * and assumes it is already set.
     */
    private var gson2: Gson? = null
    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var currentY = 0f
    private var popupWindow: PopupWindow? = null
    private var rootView: View? = null
    private var contentView: View? = null
    private var pendingRunnable: Runnable? = null
    private var saveTypes: MutableList<DesignSaveTypeBean>? = null
    /**
     * Choices made in the two save grids. saveDesign sends their names as "style" and "space".
     * showSavePopup clears their isChoice flags each time it opens.
     */
    private var firstParams: DesignSaveTypeBean.ParamsBean? = null
    private var spaceParams: DesignSaveTypeBean.ParamsBean? = null
    /**
     * Background image view. initView and refreshDesign put it at index 0 of the canvas with an
     * empty tag, so the tag scans see it as unselected.
     */
    private var backgroundView: ImageView? = null
    private var imageViews: MutableList<ImageView>? = null
    private var layoutParams1: FrameLayout.LayoutParams? = null
    /**
     * True while the element list is in delete mode. Toggled by the edit button and cleared when
     * the tab's adapter is reinstalled.
     */
    private var elementEditMode = false
    private var lineType = BothWayView.ONE_WAY_ARROW
    /**
     * Line style for new lines. restoreBothWayView overwrites it while rebuilding saved lines.
     */
    var viewMode = BothWayView.ONE_WAY_ARROW
    private var layoutParams2: FrameLayout.LayoutParams? = null
    private var params: HashMap<String, Any>? = null
    private var extraSceneList: List<SceneListsBean>? = null
    private var bothWayView: BothWayView? = null
    private var viewLayoutParams: FrameLayout.LayoutParams? = null
    private var isSaveDesignSuccess = false
    private var viewScale = 0f
    private var savedParams: DesignSaveTypeBean.ParamsBean? = null
    private var listModel: DesignListModel? = null
    private var collectService:SchemeGoodsApi? = null
    private var isDesignChanged = false
    private var arrowType = BothWayView.ONE_WAY_ARROW
    private val isReadOnly = false
    private var selectedId: String? = null
    private var imageView: ImageView? = null
    /**
     * System double-tap timeout in milliseconds, used by isTapGesture.
     */
    private val tapTimeout = ViewConfiguration.getDoubleTapTimeout()
    private var viewType: Int get() = viewMode; set(value) { viewMode = value }

    /** The binding under the name the helper classes use. */
    val binding2: DesignLayoutBinding get() = binding

    /** Names the pen-tool listener uses: the chosen colour model, colour and panel. */
    var currentToolModel: DesignToolModel? get() = toolModel; set(value) { toolModel = value }
    var selectedColor: String get() = designName; set(value) { designName = value }
    /**
     * lastPosition is currentIndex under another name, so writing it changes which adapter
     * updateElementAdapter installs.
     */
    var lastPosition: Int get() = currentIndex; set(value) { currentIndex = value }

    /** Set again once the similar-products popup closes or its load fails. */
    private var canLoad = true

    /**
     * The stored path is the text that loadImageBitmap later turns into a QR bitmap.
     */
    fun setDesignImagePath(path: String) {
        imagePath = path
    }

    /**
     * Clears the design: the element lists, the design data and every view on the canvas except
     * the background, which goes back at index 0.
     */
    fun refreshDesign() {
        selectProductAdapter?.productList?.clear()
        selectProductAdapter?.notifyDataSetChanged()
        // designAdapter2 shows the scenes list.
        scenes?.clear()
        designAdapter2?.notifyDataSetChanged()
        designData?.designModel?.clear()
        // removeAllViews also removes backgroundView, so it is added back at index 0 to stay
        // beneath every element.
        binding.llDesignMain.removeAllViews()
        binding.llDesignMain.addView(backgroundView, 0)
    }

    /** Tells the user that a page of similar products could not be loaded. */
    fun showLoadError(show: Boolean) {
        if (show) {
            showToast("加载失败")
        }
    }

    /**
     * Static access for the helper classes (listeners, observers) to this screen's state and
     * actions.
     */
    companion object {
        /**
         * Every accessor takes the activity explicitly and hands back the live field, so changes
         * made through a returned list or adapter show up on this screen.
         */
        @JvmStatic fun getProducts(a: DesignActivity) = a.products
        @JvmStatic fun setSelectedProducts(a: DesignActivity, list: MutableList<ProductBeanV4>?) { a.products = list }
        @JvmStatic fun getProductList(a: DesignActivity) = a.productList
        @JvmStatic fun getSelectProductAdapter(a: DesignActivity) = a.selectProductAdapter
        @JvmStatic fun setSelectProductAdapter(a: DesignActivity, adapter: SelectProductAdapter?) { a.selectProductAdapter = adapter }
        @JvmStatic fun getSceneList(a: DesignActivity) = a.sceneList
        @JvmStatic fun setSceneList(a: DesignActivity, list: MutableList<SceneListsBean>?) { a.sceneList = list }
        @JvmStatic fun getScenes(a: DesignActivity) = a.scenes
        @JvmStatic fun getDesignAdapter(a: DesignActivity) = a.designAdapter
        @JvmStatic fun setDesignAdapter(a: DesignActivity, adapter: SceneSelectPopupAdapter?) { a.designAdapter = adapter }
        @JvmStatic fun getDesignAdapter2(a: DesignActivity) = a.designAdapter2
        @JvmStatic fun getElementAdapter(a: DesignActivity) = a.elementAdapter
        @JvmStatic fun getDesignData(a: DesignActivity) = a.designData
        @JvmStatic fun getGestureDetector(a: DesignActivity) = a.gestureDetector
        @JvmStatic fun getFirstParams(a: DesignActivity) = a.firstParams
        @JvmStatic fun setFirstSelectedType(a: DesignActivity, p: DesignSaveTypeBean.ParamsBean?) { a.firstParams = p }
        @JvmStatic fun getSecondParams(a: DesignActivity) = a.spaceParams
        @JvmStatic fun setSecondSelectedType(a: DesignActivity, p: DesignSaveTypeBean.ParamsBean?) { a.spaceParams = p }
        /** Clears the first remembered choice that is still set, then the second. */
        @JvmStatic fun clearParams(a: DesignActivity, p: DesignSaveTypeBean.ParamsBean?) {
            if (a.firstParams != null) a.firstParams = p else a.spaceParams = p
        }
        @JvmStatic fun getProgrammeAdapter(a: DesignActivity) = a.firstGridAdapter
        @JvmStatic fun getProgrammeGrid(a: DesignActivity) = a.firstGridView
        @JvmStatic fun getSecondGridAdapter(a: DesignActivity) = a.secondGridAdapter
        @JvmStatic fun getSecondGridView(a: DesignActivity) = a.secondGridView
        @JvmStatic fun getTextInput(a: DesignActivity) = a.titleEdit
        @JvmStatic fun getSavePopupWindow(a: DesignActivity) = a.popupWindow
        @JvmStatic fun getSuccessLayout(a: DesignActivity) = a.contentView
        @JvmStatic fun getScrollView(a: DesignActivity) = a.rootView
        @JvmStatic fun getSubtitleText(a: DesignActivity) = a.subtitleText
        @JvmStatic fun getRemakeText(a: DesignActivity) = a.remakeText
        @JvmStatic fun getHandler(a: DesignActivity) = a.handler
        @JvmStatic fun getPendingTask(a: DesignActivity) = a.pendingRunnable
        @JvmStatic fun getImageMessage(a: DesignActivity) = a.imageMessage
        @JvmStatic fun setImageMessage(a: DesignActivity, m: ResponseImageMessage?) { a.imageMessage = m }
        @JvmStatic fun getSaveTypes(a: DesignActivity) = a.saveTypes
        /**
         * toMutableList builds a new list, so later changes to the caller's list do not reach
         * saveTypes.
         */
        @JvmStatic fun setSaveTypes(a: DesignActivity, list: List<DesignSaveTypeBean>?) { a.saveTypes = list?.toMutableList() }
        @JvmStatic fun getGson(a: DesignActivity) = a.gson
        @JvmStatic fun getDesignName(a: DesignActivity) = a.designName
        @JvmStatic fun getDesignListModel(a: DesignActivity) = a.designListModel
        @JvmStatic fun setDesignListModel(a: DesignActivity, m: DesignListModel?) { a.designListModel = m }
        @JvmStatic fun getTextDialog(a: DesignActivity) = a.textDialog
        @JvmStatic fun getSizeDialog(a: DesignActivity) = a.sizeDialog
        @JvmStatic fun getPreviewImage(a: DesignActivity) = a.backgroundView
        @JvmStatic fun getLoadingDialog(a: DesignActivity) = a.progressDialog2
        @JvmStatic fun setSelectedIndex(a: DesignActivity, i: Int) { a.selectedIndex = i }
        @JvmStatic fun setPopupShown(a: DesignActivity, shown: Boolean) { a.dialogShown = shown }
        @JvmStatic fun setImageViews(a: DesignActivity, views: MutableList<ImageView>?) { a.imageViews = views }
        @JvmStatic fun setCanLoad(a: DesignActivity, can: Boolean) { a.canLoad = can }
        @JvmStatic fun showLoadError(a: DesignActivity, show: Boolean) = a.showLoadError(show)
        /** After the transmit popup: shows the scenes list as it now stands (reset's refreshDesign would empty it). */
        @JvmStatic fun refreshDesign(a: DesignActivity) = a.initElementList()
        /**
         * These forwarders reach differently named members: triggerLoadProducts refreshes the
         * action bar, triggerBindToolbar deletes the selected views, triggerLoadScenes clears the
         * selection, and triggerRestore queries the cart count.
         */
        @JvmStatic fun triggerLoadProducts(a: DesignActivity) = a.refreshProductActions()
        @JvmStatic fun triggerBindToolbar(a: DesignActivity) = a.removeTaggedViews()
        @JvmStatic fun triggerLoadScenes(a: DesignActivity) = a.resetSelection()
        @JvmStatic fun triggerRestore(a: DesignActivity) = a.loadProducts()
        @JvmStatic fun addProduct(a: DesignActivity, i: Int) = a.addProductView(i)
        @JvmStatic fun addImageView(a: DesignActivity, viewType: Int, path: String) = a.addProductView(viewType, path)
        @JvmStatic fun addDimageView(a: DesignActivity, bean: ProductBeanV4.DimagePathsBean) = a.addDimageView(bean)
        /**
         * Both names forward to the four-argument addTextView, which creates a new text element
         * and adds its data to designModel.
         */
        @JvmStatic fun addTextView(a: DesignActivity, size: Int, color: String, text: String, lineSpacing: Int) = a.addTextView(size, color, text, lineSpacing)
        @JvmStatic fun showKeywordSearch(a: DesignActivity, size: Int, color: String, text: String, lineSpacing: Int) = a.addTextView(size, color, text, lineSpacing)
        @JvmStatic fun addToCart(a: DesignActivity, productId: String) = a.addToCart(productId)
        @JvmStatic fun setElementsVisible(a: DesignActivity, visible: Boolean) = a.setElementsVisible(visible)
        /**
         * Opens the transmit popup with the QR image address and the scene id whose scenes fill
         * its list.
         */
        @JvmStatic fun shareQrCode(a: DesignActivity, qr: String, sceneId: String) = a.showTransmitPopup(qr, sceneId)
        @JvmStatic fun bindRecyclerView(a: DesignActivity, category: String, rv: RecyclerView) = a.loadScenes(category, rv)
        @JvmStatic fun applyMode(a: DesignActivity, i: Int) = a.selectScene(i)
        @JvmStatic fun saveImageAs(a: DesignActivity, imgPath: String) = a.saveDesign(imgPath)
        @JvmStatic @Throws(java.io.IOException::class) fun saveDesignImage(a: DesignActivity) = a.saveDesignImage()
        @JvmStatic @Throws(java.io.IOException::class) fun saveCopyImage(a: DesignActivity) = a.saveCopyImage()
        /**
         * All three names run loadImageBitmap.
         */
        @JvmStatic fun saveBitmap(a: DesignActivity, m: ResponseImageMessage) = a.loadImageBitmap(m)
        @JvmStatic fun applyImageResult(a: DesignActivity, m: ResponseImageMessage) = a.loadImageBitmap(m)
        @JvmStatic fun loadImageBitmap(a: DesignActivity, m: ResponseImageMessage) = a.loadImageBitmap(m)
        @JvmStatic fun loadProducts(a: DesignActivity, param: HashMap<String, Any>) = a.loadProducts(param)
        @JvmStatic fun uploadPicture(a: DesignActivity, path: String, dialog: Dialog, num: Int) = a.uploadPicture(path, dialog, num)
        @JvmStatic fun checkPermissionsThenSave(a: DesignActivity, fileType: Int, saveType: Int) = a.checkPermissionsThenSave(fileType, saveType)
        @JvmStatic fun showProductDetail(a: DesignActivity, product: ShoppingCartBeanV4, productId: String, series: String?, brandId: String?) = a.showProductDetail(product, productId, series, brandId)
        @JvmStatic fun showTextDialog(a: DesignActivity, textView: EmojiTextView?) = a.showTextDialog(textView)
    }




















    /**
     * Starts a new line for a touch gesture. It adds an invisible BothWayView in the current style
     * and colour, 5dp wide until placeBothWayView sets the width from the drag length. The
     * layoutParams field is created here and reused by placeBothWayView, so this must run first in
     * each gesture, which onTouchEvent does on ACTION_DOWN.
     */
    private fun initRuler() {
        selectedView = BothWayView(context, oneWayArrow)
        selectedView!!.setPaintColor(designName)
        selectedView!!.setPaintDefaultStyle()
        selectedView!!.visibility = View.GONE
        layoutParams = FrameLayout.LayoutParams(ScreenUtil.dpToPx(context, 5f), ScreenUtil.dpToPx(context, BothWayView.LINE_VIEW_HEIGHT.toFloat()))
        binding.llDesignMain.addView(selectedView)
    }

    /**
     * Rebuilds the canvas from subDataList. It replaces designModel, loads the background from
     * currentScene through refreshScene, and then recreates one view per saved element.
     */
    private fun buildDesignModel() {
        val model = DesignModel()
        if (currentScene != null) {
            model.bgPath = currentScene!!.path
            model.bgId = currentScene!!.sceneId
        }
        model.setListData(DesignModel.SCENE)
        // The model is kept: refreshScene and the element lists read designModel.
        designModel = model
        refreshScene()
        // Types are matched by substring. A type containing "product" becomes a product view, one
        // containing "text" becomes a text view, and every other type goes to restoreBothWayView.
        // addSubDataView adds its data to designModel itself, while the other two branches add it
        // here.
        subDataList?.forEach {
            if (it.type?.contains("product") == true) {
                model.setListData(DesignModel.PRODUCT, it.productId, it.path)
                addSubDataView(it)
            } else if (it.type?.contains("text") == true) {
                addTextView(it)
                designData!!.designModel.add(it)
            } else {
                restoreBothWayView(it)
                designData!!.designModel.add(it)
            }
        }
    }

    /**
     * True only on the tools and colour tabs, the tabs where onTouchEvent draws lines.
     */
    private fun isSpecialMode(): Boolean {
        return currentIndex == DesignHelper.TYPE_THREE || DesignHelper.TYPE_FOUR == currentIndex
    }

    /**
     * Acts on the selected children, those with a non-empty tag. A ruler line opens the size
     * dialog, any other line stops the method, and text opens the text dialog. An image is
     * mirrored by toggling scaleX between 1 and -1. A DesignImageView ends the search, while a
     * DesignProductViewV2 only sets the target and the walk goes on, so a later selected child can
     * replace it.
     */
    private fun flipProduct() {
        var target: ImageView? = null
        for (index in 0 until binding.llDesignMain.childCount) {
            val view = binding.llDesignMain.getChildAt(index)
            val tag = view.tag?.toString() ?: ""
            if (tag.isNotEmpty()) {
                if (view is BothWayView) {
                    val data = view.subData!!
                    val type = data.type ?: ""
                    if (type.contains("ruler")) {
                        showSizeDialog(view)
                    }
                    return
                }
                if (view is DesignImageView) {
                    target = view
                    break
                }
                if (view is EmojiTextView) {
                    showTextDialog(view)
                    return
                }
                if (view is DesignProductViewV2) {
                    target = view.designTransformElement
                }
            }
        }
        if (target == null) {
            return
        }
        val drawable = target.drawable
        // Only bitmap drawables are mirrored. With scaleX at -1 the view draws reversed left to
        // right around its pivot.
        if (drawable.current is BitmapDrawable) {
            if (target.scaleX == -1f) {
                target.scaleX = 1f
            } else {
                target.scaleX = -1f
            }
        }
    }

    /**
     * Deselects every child. Product views are told through updateSelected(true). All other
     * children lose their background colour and get an empty tag, which the tag scans treat as
     * unselected. backgroundView gets the same empty tag.
     */
    private fun resetSelection() {
        for (index in 0 until binding.llDesignMain.childCount) {
            val view = binding.llDesignMain.getChildAt(index)
            if (view is DesignProductViewV2) {
                view.updateSelected(true)
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
                view.tag = ""
            }
        }
    }

    /**
     * Asks for confirmation before refreshDesign clears the canvas. The window is sized after
     * show() to 45% of the screen width and 40% of its height, for example 864 × 432 on a 1920 ×
     * 1080 screen.
     */
    private fun showResetDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_pay, null) as RelativeLayout
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogStyle).create()
        dialog.show()
        dialog.window!!.setLayout((ScreenUtil.getScreenWidth(context) * 0.45f).toInt(), (ScreenUtil.getScreenHeight(context) * 0.4f).toInt())
        dialog.window!!.setContentView(view)
        val cancelButton = view.findViewById<View>(R.id.again_pay) as Button
        val confirmButton = view.findViewById<View>(R.id.sure_btn) as Button
        val messageText = view.findViewById<View>(R.id.tv_tips) as TextView
        cancelButton.text = "取消"
        confirmButton.text = "确认"
        messageText.text = "正在操作中,是否重置全部功能"
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.setOnClickListener {
            dialog.dismiss()
            refreshDesign()
        }
    }

    /**
     * Renders llDesignMain through its drawing cache into a JPEG at quality 90 in the app's files
     * directory and returns the absolute path. The name is the time down to the second, so a
     * second save within the same second deletes the earlier file and reuses the name.
     */
    private fun saveDesignImage(): String {
        binding.llDesignMainCopy.isDrawingCacheEnabled = true
        binding.llDesignMain.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.llDesignMain.drawingCache)
        val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
        val dir = File(filesDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        if (file.exists()) {
            file.delete()
        }
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaScanner(context, file)
        // Announces the new file to the media scanner. The completion listener ignores the result.
        MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, EmptyMediaScanListener)
        return file.absolutePath
    }

    /**
     * Works like saveDesignImage but renders the copy layer llDesignMainCopy and prefixes the file
     * name with "copy_".
     */
    private fun saveCopyImage(): String {
        binding.llDesignMainCopy.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.llDesignMainCopy.drawingCache)
        val fileName = "copy_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
        val dir = File(filesDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        if (file.exists()) {
            file.delete()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaScanner(context, file)
        MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, MediaScanNoopListener)
        return file.absolutePath
    }

    /**
     * Installs the element list for the current tab and leaves delete mode. The tools and colour
     * tabs share toolsAdapter and differ only in its type. Any other index leaves the adapter as
     * it was.
     */
    private fun updateElementAdapter() {
        elementEditMode = false
        when (currentIndex) {
            DesignHelper.TYPE_ONE -> binding.rvDesignElement.adapter = selectProductAdapter
            DesignHelper.TYPE_TWO -> binding.rvDesignElement.adapter = designAdapter2
            DesignHelper.TYPE_THREE -> {
                binding.rvDesignElement.adapter = toolsAdapter
                toolsAdapter!!.setType(DesignToolsAdapter.TYPE_TOOL)
            }
            DesignHelper.TYPE_FOUR -> {
                binding.rvDesignElement.adapter = toolsAdapter
                toolsAdapter!!.setType(DesignToolsAdapter.TYPE_COLOR)
            }
        }
    }

    /**
     * Scan-completion listeners with empty bodies. Neither save method uses the scan result.
     */
    private object EmptyMediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    private object MediaScanNoopListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }








    /**
     * Builds the save popup anew on each open. It clears isChoice on the previously chosen style
     * and space, connects the buttons and grids to listener classes that reach back through the
     * companion object, and fills the grids from saveTypes. The popup is 42% of the screen width
     * (0.6 × 0.7) and 70% of its height, for example 806 × 756 on a 1920 × 1080 screen.
     */
    private fun showSavePopup() {
        if (firstParams != null) {
            firstParams!!.isChoice = false
        }
        if (spaceParams != null) {
            spaceParams!!.isChoice = false
        }
        val view = layoutInflater.inflate(R.layout.design_save_popupwindow, null)
        firstGridView = view.findViewById(R.id.gv_programme)
        secondGridView = view.findViewById(R.id.gv_space)
        remakeText = view.findViewById(R.id.remake_tv)
        subtitleText = view.findViewById(R.id.sure_tv)
        titleEdit = view.findViewById(R.id.title_et)
        remarkEdit = view.findViewById(R.id.remake_et)
        view.setOnClickListener(SearchClickListener(this))
        contentView = view.findViewById(R.id.save_successfully_layout)
        rootView = view.findViewById(R.id.save_scrollview)
        view.findViewById<ImageView>(R.id.continue_design).setOnClickListener(PopupDismissListener2(this))
        view.findViewById<ImageView>(R.id.see_list).setOnClickListener(OpenSaveProjectListener(this))
        view.findViewById<ImageView>(R.id.save_pic).setOnClickListener(ShareQrClickListener(this))
        remakeText!!.setOnClickListener(ClearChoiceClickListener(this))
        subtitleText?.setOnClickListener(SearchSubmitClickListener(this))
        firstGridAdapter = DesignSaveGridViewAdapter(context, ArrayList())
        secondGridAdapter = DesignSaveGridViewAdapter(context, ArrayList())
        firstGridView?.adapter = firstGridAdapter
        secondGridView?.adapter = secondGridAdapter
        firstGridView?.onItemClickListener = DesignSaveTypeItemListener(this)
        secondGridView!!.onItemClickListener = DesignSaveColorItemListener(this)
        val screenWidth = ScreenUtil.getScreenWidth(context).toDouble()
        val screenHeight = ScreenUtil.getScreenHeight(context).toDouble()
        popupWindow = PopupWindow(view, (screenWidth * 0.6 * 0.7).toInt(), (screenHeight * 0.7).toInt())
        // The popup is given a background drawable, focus and outside-touch dismissal, so a tap
        // outside closes it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        // Each entry of saveTypes must have non-null params, or the !! below throws. With only one
        // entry the space grid is left as it was.
        if (saveTypes != null) {
            // first entry fills the programme grid, second the space grid
            val programmeParams = saveTypes!![0].params
            firstGridAdapter!!.setParams(programmeParams!!.toMutableList())
            if (saveTypes!!.size > 1) {
                val spaceParamsList = saveTypes!![1].params
                secondGridAdapter!!.setParams(spaceParamsList!!.toMutableList())
            }
        }
        // Shown centred over the activity's content view.
        val decorContent = window.decorView.findViewById<View>(android.R.id.content)
        popupWindow!!.showAtLocation(decorContent, Gravity.CENTER, 0, 0)
    }

    /**
     * Points the element list at a new SelectSceneAdapter over scenes, which must be non-null
     * here. Item clicks and delete clicks go to the listener classes.
     */
    private fun initElementList() {
        binding.rvDesignElement.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        designAdapter2 = SelectSceneAdapter(context, scenes!!)
        Log.i("neng", "2021/3/10: 555")
        binding.rvDesignElement.adapter = designAdapter2
        designAdapter2!!.setItemClickListener(TagItemClickListener(this))
        designAdapter2!!.setDeleteClickListener(DesignItemRemoveListener(this))
    }

    /**
     * Shown when leaving. The save button opens the save popup, the second button finishes the
     * activity without saving, and cancel only closes the dialog. The window takes half the screen
     * in each direction.
     */
    private fun showBackDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_design_back, null) as RelativeLayout
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogStyle).create()
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
        }
        dialog.show()
        dialog.window!!.setLayout((0.5f * ScreenUtil.getScreenWidth(context)).toInt(), (0.5f * ScreenUtil.getScreenHeight(context)).toInt())
        dialog.window!!.setContentView(dialogView)
        val saveBtn = dialogView.findViewById<View>(R.id.save_btn) as Button
        val noSaveBtn = dialogView.findViewById<View>(R.id.no_save_btn) as Button
        val cancelBtn = dialogView.findViewById<View>(R.id.cancel_btn) as Button
        val tipsTv = dialogView.findViewById<View>(R.id.tips_tv) as TextView
        saveBtn.text = "保存"
        noSaveBtn.text = "不保存"
        cancelBtn.text = "取消"
        tipsTv.text = "您确定要放弃随心配方案保存？"
        saveBtn.setOnClickListener {
            dialog.dismiss()
            showSavePopup()
        }
        noSaveBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * On every touch-down, hides the soft keyboard when an EditText has focus and the touch lands
     * outside it. The event is then dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only RESULT_OK results are used, and every request code is handled the same way, by
     * handleIntent reading the "type" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            handleIntent(data)
        }
    }













    /**
     * Single click handler for the screen's buttons, chosen by view id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_design_visible -> setElementsVisible(true)
            R.id.iv_design_gone -> setElementsVisible(false)
            // Full screen hides every control except the shrink button and the show-elements
            // button.
            R.id.iv_full_screen -> {
                binding.ivFullScreen.visibility = View.INVISIBLE
                binding.ivShrinkScreen.visibility = View.VISIBLE
                binding.ivDesignReset.visibility = View.INVISIBLE
                binding.ivShoppingCart.visibility = View.INVISIBLE
                binding.ivTransmitScene.visibility = View.INVISIBLE
                binding.ivDesignSave.visibility = View.INVISIBLE
                binding.ivDesignBack.visibility = View.GONE
                binding.ivDesignGone.visibility = View.GONE
                binding.llAllElement.visibility = View.GONE
                binding.ivDesignList.visibility = View.GONE
                binding.ivDesignVisible.visibility = View.VISIBLE
                binding.ivDesignGone.visibility = View.GONE
                binding.shoppingNumTv.visibility = View.GONE
            }
            // Restores the controls that full screen hid.
            R.id.iv_shrink_screen -> {
                binding.ivDesignSave.visibility = View.VISIBLE
                binding.ivFullScreen.visibility = View.VISIBLE
                binding.ivShrinkScreen.visibility = View.GONE
                binding.ivDesignReset.visibility = View.VISIBLE
                binding.ivShoppingCart.visibility = View.VISIBLE
                binding.ivTransmitScene.visibility = View.VISIBLE
                binding.ivDesignBack.visibility = View.VISIBLE
                binding.ivDesignGone.visibility = View.VISIBLE
                binding.llAllElement.visibility = View.VISIBLE
                binding.ivDesignVisible.visibility = View.GONE
                binding.shoppingNumTv.visibility = View.VISIBLE
                binding.ivDesignList.visibility = View.VISIBLE
            }
            R.id.iv_design_back ->{
                showBackDialog()
            }
            R.id.iv_design_save ->{
                // Saving needs at least one element whose type contains "product". Otherwise a
                // toast is shown and nothing is saved.
                if (designData != null && designData!!.designModel.isNotEmpty()){
                    var count = 0
                    for (model in designData!!.designModel) {
                        if (model.type?.contains("product") == true) {
                            count++
                        }
                    }

                    if (count == 0) {
                        showToast("请进行配灯后再保存")
                        return
                    }
                    showSavePopup()
                } else {
                    showToast("请进行配灯后再保存")
                }
            }
            R.id.iv_design_reset ->{
                showResetDialog()
            }
            //支点操作菜单
            R.id.tv_design_product_detail->{
                binding.llDesignProductAction.visibility = View.GONE
                // The button's text decides the action. "详情" looks up the selected product's goods
                // when it has an id. "编辑" sets editing, so flipProduct opens the ruler or text
                // dialog. editing is true again afterwards in both cases.
                if (binding.tvDesignProductDetail.text == "详情"){
                    editing = false
                    var productId = findProductId()
                    var productSeries = findProductSeries()
                    if (!TextUtils.isEmpty(productId))
                        loadSchemeGoods(productId!!,productSeries)
                }else if (binding.tvDesignProductDetail.text == "编辑"){
                    editing = true
                }
                binding.llDesignProductAction.visibility = View.GONE
                if (editing){
                    flipProduct()
                }
                editing = true
            }
            R.id.tv_design_mirror->{
                binding.llDesignProductAction.visibility = View.GONE
                if (editing){
                    flipProduct()
                }
            }
            R.id.tv_design_copy->{
                binding.llDesignProductAction.visibility = View.GONE
                // Duplicates the selected element through dispatchTaggedSubData.
                dispatchTaggedSubData()
            }
            R.id.add_shopping_cart_iv->{
                // Needs a selected element with a product id, because findProductId's result is
                // asserted non-null.
                var productId = findProductId()!!
                addToCart(productId)
                binding.llDesignProductAction.visibility = View.GONE
            }
            R.id.tv_design_del->{
                binding.llDesignProductAction.visibility = View.GONE
                removeTaggedViews()
            }
            R.id.iv_shopping_cart -> {
                startActivity(Intent().setClassName(this, "cn.belreren.cm.activity.CartActivity"))
            }
            R.id.iv_transmit_scene->{
                // Requests the scene QR code, which QrCodeSubscriber receives.
                subscribeData()
            }
            R.id.iv_design_list ->{
                // Registers this instance with DesignActivityHolder, then opens the saved-scheme
                // list.
                DesignActivityHolder.INSTANCE.setDesignActivity(this)
                startActivity(
                    Intent(
                        getContext(),
                        DesignSaveProjectListActivity::class.java
                    )
                )
            }
            R.id.tv_design_tab_product ->{
                // The add button's label is what iv_design_element_add later compares against
                // literal text to choose which picker to open.
                binding.tvDesignElementDel.setText(R.string.add_product)
                currentIndex = DesignHelper.TYPE_ONE
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, true)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabProduct, binding.tvDesignTabScene, binding.tvDesignTabTool)
                updateElementAdapter()
            }
            R.id.tv_design_tab_scene ->{
                binding.tvDesignElementDel.setText(R.string.add_sence)
                currentIndex = DesignHelper.TYPE_TWO
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, true)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabScene, binding.tvDesignTabProduct, binding.tvDesignTabTool)
                updateElementAdapter()
            }
            R.id.tv_design_tab_tool ->{
                // The tool tab keeps whatever label the add button already has.
                currentIndex = DesignHelper.TYPE_THREE
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, false)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabTool, binding.tvDesignTabScene, binding.tvDesignTabProduct)
                updateElementAdapter()
            }
            R.id.iv_design_element_add ->{
                // The picker is chosen by the label text. The current selection goes along as
                // JSON, and the picker's answer returns through onActivityResult with request code
                // 0.
                if (binding.tvDesignElementDel.text == "添加商品"){
                    val intent = Intent(this, DesignProductActivity::class.java)
                    val bundle = Bundle()
                    gson2 = GsonBuilder().create()
                    if (products != null) {
                        val t = object : TypeToken<List<ProductBeanV4?>?>() {}.type
                        bundle.putString("selectProductListStr", gson2!!.toJson(products, t))
                        intent.putExtras(bundle)
                    }
                    startActivityForResult(intent, 0)
                }else if (binding.tvDesignElementDel.text == "添加场景"){
                    val intent = Intent(this, DesignSceneActivity::class.java)
                    val bundle = Bundle()
                    gson2 = GsonBuilder().create()
                    if (scenes != null) {
                        val t = object : TypeToken<List<SceneListsBean?>?>() {}.type
                        bundle.putString("selectSceneListsStr", gson2!!.toJson(scenes, t))
                        intent.putExtras(bundle)
                    }
                    startActivityForResult(intent, 0)
                }
            }
            R.id.tv_design_element_del->{
                // The first tap enters delete mode. The second removes every element flagged
                // isSelect from the current tab's list and leaves the mode.
                elementEditMode = !elementEditMode
                if (elementEditMode){
                    binding.tvDesignElementDel.setText(R.string.design_del_element)
                }else{
                    removeSelectedModels()
                    binding.tvDesignElementDel.setText(R.string.design_edit_element)
                }
            }
            R.id.iv_design_pick_color_action ->{
                // updateElementAdapter runs last and sets the adapter type from the new index,
                // replacing the type set in the branch. From TYPE_THREE the list ends on colours,
                // and from any other index it ends on tools.
                DesignHelper().updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, false)
                if (currentIndex==DesignHelper.TYPE_THREE){
                    binding.sdaText.text = "返回"
                    toolsAdapter!!.setType(DesignToolsAdapter.TYPE_TOOL)
                    currentIndex = DesignHelper.TYPE_FOUR
                }else{
                    binding.sdaText.text = "颜色"
                    toolsAdapter!!.setType(DesignToolsAdapter.TYPE_COLOR)
                    currentIndex = DesignHelper.TYPE_THREE
                }
                updateElementAdapter()
            }
        }
    }


















    /**
     * Clears every child's tag before the base teardown, then empties the design preferences.
     */
    override fun onDestroy() {
        for (j in 0 until binding.llDesignMain.childCount) {
            // Stops at the first missing child.
            val childAt = binding.llDesignMain.getChildAt(j) ?: break
            childAt.tag = null
        }
        super.onDestroy()
        clearDesignCache()
    }

    /**
     * Runs on every return to the screen. It refreshes the cart count, highlights the current tab
     * and finally reinstalls the tab's adapter. The block guarded by initialized runs only on the
     * first resume after initView: it parses the saved elements and scene from the intent, adds
     * the scene to scenes and rebuilds the canvas.
     */
    override fun onResume() {
        super.onResume()
        editing = true
        setContext(this)
        loadProducts()
        if (currentIndex == DesignHelper.TYPE_ONE) {
            DesignHelper().highlightViews(
                getContext(),
                binding.tvDesignTabProduct,
                binding.tvDesignTabScene,
                binding.tvDesignTabTool
            )
        } else if (currentIndex == DesignHelper.TYPE_TWO) {
            DesignHelper().highlightViews(
                getContext(),
                binding.tvDesignTabScene,
                binding.tvDesignTabProduct,
                binding.tvDesignTabTool
            )
        }
        if (initialized) {
            initialized = false
            val createGson = GsonBuilder().create()
            this.gson2 = createGson
            val type = object : TypeToken<MutableList<DesignSubData>>() {}.type
            // copyPath holds the designProduct extra after initView restored its emojis. Gson
            // returns null for a null string, which leaves subDataList null.
            subDataList = createGson.fromJson<MutableList<DesignSubData>?>(copyPath, type)
            // When designTest is set, its designModel list replaces the parsed elements.
            designTest?.run {
                subDataList = designModel?.toMutableList()
            }
            currentScene =
                this.gson2!!.fromJson<SceneListsBean?>(designScene, SceneListsBean::class.java)
            if (scenes == null) {
                scenes = ArrayList()
            }
            currentScene?.run {
                scenes!!.add(this)
                Log.i("neng_", "2021/6/7: sceneBean11=")
            }
            // The two-argument form fills a fresh designModel with the scene and product ids. The
            // call without arguments then replaces designModel again and builds the views.
            buildDesignModel(subDataList, currentScene)
            buildDesignModel()
            // When opened from the saved-scheme list, the scenes list is shown and handleIntent
            // applies the intent's "type" extra. gson2, which handleIntent needs, was set just
            // above.
            if (intent.getBooleanExtra("isDesignSaveProjectActivity", false)) {
                initElementList()
                handleIntent(intent)
            }
        }
        updateElementAdapter()
    }

    /**
     * Canvas touches not taken by an element land here. They close the action bar and clear the
     * selection first. Lines are drawn only on the tools and colour tabs. The action values 0, 1
     * and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE: down starts a line, move resizes it and up
     * finishes it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragGestureDetector!!.onTouchEvent(event)
        binding.llDesignProductAction.visibility = View.GONE
        resetSelection()
        if (!autoSave) {
            return true
        }
        if (!isSpecialMode()) {
            return true
        }
        when (event.action) {
            0 -> {
                val last = lastEvent
                // A down that follows the previous up within the double-tap timeout and within
                // 100px counts as a double tap and hides the element panel.
                if (last != null && downEvent != null && isTapGesture(downEvent!!, last, event)) {
                    setElementsVisible(false)
                } else {
                    val last2 = lastEvent
                    if (last2 != null && downEvent != null && isTapGesture(downEvent!!, last2, event)) {
                        if (binding.ivDesignGone.visibility == View.VISIBLE) {
                            setElementsVisible(true)
                        }
                    }
                }
                // MotionEvent.obtain makes a copy, because the system reuses the original event
                // after dispatch.
                downEvent = MotionEvent.obtain(event)
                startX = event.x
                startY = event.y
                initRuler()
            }
            1 -> {
                lastEvent = MotionEvent.obtain(event)
                // On up the coordinates are cut to whole pixels before the final length and angle
                // are taken.
                this.currentX = event.x.toInt().toFloat()
                this.currentY = event.y.toInt().toFloat()
                // Length and angle are measured from the start point. From (100, 100) to (400,
                // 500) the length is 500 and atan2(400, 300) is about 53.13°. Because screen y
                // grows downwards, positive angles turn clockwise.
                val sqrt =
                    Math.sqrt(((this.startX - this.currentX) * (this.startX - this.currentX) + (this.startY - this.currentY) * (this.startY - this.currentY)).toDouble())
                val atan2 = Math.atan2(
                    (this.currentY - this.startY).toDouble(),
                    (this.currentX - this.startX).toDouble()
                )
                this.placeBothWayView(sqrt, (atan2 * 180 / Math.PI).toFloat(), true)
            }
            2 -> {
                this.currentX = event.x
                this.currentY = event.y
                val sqrt =
                    Math.sqrt(((this.startX - this.currentX) * (this.startX - this.currentX) + (this.startY - this.currentY) * (this.startY - this.currentY)).toDouble())
                val atan2 = Math.atan2(
                    (this.currentY - this.startY).toDouble(),
                    (this.currentX - this.startX).toDouble()
                )
                // Move passes false, so the line only follows the finger and nothing is stored.
                this.placeBothWayView(sqrt, (atan2 * 180 / Math.PI).toFloat(), false)
            }
        }
        return false
    }


    /**
     * Same deselection as resetSelection, but it finds the canvas through the given view's root
     * view. A background colour of 0 is transparent.
     */
    fun removeDesignViewBackground(view: View) {
        val main = view.rootView.findViewById<View>(R.id.ll_design_main) as FrameLayout
        for (i in 0 until main.childCount) {
            val subView = main.getChildAt(i)
            if (subView is DesignProductViewV2) {
                subView.updateSelected(true)
            } else {
                subView.setBackgroundColor(0)
                subView.tag = ""
            }
        }
    }

    /**
     * Empties the shop_design_data preferences, opened with mode 0, the private mode.
     */
    private fun clearDesignCache() {
        val edit =
            getSharedPreferences("shop_design_data", 0).edit()
        edit.clear()
        edit.apply()
        edit.commit()
    }


    /**
     * Copies selected elements by building new views from their DesignSubData at the stored
     * position. Lines, images and text stop at the first selected child and add the data to
     * designModel here. Product views go through addSubDataView, which adds it itself, and the
     * walk goes on, so every selected product is copied.
     */
    private fun dispatchTaggedSubData() {
        for (i in 0 until binding.llDesignMain.childCount) {
            val contentView = binding.llDesignMain.getChildAt(i)
            if (TextUtils.isEmpty((if (contentView.tag != null) contentView.tag.toString() else ""))) {
                continue
            }
            if (contentView is BothWayView) {
                restoreBothWayView(contentView.subData!!)
                designData!!.designModel.add(contentView.subData!!)
                return
            }
            if (contentView is DesignImageView) {
                addDesignView(contentView.subData)
                contentView.subData?.let { designData!!.designModel.add(it) }
                return
            }
            if (contentView is EmojiTextView) {
                addTextView(contentView.subData)
                contentView.subData?.let { designData!!.designModel.add(it) }
                return
            }
            if (contentView is DesignProductViewV2) {
                addSubDataView(contentView.subData)
            }
        }
    }


    /**
     * Shows the action bar and sets its buttons for each selected child in turn, so with several
     * selected the last one decides. A DesignProductViewV2 whose type is not exactly "product"
     * leaves the buttons unchanged.
     */
    private fun refreshProductActions() {
        binding.llDesignProductAction.visibility = View.VISIBLE
        for (i in 0 until binding.llDesignMain.childCount) {
            val view: View = binding.llDesignMain.getChildAt(i)
            if (TextUtils.isEmpty((if (view.tag != null) view.tag.toString() else ""))) {
                continue
            }
            if (view is DesignImageView) {
                refreshModeViews(BothWayView.PRODUCT)
            } else if (view is EmojiTextView) {
                refreshModeViews(BothWayView.TEXT)
            } else if (view is BothWayView) {
                refreshModeViews(BothWayView.LINE)
            } else if (view is DesignProductViewV2) {
                val subData = view.subData!!
                when (subData.type) {
                    "product" -> {
                        // A product without an id is a plain picture
                        if (TextUtils.isEmpty(subData.productId)) {
                            refreshModeViews(BothWayView.PRODUCT_PIC)
                        } else {
                            refreshModeViews(BothWayView.PRODUCT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes items flagged isSelect from designModel's product or scene list through the
     * iterator, which allows removal during the walk. The canvas views are not touched, and other
     * tabs do nothing.
     */
    private fun removeSelectedModels() {
        designModel ?: return
        if (currentIndex == DesignHelper.TYPE_ONE) {
            val iterator = designModel!!.productList!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isSelect) {
                    iterator.remove()
                }
            }
            selectProductAdapter?.notifyDataSetChanged()
        } else if (currentIndex == DesignHelper.TYPE_TWO) {
            val iterator2 = designModel!!.sceneList!!.iterator()
            while (iterator2.hasNext()) {
                if (iterator2.next().isSelect) {
                    iterator2.remove()
                }
            }
            designAdapter2?.notifyDataSetChanged()
        }
    }

    /**
     * The children are walked from the last to the first, so removing one does not skip the
     * next.
     */
    private fun removeTaggedViews() {
        for (i in binding.llDesignMain.childCount - 1 downTo 0) {
            val contentView = binding.llDesignMain.getChildAt(i) ?: break
            if (!TextUtils.isEmpty((if (contentView.tag != null) contentView.tag.toString() else ""))) {
                if (contentView is BothWayView) {
                    // remove drops only the first entry equal to the view's subData.
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is DesignImageView) {
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is EmojiTextView) {
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is DesignProductViewV2) {
                    designData!!.designModel.remove(contentView.subData)
                }
                binding.llDesignMain.removeView(contentView)
            }
        }
    }

    /**
     * Despite the name, fetches the cart count and hands it to ShoppingCountCallback on the main
     * thread.
     */
    private fun loadProducts() {
        productService.cartCount.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShoppingCountCallback(this, getContext()))
    }


    /**
     * Creates a new DesignSchemeApi, replacing the one initView made, and requests the scheme
     * types. DesignSaveTypeSubscriber receives them, and the subscription is kept in items.
     */
    private fun loadDesignData() {
        designApi =
            ServiceFactory().createService<DesignSchemeApi>(DesignSchemeApi::class.java)
        items!!.add(
            designApi!!.schemeTypes.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DesignSaveTypeSubscriber(this, getContext()))
        )
    }





    /**
     * Returns the product id of the first selected child that qualifies. A DesignImageView returns
     * its id even when it is empty or null. A DesignProductViewV2 without an id is skipped and the
     * search goes on. Returns null when nothing qualifies.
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
     * Same walk as findProductId but for productSeries. Product views are skipped by empty series
     * rather than empty id, so with several selected children the id and series can come from
     * different views.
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

    /**
     * Requests the scene QR code. loadingConsumer runs on subscribe, and QrCodeSubscriber gets the
     * result together with progressDialog2.
     */
    private fun subscribeData() {
        val result = designApi!!.wxScene
            .doOnSubscribe(loadingConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(QrCodeSubscriber(this, progressDialog2, context))
        // The subscription is kept in items.
        items!!.add(result)
    }


    /**
     * Loads the background for currentScene. With no scene only the default drawable is loaded.
     * Otherwise the scene path and id go into designData, designModel and savePath, and the layout
     * depends on the path. A path without "http" gets wrapped width and full screen height on the
     * copy layer and the background. A remote one gets screen width, full height and FIT_CENTER.
     */
    private fun refreshScene() {
        if (currentScene == null) {

            // The tag is cleared before the load call and set back to "" afterwards only if it is
            // still null. "" is the unselected mark that the tag scans expect.
            if (backgroundView!!.tag != null) {
                backgroundView!!.tag = null
            }
            if (!isDestroyed) {
                Glide.with(this)
                    .load(R.drawable.design_bg1)
                    .into(backgroundView!!)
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
        // For example, "scenes/a.jpg" takes the local branch, while any path containing "http",
        // including https, takes the other one.
        if (designModel!!.bgPath != null
            && !designModel!!.bgPath!!.contains("http")
        ) {
            val bgHeight =
                ScreenUtil.getScreenHeight(context)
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
            // Remote paths get a query parameter asking for webp, and local paths load unchanged.
            // The same path fills both the copy layer and the main background.
            if (path.contains("http")) {
                path += "?x-oss-process=image/format,webp"
            }
            if (!isDestroyed) {
                Glide.with(applicationContext)
                    .load(path)
                    .into(binding.ivDesignBgCopy)
            }
            if (backgroundView!!.tag != null) {
                backgroundView!!.tag = null
            }
            if (!isDestroyed) {
                Glide.with(applicationContext)
                    .load(path)
                    .into(backgroundView!!)
            }
            if (backgroundView!!.tag == null) {
                backgroundView!!.tag = ""
            }
        }
    }

    /**
     * Makes scenes[i] the background and skips a scene whose path is null or empty. Unlike
     * refreshScene, it always uses screen width with FIT_CENTER and always appends the webp query.
     * The tag is "" again once loading has been started.
     */
    private fun selectScene(i: Int) {
        if (scenes!![i].path == null || scenes!![i].path!!.isEmpty()) {
            return
        }

        if (designModel == null) {
            designModel = DesignModel()
        }
        designData!!.scene = scenes!![i].path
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
        if (backgroundView!!.tag == "") {
            backgroundView!!.tag = null
        }
        val url = "$path?x-oss-process=image/format,webp"
        ImageLoader.INSTANCE.loadImage(url,  backgroundView!!,this)
        backgroundView!!.tag = ""
    }

    /**
     * Adds products[i] as a centred product view and records a "product" DesignSubData with its
     * goods id, sku image and series. The transform is copied right after the view is created and
     * added.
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
        scheme.setViewType(BothWayView.PRODUCT)
        scheme = copyViewTransform(cmlvgDesignImage, scheme)
        cmlvgDesignImage.subData = scheme
        // The data enters designModel here, so removing the view later must take it out again, as
        // removeTaggedViews does.
        designData!!.designModel.add(cmlvgDesignImage.subData!!)
        cmlvgDesignImage.setOnViewClickListener(
            TransformActionListener(this)
        )
        SystemClock.uptimeMillis()
    }


    val currentDesignModel: DesignModel?
        get() = designModel

    /**
     * beginPage, the similar-products page number, under another name.
     */
    var tabIndex: Int
        get() = beginPage
        set(index) {
            beginPage = index
        }

    /**
     * Returns minSize, the page size sent with the similar-products query.
     */
    fun getSubIndex(): Int {
        return minSize
    }



    /**
     * 根据选中元素的类型切换操作栏按钮的显示与文字
     *
     * @param mode 元素类型
     */
    @SuppressLint("SetTextI18n")
    private fun refreshModeViews(mode: Int) {
        // Lines and text hide the mirror and cart buttons and label the first button "编辑", which
        // the detail click treats as edit.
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


    /**
     * One-time setup. It creates the services, dialogs and gesture detectors, reads the schemeId,
     * designProduct, designScene and productId extras, puts backgroundView at index 0 of the
     * canvas with an empty tag, and sets initialized so that the next onResume rebuilds the
     * design.
     */
    override fun initView() {
        DesignActivity_ViewBinding(this, window.decorView)
        binding = getDataBinding() as DesignLayoutBinding
        setContext(this)
        initialized = true
        designApi = ServiceFactory().createService(DesignSchemeApi::class.java)
        designService = ServiceFactory().createService(ApiService::class.java)
        productService = ServiceFactory().createService(ShopApi::class.java)
        progressDialog2 = LoadingDialogController(getContext())
        val progressDialog = ConvertDialog.create()
        loadingConsumer = LoadingDialogConsumer(this, progressDialog)
        productDetailDialog = DesignProductDetailDialog(getContext())
        lastCopyPath = getIntent().getStringExtra("schemeId")
        copyPath = getIntent().getStringExtra("designProduct")
        // saveDesign replaces emojis in the element JSON before upload, and restoreEmojis reverses
        // that before onResume parses it.
        copyPath = EmojiMapUtil.restoreEmojis(copyPath)
        designScene = getIntent().getStringExtra("designScene")

        loadDesignData()
        collectionService = ServiceFactory().createService(SchemeGoodsApi::class.java)
        val productId = getIntent().getStringExtra("productId")
        // With a productId extra, products starts empty and ElementListSubscriber receives the
        // product fetched by that id.
        if (StringUtils.INSTANCE.isNotBlank(productId)) {
            // 根据传入的商品 id 获取商品信息
            products = ArrayList()
            collectionService!!.getProductById(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ElementListSubscriber(this, getContext()))
        }
        deleteDialog = DelectDialog(getContext(), 0.3f)
        currentIndex = DesignHelper.TYPE_ONE
        val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvDesignElement.setLayoutManager(layoutManager)
        backgroundView = ImageView(getContext())
        gson = Gson()
        toolSelectDialog = DesignToolSelectDialog(getContext())
        designData = DesignData()
        sizeDialog = DesignSizeDialog(getContext())
        textDialog = DesignTextDialog(getContext())
        // Both detectors use the same listener class with different flags. dragGestureDetector
        // receives every canvas touch in onTouchEvent.
        dragGestureDetector = GestureDetector(this@DesignActivity, TapGestureListener(false))
        gestureDetector = GestureDetector(this@DesignActivity, TapGestureListener(true))
        if (!this.isDestroyed()) {
            Glide.with(getContext() as DesignActivity)
                .load(R.drawable.design_bg1)
                .into(backgroundView!!)
        }
        savePath = ""
        binding.llDesignMain.addView(backgroundView, 0)
        backgroundView!!.setTag("")
        // toolsAdapter starts on the tool list. Its clicks go to DesignToolSelectListener.
        toolsAdapter = DesignToolsAdapter(getContext(), DesignToolsAdapter.TYPE_TOOL)
        toolsAdapter!!.setItemClickListener(DesignToolSelectListener(this))
        productDetailDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? -> })
        val helper = DesignHelper()
        helper.updateActionVisibility(
            binding.llDesignAddActionTab,
            binding.llDesignColorTab,
            binding.llDesignAddAction, false, true
        )
    }



    /**
     * 组合方案数据并提交保存
     *
     * @param imgPath 方案图片地址
     */
    private fun saveDesign(imgPath: String) {
        val productIds = StringBuilder()
        val list = designData!!.designModel
        // Collects the ids of elements whose type contains "product" into a comma list. For
        // example, ids 12 and 34 give "12,34,", and the last comma is cut below.
        for (model in list) {
            if (model.type?.contains("product") == true) {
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
        // params is created once and reused, so each save overwrites the same keys.
        if (params == null) {
            params = HashMap()
        }
        params!!["title"] = titleEdit!!.text.toString().trim { it <= ' ' }
        params!!["remark"] = remarkEdit!!.text.toString().trim { it <= ' ' }
        params!!["imgPath"] = imgPath
        // Both save-grid choices must have been made: firstParams, spaceParams and their names are
        // asserted non-null, as are savePath and the two text fields from showSavePopup.
        params!!["style"] = firstParams!!.name!!
        params!!["space"] = spaceParams!!.name!!
        params!!["settingId"] = savePath!!
        params!!["productId"] = innerProductIds
        // Emojis are replaced in the JSON here, and initView restores them when the scheme is
        // opened again.
        params!!["dataDetail"] = EmojiMapUtil.replaceUnicodeEmojis(dataDetail)
        // 没有方案 id 时新建方案，否则更新已有方案
        if (StringUtils.INSTANCE.isBlank(lastCopyPath)) {
            // addScheme results go to DesignImageObserver. saveScheme, which also carries
            // schemeId, reports to ImageSaveObserver.
            val subscription = designApi!!.addScheme(params!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DesignImageObserver(this, getContext()))
            items!!.add(subscription)
        } else {
            params!!["schemeId"] = lastCopyPath!!
            val subscription = designApi!!.saveScheme(params!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ImageSaveObserver(this, getContext()))
            items!!.add(subscription)
        }
    }



    /**
     * Sends a single-item cart request for productId with the item arguments 1 and 0, and reports
     * through AddCartObserver. A new CartApi is created on each call.
     */
    private fun addToCart(productId: String) {
        cartService = ServiceFactory().createService(CartApi::class.java)
        val params = AddCartParams()
        params.cartAddList.add(AddCartParams.CartItem(productId, 1, 0))
        cartService!!.addToCart(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddCartObserver(this, context))
    }

    /**
     * Rebuilds a product view from saved data. Rotation and scale are applied directly, and
     * translations are scaled back from screen fractions: translateX 0.25 on a 1920px-wide screen
     * gives 480px. The same data object is then stored on the view and appended to designModel.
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
        val translateX: Float = viewData.translateX * ScreenUtil.getScreenWidth(context)
        val translateY: Float = viewData.translateY * ScreenUtil.getScreenHeight(context)
        dView.translationX = translateX
        dView.translationY = translateY

        dView.subData = copyViewTransform(dView, viewData)
        designData!!.designModel.add(dView.subData!!)

        binding.llDesignMain.addView(dView)
        dView.setOnViewClickListener(DesignDeleteListener(this))
    }

    /**
     * Shows the QR image in a focusable popup taking 85% × 80% of the screen and loads the scenes
     * into its list. A handler is created on first use, and pendingRunnable is built for this list
     * and sceneId but not posted here. SceneDismissListener handles the dismissal.
     */
    private fun showTransmitPopup(mImageMessae:String, sceneId:String) {
        val popupView: ViewGroup = LayoutInflater.from(context).inflate(R.layout.popupwindow_design_transmit_scene, null) as ConstraintLayout
        val width = (ScreenUtil.getScreenWidth(context) * 0.85).toInt()
        val height = (ScreenUtil.getScreenHeight(context) * 0.8).toInt()
        val popupWindow = PopupWindow(popupView, width, height, true)
        popupWindow.setBackgroundDrawable(this.resources.getDrawable(R.drawable.test))
        popupWindow.showAtLocation(binding.llDesignProductAction, Gravity.CENTER, 0, 0);            //设置layout在PopupWindow中显示的位置
        val qrCodeIv = popupView.findViewById<View>(R.id.qr_code_iv) as ImageView
        val selectSceneRv = popupView.findViewById<View>(R.id.select_scene_rv) as RecyclerView
        ImageLoader.INSTANCE.loadImage(mImageMessae, qrCodeIv, this)
        popupWindow.contentView = popupView
        popupWindow.update()
        if (handler == null) {
            handler = Handler()
        }

        pendingRunnable = DesignRefreshRunnable(this,sceneId,selectSceneRv)
        popupWindow.setOnDismissListener(SceneDismissListener(this))
        loadScenes(sceneId,selectSceneRv)
    }

    /**
     * Rebuilds a text element from saved data at child index 1, just above the background, so
     * restored text sits beneath elements added later. The caller adds the data to designModel. A
     * scale of 0 falls back to 1, and an empty colour falls back to the default colour.
     */
    private fun addTextView(viewData:DesignSubData?) {
        if (viewData == null) return
        val sw = ScreenUtil.getScreenWidth(context) / 2
        val lp = FrameLayout.LayoutParams(-2, -2)

        val mEmojiTextView = EmojiTextView(context)
        mEmojiTextView.maxWidth = sw
        // A text size of 0 means unset and falls back to 13sp.
        mEmojiTextView.textSize = if (viewData.textSize == 0) 13f else viewData.textSize.toFloat()
        mEmojiTextView.text = viewData.text
        var color =
            if (TextUtils.isEmpty(viewData.color)) "#bdff00" else viewData.color!!
        mEmojiTextView.setTextColor(Color.parseColor(color))
        mEmojiTextView.rotation = viewData.ration
        mEmojiTextView.scaleX = if (viewData.scale == 0f) 1f else viewData.scale
        mEmojiTextView.scaleY = if (viewData.scale == 0f) 1f else viewData.scale
        lp.gravity = Gravity.CENTER
        mEmojiTextView.layoutParams = lp
        val translateX: Float = viewData.translateX * ScreenUtil.getScreenWidth(context)
        val translateY: Float = viewData.translateY * ScreenUtil.getScreenHeight(context)
        mEmojiTextView.translationX = translateX
        mEmojiTextView.translationY = translateY
        mEmojiTextView.subData = viewData
        binding.llDesignMain.addView(mEmojiTextView, 1)
        mEmojiTextView.setOnTouchListener(DesignGestureTouchListener(this))
    }

    /** 准备设计数据model(包含：场景和商品)  */
    private fun buildDesignModel(designData: List<DesignSubData>?, scene: SceneListsBean?) {
        // designModel is replaced even when the list is null, which leaves an empty model.
        designModel = DesignModel()
        if (designData == null) {
            return
        }

        if (scene != null) {
            designModel!!.bgId = scene.sceneId
            designModel!!.bgPath = scene.path
        }
        designModel!!.setListData(DesignModel.SCENE)

        /**
         * 产品
         */
        for (subData in designData) {
            // Only product entries with an id count. productId and productPath are overwritten for
            // each one, and setListData(PRODUCT) is called right after each write.
            if (subData.type != null && subData.type!!.contains("product") && !TextUtils.isEmpty(subData.productId)) {
                designModel!!.productId = subData.productId
                designModel!!.productPath = subData.path
                designModel!!.setListData(DesignModel.PRODUCT)
            }
        }
    }

    /**
     * Reads the "type" extra. "0" replaces products from selectProductListStr and rebinds the
     * product adapter. "1" replaces scenes from selectSceneListsStr and rebinds the scene list.
     * Other values do nothing. The intent must carry extras, and gson2 must already be set, by
     * onResume or the add-element click.
     */
    private fun handleIntent(intent: Intent?) {
        val extras = intent?.extras
        val types = extras!!.getString("type")
        if (types == "0") {
            val selectProductListStr = extras.getString("selectProductListStr")

            products = ArrayList<ProductBeanV4>()
            val type = object : TypeToken<List<ProductBeanV4?>?>() {}.type
            products = gson2!!.fromJson<MutableList<ProductBeanV4>>(selectProductListStr, type)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvDesignElement.layoutManager = linearLayoutManager
            selectProductAdapter = SelectProductAdapter(context, products)
            Log.i("devtag", "2021/3/8: 444")
            binding.rvDesignElement.adapter = selectProductAdapter

            selectProductAdapter!!.setItemClickListener(DesignActivityItemClick(this))
            selectProductAdapter!!.setDeleteClickListener(DesignActivityItemRemoveListener(this))
        } else if (types == "1") {
            Log.i("devtag", "2021/3/10: types 1")
            val selectSceneListsStr = extras.getString("selectSceneListsStr")
            scenes = ArrayList<SceneListsBean>()
            val type = object : TypeToken<List<SceneListsBean?>?>() {}.type
            scenes = gson2!!.fromJson<MutableList<SceneListsBean>>(selectSceneListsStr, type)
            initElementList()
        }
    }

    /**
     * Shows or hides the element panel and swaps the two toggle buttons, so exactly one of them is
     * visible.
     */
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

    /**
     * Adds a detail picture of a product as a product view. Its data has a path and a view type
     * but no product id, so findProductId skips it.
     */
    private fun addDimageView(dimagePathsBean: ProductBeanV4.DimagePathsBean) {
        val lp = FrameLayout.LayoutParams(-2, -2)
        val dView = DesignProductViewV2(context)
        lp.gravity = Gravity.CENTER
        dView.layoutParams = lp
        dView.updateElement(dimagePathsBean.path!!,  -1.0f)
        binding.llDesignMain.addView(dView)

        val subData = DesignSubData()
        subData.path = dimagePathsBean.path
        subData.setViewType(BothWayView.PRODUCT)
        dView.subData = copyViewTransform(dView, subData)
        designData!!.designModel.add(dView.subData!!)
        dView.setOnViewClickListener(TransformActionNullCheckListener(this))
    }


    /**
     * Renders and saves the design when any one of camera, write or read storage permission is
     * granted. Otherwise it requests write storage, camera and both location permissions with
     * ScreenUtil.getScale() as the request code. The selection is cleared first, which also clears
     * child backgrounds before rendering.
     */
    private fun checkPermissionsThenSave(fileType:Int, saveType:Int) {
        if (ScreenUtil.hasPermission(context, Manifest.permission.CAMERA)
            || ScreenUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || ScreenUtil.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            resetSelection()

            progressDialog = SpotsDialog(context)
            progressDialog?.show()
            progressDialog?.setCanceledOnTouchOutside(true)
            // SceneUrlSubscriber runs on the computation scheduler, and ImageSaveSubscriber gets
            // its result on the main thread. This chain uses RxJava 1 types, unlike the RxJava 2
            // chains elsewhere in the class.
            rx.Observable.create(SceneUrlSubscriber<String>(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ImageSaveSubscriber(this, fileType, saveType))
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


    /**
     * Receives the selected product's id from the detail click. ShoppingCartSubscriber gets the
     * goods together with the same id.
     */
    private fun loadSchemeGoods(selectedSceneId:String, extraParam:String?) {
        val subscription = collectionService!!.getSchemeGoods(selectedSceneId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ShoppingCartSubscriber(this,selectedSceneId, context))
        items!!.add(subscription)
    }


    // Stores the view's translation as a fraction of the screen size; scale and rotation only for plain image views
    fun copyViewTransform(view: View, subData: DesignSubData): DesignSubData {
        if (view is DesignProductViewV2 || view is EmojiTextView) {
            val screenWidth = ScreenUtil.getScreenWidth(view.context)
            val screenHeight = ScreenUtil.getScreenHeight(view.context)
            with(subData) {
                // For example, translationX 480 on a 1920px-wide screen stores 0.25.
                translateX = view.translationX / screenWidth
                translateY = view.translationY / screenHeight

            }
        } else {
            val screenWidth = ScreenUtil.getScreenWidth(view.context)
            val screenHeight = ScreenUtil.getScreenHeight(view.context)

            with(subData) {
                scale = view.scaleX
                ration = view.rotation

                translateX = view.translationX / screenWidth
                translateY = view.translationY / screenHeight

            }
        }
        return subData
    }

    /**
     * Builds the product detail view with its name, spec list, price, activity badge, detail
     * pictures and cart button. The arrow buttons scroll the two lists through listeners given
     * 100. The similar products start at page 1 with minSize items, and ProductPopupCallback
     * receives them with the inflated view; this method shows no window itself.
     */
    @SuppressLint("SetTextI18n")
    private fun showProductDetail(
        product: ShoppingCartBeanV4,
        productId: String,
        productSeries: String?,
        brandId: String?
    ) {
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView = layoutInflater.inflate(R.layout.popupwindow_design_product_detail, null)
        val designProductDetailIv = popView.findViewById<ImageView>(R.id.design_product_detail_iv)
        val designProductPriceTv = popView.findViewById<TextView>(R.id.design_product_price_tv)
        val dismissPop = popView.findViewById<ImageView>(R.id.dismiss_pop_iv)
        val designQRCodeIv = popView.findViewById<ImageView>(R.id.design_qr_code_iv)
        val designParameterIv = popView.findViewById<ImageView>(R.id.design_parameter_iv)
        val logoIv = popView.findViewById<ImageView>(R.id.design_logo_iv)
        val cardIv = popView.findViewById<ImageView>(R.id.design_product_card_iv)
        val sameProductRv = popView.findViewById<RecyclerView>(R.id.same_product_rv)
        val detailProductPicRv = popView.findViewById<RecyclerView>(R.id.detail_product_pic_rv)
        val popLeftIm = popView.findViewById<ImageView>(R.id.left_btn)
        val popRightIm = popView.findViewById<ImageView>(R.id.right_btn)
        val productPopLeftIm = popView.findViewById<ImageView>(R.id.left_rv_btn)
        val productPopRightIm = popView.findViewById<ImageView>(R.id.right_rv_btn)

        val addCartBtn = popView.findViewById<Button>(R.id.add_shopping_cart_btn)
        val rvSpec = popView.findViewById<RecyclerView>(R.id.rv_spec)
        val tvProductName = popView.findViewById<TextView>(R.id.tv_product_name)
        val designActPriceIm = popView.findViewById<ImageView>(R.id.design_act_price_im)
        tvProductName.text = product.goodsName
        product.goodsJsonObject?.properties?.let {
            val adapter = ProductSpecAdapter(it.toMutableList(), context)
            rvSpec.adapter = adapter
            rvSpec.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        }

        addCartBtn.setOnClickListener(DesignActivityGoodsClick(this, product))
        popLeftIm.setOnClickListener(ScrollLeftClickListener(detailProductPicRv, 100))
        popRightIm.setOnClickListener(ScrollRightClickListener(detailProductPicRv, 100))


        productPopLeftIm.setOnClickListener(ScrollLeftClickListener2(sameProductRv, 100))
        productPopRightIm.setOnClickListener(ScrollRightClickListener2(sameProductRv, 100))


        // One "name:value" line per product property
        val properStr = Ref.ObjectRef<String>()
        properStr.element = "";
        // For example, properties colour:white and power:10W give "colour:white\npower:10W", with
        // no newline after the last one.
        if (product.goodsJsonObject?.properties != null) {
            val proSize = product.goodsJsonObject?.properties!!.size;
            for (proIndex in 0 until proSize) {
                val proIndexAdd = proIndex + 1;
                properStr.element += "${product.goodsJsonObject?.properties!![proIndex].name}:${product.goodsJsonObject?.properties!![proIndex].value}${if (proIndexAdd < product.goodsJsonObject?.properties!!.size) "\n" else ""}"

            }

        }
        designQRCodeIv.setOnClickListener(DesignActivityComingSoonListener(this))
        designParameterIv.setOnClickListener(DesignActivitySearchClickListener(this, properStr))
        logoIv.setOnClickListener(BrandImageClickListener(this, product))
        cardIv.setOnClickListener(DesignActivityComingSoonClick(this))

        ImageLoader.INSTANCE.loadImage(product.skuImagePath, designProductDetailIv, this)
        designProductPriceTv.text = "¥" + product.productPrice
        // actStatus "0" hides the badge, and "1" or "2" loads actIconImg into it. Any other value
        // leaves the badge as laid out.
        if (product.actStatus != null) {
            if (product.actStatus == "0") {//没有活动
                designActPriceIm.visibility = View.GONE
            }
            if (product.actStatus == "1" || product.actStatus == "2") {
                product.actIconImg?.let {
                    Glide.with(this)
                        .load(it)
                        .into(designActPriceIm)
                }

            }
        }


        // dimagePaths must be non-null.
        val detailData = product.dimagePaths!!

        val detailProductAdapter = DesignProductPicAdapter(detailData.toMutableList(), context)
        detailProductPicRv.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        detailProductPicRv.adapter = detailProductAdapter
        detailProductAdapter.setItemClickListener(DesignDetailImageClick(this, product))


        val param = HashMap<String, Any>()
        param["productId"] = productId
        // productSeries and brandId are sent only when present.
        if (productSeries != null) {
            param["productSeries"] = productSeries
        }
        if (brandId != null) {
            param["brandId"] = brandId
        }
        beginPage = 1
        param["begin"] = beginPage
        param["size"] = minSize
        val subscription = collectionService!!.querySimilarProducts(param).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ProductPopupCallback(this, sameProductRv, productId, productSeries, brandId, popView, dismissPop, context))
        items!!.add(subscription)

    }


    /**
     * Rebuilds an image element half the screen high with a border background and adds it as the
     * top child. The caller adds the data to designModel.
     */
    private fun addDesignView(data: DesignSubData?) {
        if (data == null) {
            return
        }


        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,

            ScreenUtil.getScreenHeight(context) / 2
        )


        DesignImageView(context).let {
            it.adjustViewBounds = true
            it.rotation = data.ration
            it.scaleX = data.scale
            it.scaleY = data.scale
            it.setBackgroundResource(R.drawable.shape_design_select_border)
            params.gravity = Gravity.CENTER
            it.layoutParams = params

            val x: Float = data.translateX * ScreenUtil.getScreenWidth(context)
            val y: Float = data.translateY * ScreenUtil.getScreenHeight(context)

            it.translationX = x
            it.translationY = y
            ImageLoader.INSTANCE.loadWebpImage(data.path, it, this)
            it.subData = data
            binding.llDesignMain.addView(it)
            it.setOnTouchListener(DesignTouchEventListener(this))
        }
    }

    /**
     * Queries similar products with the given parameters. DesignProductsLoadCallback receives the
     * page, and the subscription is kept in items.
     */
    private fun loadProducts(param: HashMap<String, Any>) {
        val subscription = collectionService!!.querySimilarProducts(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DesignProductsLoadCallback(this, context))
        items!!.add(subscription)
    }

    /**
     * Creates a new text element, adds its data to designModel and adds the view as the top child,
     * with its width capped at half the screen. Position fields are read before the view is laid
     * out, when x, y and height are 0, so endX becomes maxWidth and endY 0.
     */
    private fun addTextView(textSize: Int, color: String, text: String, lineSpacing: Int) {
        val data = DesignSubData()
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val maxWidth = screenWidth / 2
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )


        EmojiTextView(context).let {


            params.gravity = Gravity.CENTER


            /**字体大小 */
            it.textSize = textSize.toFloat()

            it.maxWidth = maxWidth

            // A lineSpacing of 0 keeps the default. Any other value is added as extra pixels
            // between lines with a multiplier of 1.
            if (lineSpacing != 0) {
                it.setLineSpacing(lineSpacing.toFloat(), 1f)
            }
            if (it.baseline == 9) {
                it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            it.text = text
            it.setTextColor(Color.parseColor(color))
            it.layoutParams = params

            // The stored text goes through TextUtil.convertText, while the view shows the raw
            // text.
            data.text = TextUtil.convertText(text)
            data.color = color
            data.scale = it.scaleX
            data.startX = it.x
            data.startY = it.y
            data.endX = (it.x + maxWidth)
            data.endY = (it.y + it.height)
            data.textSize = textSize
            //文字
            data.setViewType(BothWayView.TEXT)
            it.subData = data
            designData!!.designModel.add(data)

            binding.llDesignMain.addView(it)
            it.setOnTouchListener(DesignTouchListener2(this))

        }

    }








    /**
     * Positions the line being drawn. Its width is the drag length, it pivots at its left end and
     * vertical middle, it rotates by the drag angle, and its left edge sits at the start point. On
     * the final call a short line is removed. A longer one gets DesignSubData with start and end
     * as screen fractions, angle, style and colour, and is added to designModel. The four distance
     * styles also open the size dialog.
     */
    private fun placeBothWayView(length: Double, rotationAngle: Float, isDrawFinished: Boolean) {
        selectedView?.let { view ->
            view.visibility = View.VISIBLE
            // The same LayoutParams object from initRuler is changed and assigned twice, and the
            // margins of the second pass are the ones that remain.
            val params = layoutParams!!
            params.width = length.toInt()
            params.leftMargin = 0
            params.topMargin = 0
            view.layoutParams = params
            view.pivotX = 0f
            view.pivotY = (view.height / 2).toFloat()
            view.rotation = rotationAngle
            val params1 = layoutParams!!
            params1.leftMargin = startX.toInt()
            params1.topMargin = startY.toInt()
            view.layoutParams = params1
            view.invalidate()
            if (isDrawFinished) {
                // Lines shorter than 20dp are discarded
                if (length < ScreenUtil.dpToPx(context, 20f)) {
                    binding.llDesignMain.removeView(selectedView)
                } else {
                    val subData = DesignSubData()
                    // For example, a start at (480, 270) on a 1920 × 1080 screen stores 0.25 and
                    // 0.25.
                    subData.startX = startX / ScreenUtil.getScreenWidth(context)
                    subData.startY = startY / ScreenUtil.getScreenHeight(context)
                    subData.endX = currentX / ScreenUtil.getScreenWidth(context)
                    subData.endY = currentY / ScreenUtil.getScreenHeight(context)
                    subData.ration = view.rotation
                    subData.setViewType(viewType)
                    subData.color = designName
                    selectedView!!.subData = subData
                    designData!!.designModel.add(subData)
                    if (viewType == BothWayView.DISTANCE_ARROW_LINE || viewType == BothWayView.DISTANCE_BOTH_WAY_ARROW || viewType == BothWayView.DISTANCE_LINE || viewType == BothWayView.DISTANCE_SOLID_LINE) {
                        showSizeDialog(selectedView!!)
                    }
                    selectedView!!.setOnTouchListener(DesignActivityTouchListener(this))
                }
            }
        }
    }

    /**
     * Adds a picture by path with the given view type and no product id. An empty path adds
     * nothing.
     */
    private fun addProductView(viewType: Int, path: String) {
        if (!TextUtils.isEmpty(path)) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val productView = DesignProductViewV2(context)
            layoutParams.gravity = Gravity.CENTER
            productView.layoutParams = layoutParams
            productView.updateElement(path, -1.0f)
            binding.llDesignMain.addView(productView)
            val subData = DesignSubData()
            subData.path = path
            subData.setViewType(viewType)
            productView.subData = copyViewTransform(productView, subData)
            designData!!.designModel.add(productView.subData!!)
            productView.setOnViewClickListener(DesignTransformClickListener(this))
        }
    }

    // A tap is released within the timeout and moves less than 100px
    private fun isTapGesture(ev: MotionEvent, e1: MotionEvent, e2: MotionEvent): Boolean {
        // The squared distance must be under 10000, that is 100px. A 60 × 70px move gives 3600 +
        // 4900 = 8500 and still counts.
        return if (e2.eventTime - e1.eventTime > tapTimeout) {
            false
        } else {
            val x = e1.x.toInt() - e2.x.toInt()
            val y = e1.y.toInt() - e2.y.toInt()
            x * x + y * y < 10000
        }
    }

    /**
     * Makes sure the three scene lists exist, then fetches the scene list. SceneListCallback gets
     * the RecyclerView to fill.
     */
    private fun loadScenes(category: String, recyclerView: RecyclerView) {
        if (sceneList == null) {
            sceneList = ArrayList()
        }
        if (allScenes == null) {
            allScenes = ArrayList()
        }
        if (scenes == null) {
            scenes = ArrayList()
        }
        designApi!!.wxSceneList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SceneListCallback(this, recyclerView, context))
    }

    /**
     * Uploads the file at path as the multipart part "picture", and shows a toast instead when the
     * path is empty. ImageUploadObserver receives num, the dialog and progressDialog2.
     */
    private fun uploadPicture(path: String, dialog: Dialog, num: Int) {
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val body =
                MultipartBody.Part.createFormData("picture", file.name, requestFile)
            designApi!!.uploadScheme(body)
                .doOnSubscribe(DesignActivityConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageUploadObserver(this, num, dialog, progressDialog2, context))
        } else {
            showToast("图片保存失败")
        }
    }

    /**
     * Encodes imagePath into a QR bitmap, then hands it to BitmapSaveRunnable on the UI thread.
     */
    private fun loadImageBitmap(response: ResponseImageMessage) {
        val bitmap = QrCodeGenerator.INSTANCE.createQrCodeBitmap(this, imagePath, null)
        runOnUiThread(BitmapSaveRunnable(this, bitmap))
    }

    /**
     * Opens the text dialog with its focus flags cleared so its input can take the soft keyboard.
     * With a text view, the dialog is prefilled with that view's text. The size listener gets the
     * view, which is null for new text.
     */
    private fun showTextDialog(textView: EmojiTextView?) {
        textDialog?.show()
        textDialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        textDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        textView?.let {
            textDialog!!.setDrawText(textView.getText().toString())
        }
        textDialog?.setSizeListener(DesignSizeSelectedListener(this, textView))
    }

    /**
     * Opens the size dialog for a line, prefilled by parsing the line's current text when it has
     * some. The listener gets the line.
     */
    private fun showSizeDialog(selectedView: BothWayView) {
        sizeDialog?.show()
        val text = selectedView.drawText
        text?.let {
            sizeDialog!!.parseSizeText(text)
        }
        sizeDialog!!.setListener(SizeDialogResultListener(this, selectedView))
    }

    /**
     * Writes scale, rotation and translation as screen fractions into subData and returns the same
     * object, like copyViewTransform's image branch.
     */
    fun fillSubData(view: View, subData: DesignSubData): DesignSubData {
        val screenWidth = ScreenUtil.getScreenWidth(view.context)
        val screenHeight = ScreenUtil.getScreenHeight(view.context)
        subData.scale = view.getScaleX()
        subData.ration = view.getRotation()
        subData.translateX = view.getTranslationX() / screenWidth.toFloat()
        subData.translateY = view.getTranslationY() / screenHeight.toFloat()
        return subData
    }

    /**
     * Rebuilds a line from saved data. Its type string sets viewType, which is the shared
     * viewMode, so the style for new lines changes too, and unknown types keep the current style.
     * Start and end are scaled back from screen fractions: (0.1, 0.1) to (0.4, 0.5) on a 1000 ×
     * 1000 screen gives (100, 100) to (400, 500), a width of 500.
     */
    private fun restoreBothWayView(subData: DesignSubData) {
        when (subData.type) {
            "ruler_arrow" -> viewType = BothWayView.DISTANCE_BOTH_WAY_ARROW
            "ruler_solid_line" -> viewType = BothWayView.DISTANCE_SOLID_LINE
            "line" -> viewType = BothWayView.LINE
            "arrow" -> viewType = BothWayView.ONE_WAY_ARROW
            "ruler_dashed_line" -> viewType = BothWayView.DISTANCE_LINE
        }
        val startX = subData.startX * ScreenUtil.getScreenWidth(context)
        val startY = subData.startY * ScreenUtil.getScreenHeight(context)
        val endX = subData.endX * ScreenUtil.getScreenWidth(context)
        val endY = subData.endY * ScreenUtil.getScreenHeight(context)
        val lineLength = sqrt(((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY)).toDouble())
        // A temporary BothWayView computes the angle from the four points.
        val angle = BothWayView(context).getAngle(startX, startY, endX, endY)
        val bothWayView = BothWayView(context, viewType)
        val drawText = subData.text
        drawText?.let {
            bothWayView.drawText = drawText
        }
        val layoutParams = FrameLayout.LayoutParams(
            lineLength.toInt(),
            ScreenUtil.dpToPx(context, BothWayView.LINE_VIEW_HEIGHT.toFloat())
        )
        layoutParams.leftMargin = startX.toInt()
        layoutParams.topMargin = startY.toInt()
        layoutParams.gravity = Gravity.TOP
        bothWayView.setPaintColor(subData.color)
        bothWayView.layoutParams = layoutParams
        bothWayView.setPaintDefaultStyle()
        // The pivot sits at the left end, so the rotation swings the line around its start point,
        // which the margins place.
        bothWayView.pivotX = 0f
        bothWayView.pivotY = (bothWayView.height / 2).toFloat()
        bothWayView.rotation = angle
        bothWayView.subData = subData
        binding.llDesignMain.addView(bothWayView)
        bothWayView.setOnTouchListener(DesignTouchListener(this))
    }

    /**
     * Hides the keyboard for the given field. A null field or context does nothing.
     */
    fun hideKeyboard(txtNewTextEmoji: EditText?, context: Context?) {
        if (txtNewTextEmoji != null && context != null) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(txtNewTextEmoji.windowToken, 0)
        }
    }

    /**
     * True only when the view is an EditText and the touch lies outside its bounds in window
     * coordinates. Points exactly on an edge count as outside.
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val scrcoords = intArrayOf(0, 0)
            view.getLocationInWindow(scrcoords)
            val x = scrcoords[0]
            val y = scrcoords[1]
            val w = x + view.width
            val h = y + view.height
            return !(event.x > x && event.x < w && event.y > y && event.y < h)
        }
        return false
    }

    /**
     * onSingleTapUp returns true, so single taps count as handled. onDoubleTapEvent keeps the
     * default result.
     */
    inner class TapGestureListener(private var enabled: Boolean) : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            val isEnabled = enabled
            return super.onDoubleTapEvent(e)
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

}
