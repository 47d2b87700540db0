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

class DesignActivity : DesignBaseActivity(R.layout.activity_design) {
    private var beginPage = 1
    private val designType = 200
    private var productList: List<ProductBeanV4>? = null
    private var scenes: List<SceneListsBean>? = null
    private var sceneList: List<SceneListsBean>? = null
    private var allScenes: MutableList<SceneListsBean>? = null
    private var products: List<ProductBeanV4>? = null
    private var sceneAdapter: SelectProductAdapter? = null
    private var designAdapter2: SelectSceneAdapter? = null

    private var collectionService: SchemeGoodsApi? = null
    private var designApi: DesignSchemeApi? = null
    private var productService: ShopApi? = null
    private var designService: ApiService? = null
    private var cartService: CartApi? = null

    private var currentIndex = 0

    private var sizeDialog: DesignSizeDialog? = null
    private val autoSave = true
    private var designListModel: DesignListModel? = null
    private var selectedIndex = 0
    private var initialized = false

    private var imageMessage: ResponseImageMessage? = null
    private var designModel: DesignModel? = null

    private var paramCache: HashMap<String, Any>? = null
    private var handler: Handler? = null
    private var productDetailDialog: DesignProductDetailDialog? = null
    private var subDataList: MutableList<DesignSubData>? = null
    private var imagePath: String = ""
    lateinit var binding: DesignLayoutBinding

    private var deleteDialog: DelectDialog? = null

    private var designData: DesignData? = null
    private var toolModel: DesignToolModel? = null
    private var toolsAdapter: DesignToolsAdapter? = null
    private var elementAdapter: SameProductAdapter? = null

    private var gestureDetector: GestureDetector? = null
    private var dragGestureDetector: GestureDetector? = null
    private var minSize = 40

    private var selectedView: BothWayView? = null
    private var oneWayArrow: Int = BothWayView.ONE_WAY_ARROW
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
    private var lastCopyPath: String? = null
    private var copyPath: String? = null
    private var savePath: String? = null

    private var layoutParams: FrameLayout.LayoutParams? = null

    private var currentScene: SceneListsBean? = null
    private var downEvent: MotionEvent? = null
    private var lastEvent: MotionEvent? = null
    private var progressDialog2: LoadingDialogController? = null

    private var remakeText: TextView? = null
    private var subtitleText: TextView? = null

    private var dialogShown = false
    private var editing = false
    private var designAdapter: SceneSelectPopupAdapter? = null
    private var designTest: DesignTest? = null
    private var designScene: String? = null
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

    private var firstParams: DesignSaveTypeBean.ParamsBean? = null
    private var spaceParams: DesignSaveTypeBean.ParamsBean? = null
    private var backgroundView: ImageView? = null
    private var imageViews: MutableList<ImageView>? = null
    private var layoutParams1: FrameLayout.LayoutParams? = null

    private var elementEditMode = false

    private fun initRuler() {
        selectedView = BothWayView(context, oneWayArrow)
        selectedView!!.setPaintColor(designName)
        selectedView!!.setPaintDefaultStyle()
        // The ruler is added hidden and stays GONE until something makes it visible.
        selectedView!!.visibility = View.GONE
        // The ruler view is 5 dp wide, with a height of LINE_VIEW_HEIGHT dp converted to pixels.
        layoutParams = FrameLayout.LayoutParams(ScreenUtil.DisplayMetricsHelper.dpToPx(context, 5f), ScreenUtil.DisplayMetricsHelper.dpToPx(context, BothWayView.LINE_VIEW_HEIGHT.toFloat()))
        binding.llDesignMain.addView(selectedView)
    }

    private fun buildDesignModel() {
        val model = DesignModel()
        // Without a current scene the model keeps no background path or id.
        if (currentScene != null) {
            model.setBgPath(currentScene!!.path)
            model.setBgId(currentScene!!.sceneId)
        }
        model.setListData(2)
        refreshScene()
        // Entries are matched by substring, and "product" is checked before "text". Any other type
        // is rebuilt as a BothWayView. Only product entries are added to the model, in subDataList
        // order.
        subDataList?.forEach {
            if (it.getType().contains("product")) {
                model.setListData(1, it.getProductId(), it.getPath())
                addSubDataView(it)
            } else if (it.getType().contains("text")) {
                addTextView(it)
            } else {
                restoreBothWayView(it)
            }
        }
    }

    /**
     * True for the tool panel and the color panel, the two modes that share toolsAdapter in
     * updateElementAdapter.
     */
    private fun isSpecialMode(): Boolean {
        return currentIndex == DesignHelper.typeThree || DesignHelper.typeFour == currentIndex
    }

    private fun flipProduct() {
        var target: ImageView? = null
        // The first child with a non-empty tag decides the action. resetSelection clears every tag
        // to "", so a non-empty tag marks the current selection.
        for (index in 0 until binding.llDesignMain.childCount) {
            val view = binding.llDesignMain.getChildAt(index)
            val tag = view.tag?.toString() ?: ""
            if (tag.isNotEmpty()) {
                // A tagged BothWayView always ends the scan. The size dialog opens only when its
                // type contains "ruler"; any other type does nothing.
                if (view is BothWayView) {
                    val data = view.subData!!
                    val type = data.getType() ?: ""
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
                // Unlike the other cases, this branch does not stop the loop, so later children
                // are still checked.
                if (view is DesignProductViewV2) {
                    target = view.designTransformElement
                }
            }
        }
        if (target == null) {
            return
        }
        val drawable = target.drawable
        // Only bitmap-backed images are mirrored. Any scaleX other than -1 (for example 1 or 0.5)
        // becomes -1, and -1 becomes 1.
        if (drawable.current is BitmapDrawable) {
            if (target.scaleX == -1f) {
                target.scaleX = 1f
            } else {
                target.scaleX = -1f
            }
        }
    }

    /**
     * Product views reset through their own resetState(true). Every other child loses its
     * highlight and its tag, which is what flipProduct reads as "not selected".
     */
    private fun resetSelection() {
        for (index in 0 until binding.llDesignMain.childCount) {
            val view = binding.llDesignMain.getChildAt(index)
            if (view is DesignProductViewV2) {
                view.resetState(true)
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
                view.tag = ""
            }
        }
    }

    private fun showResetDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_pay, null) as RelativeLayout
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogStyle).create()
        // The dialog is shown before its window is sized and filled. The size is 45% of screen
        // width by 40% of height, e.g. a 1080 px wide screen gives a 486 px wide dialog.
        dialog.show()
        dialog.window!!.setLayout((ScreenUtil.getScreenWidth(context) * 0.45f).toInt(), (ScreenUtil.DisplayMetricsHelper.getScreenHeight(context) * 0.4f).toInt())
        dialog.window!!.setContentView(view)
        val cancelButton = view.findViewById<View>(R.id.again_pay) as Button
        val confirmButton = view.findViewById<View>(R.id.sure_btn) as Button
        val messageText = view.findViewById<View>(R.id.tv_tips) as TextView
        cancelButton.text = "取消"
        confirmButton.text = "确认"
        messageText.text = "正在操作中,是否重置全部功能"
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.setOnClickListener {
            // The dialog is dismissed before the design is rebuilt. Cancelling changes nothing.
            dialog.dismiss()
            refreshDesign()
        }
    }

    private fun saveDesignImage(): String {
        // The drawing cache must be enabled before drawingCache is read. createBitmap makes a
        // separate bitmap from the cache that is then written out.
        binding.llDesignMainCopy.isDrawingCacheEnabled = true
        binding.llDesignMain.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.llDesignMain.drawingCache)
        // Names have one-second resolution (yyyyMMddHHmmss.jpg). A second save within the same
        // second deletes and replaces the earlier file.
        val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
        val dir = File(filesDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        if (file.exists()) {
            file.delete()
        }
        // The image is JPEG at quality 90, stored under the app's private filesDir. The returned
        // value is the absolute path of that file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, FileOutputStream(file))
        MediaScanner(context, file)
        MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, EmptyMediaScanListener)
        return file.absolutePath
    }

    private fun saveCopyImage(): String {
        binding.llDesignMainCopy.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.llDesignMainCopy.drawingCache)
        // The "copy_" prefix keeps this file from clashing with the main design image saved in the
        // same second.
        val fileName = "copy_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + ".jpg"
        val dir = File(filesDir.absolutePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        if (file.exists()) {
            file.delete()
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, FileOutputStream(file))
        MediaScanner(context, file)
        MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, MediaScanNoopListener)
        return file.absolutePath
    }

    private fun updateElementAdapter() {
        // Edit mode is cleared on every panel switch. An index outside the four types leaves the
        // current adapter in place.
        elementEditMode = false
        when (currentIndex) {
            DesignHelper.typeOne -> binding.rvDesignElement.adapter = sceneAdapter
            DesignHelper.typeTwo -> binding.rvDesignElement.adapter = designAdapter2
            DesignHelper.typeThree -> {
                binding.rvDesignElement.adapter = toolsAdapter
                toolsAdapter!!.setType(DesignToolsAdapter.typeTool)
            }
            DesignHelper.typeFour -> {
                binding.rvDesignElement.adapter = toolsAdapter
                toolsAdapter!!.setType(DesignToolsAdapter.typeColor)
            }
        }
    }

    /**
     * The scan result is ignored; the save methods return the path without waiting for the scan.
     */
    private object EmptyMediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    /**
     * Like EmptyMediaScanListener, this listener ignores the scan result.
     */
    private object MediaScanNoopListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }
}
