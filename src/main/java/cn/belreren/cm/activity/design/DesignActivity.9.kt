package cn.belreren.cm.activity.design

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.DesignSchemeApi
import app.api.SchemeGoodsApi
import app.ui.binding.DesignLayoutBinding
import app.base.util.QrCodeGenerator
import app.base.util.ScreenUtil
import cn.belreren.cm.adapter.design.SelectProductAdapter
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.bean.other.ResponseImageMessage
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.view.design.EmojiTextView
import cn.belreren.cm.widget.LoadingDialogController
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlin.math.sqrt
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DesignActivity : BaseActivity2() {

    private var sceneList: MutableList<SceneListsBean>? = null
    private var allScenes: MutableList<SceneListsBean>? = null
    private var scenes: MutableList<SceneListsBean>? = null

    private var params: HashMap<String, Any>? = null

    private var imagePath: String? = null
    private var selectedIndex = 0
    private var startX: Float = 0.0f
    private var startY: Float = 0.0f
    private var currentX: Float = 0.0f
    private var currentY: Float = 0.0f

    private val tapTimeout = 0
    private var viewType = BothWayView.ONE_WAY_ARROW
    lateinit var binding: DesignLayoutBinding
    private var selectedView: BothWayView? = null
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var sizeDialog: DesignSizeDialog? = null
    private var textDialog: DesignTextDialog? = null
    private var designData: DesignData? = null
    private var designApi: DesignSchemeApi? = null
    private var sceneAdapter: SelectProductAdapter? = null
    private var progressDialog2: LoadingDialogController? = null
    private var collectionService: SchemeGoodsApi? = null

    private fun placeBothWayView(length: Double, rotationAngle: Float, isDrawFinished: Boolean) {
        selectedView?.let { view ->
            view.visibility = View.VISIBLE
            // params and params1 are the same object. Width and rotation are applied with zero
            // margins first, then the margins move the line's start to (startX, startY).
            val params = layoutParams!!
            params.width = length.toInt()
            params.leftMargin = 0
            params.topMargin = 0
            view.layoutParams = params
            // The pivot is the left edge at mid-height, so rotating the view turns the line about
            // its start point.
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
                    // Endpoints are stored as fractions of the screen size so they can be redrawn
                    // on a screen of another size. For example, x = 540 on a 1080px-wide screen is
                    // stored as 0.5.
                    subData.startX = startX / ScreenUtil.getScreenWidth(context)
                    subData.startY = startY / ScreenUtil.getScreenHeight(context)
                    subData.endX = currentX / ScreenUtil.getScreenWidth(context)
                    subData.endY = currentY / ScreenUtil.getScreenHeight(context)
                    subData.ration = view.rotation
                    subData.viewType = viewType
                    selectedView!!.subData = subData
                    designData!!.designModel.add(subData)
                    // Only the distance types ask for a size label once drawing ends.
                    if (viewType == BothWayView.DISTANCE_ARROW_LINE || viewType == BothWayView.DISTANCE_BOTH_WAY_ARROW || viewType == BothWayView.DISTANCE_LINE || viewType == BothWayView.DISTANCE_SOLID_LINE) {
                        showSizeDialog(selectedView!!)
                    }
                    // Only lines that are kept get a touch listener. Discarded short lines are
                    // removed before they become touchable.
                    selectedView!!.setOnTouchListener(DesignActivityTouchListener())
                }
            }
        }
    }

    private fun addProductView(viewType: Int, path: String) {
        // An empty path adds nothing, so no blank element enters designModel.
        if (!TextUtils.isEmpty(path)) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val productView = DesignProductViewV2(context)
            // New products start centred. Their initial transform is then captured into subData.
            layoutParams.gravity = Gravity.CENTER
            productView.layoutParams = layoutParams
            productView.updateElement(path, -1.0f)
            binding.llDesignMain.addView(productView)
            val subData = DesignSubData()
            subData.path = path
            subData.viewType = viewType
            productView.subData = copyViewTransform(productView, subData)
            designData!!.designModel.add(productView.subData!!)
            productView.setOnViewClickListener(DesignTransformClickListener())
        }
    }

    // A tap is released within the timeout and moves less than 100px
    private fun isTapGesture(ev: MotionEvent, e1: MotionEvent, e2: MotionEvent): Boolean {
        return if (e2.eventTime - e1.eventTime > tapTimeout) {
            false
        } else {
            val x = e1.x.toInt() - e2.x.toInt()
            val y = e1.y.toInt() - e2.y.toInt()
            // This compares the squared distance with 100², which avoids a square root. For
            // example, dx = 60 and dy = 80 give 3600 + 6400 = 10000, which is not less, so this
            // counts as movement.
            x * x + y * y < 10000
        }
    }

    private fun loadScenes(category: String, recyclerView: RecyclerView) {
        // The lists are created once and then reused on later calls.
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

    private fun uploadPicture(path: String, dialog: Dialog, num: Int) {
        // An empty path never reaches the upload and shows a failure toast instead.
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val body =
                MultipartBody.Part.createFormData("picture", file.name, requestFile)
            designApi!!.uploadScheme(body)
                .doOnSubscribe(DesignActivityConsumer(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageUploadObserver(this, num, dialog, progressDialog2, context))
        } else {
            showToast("图片保存失败")
        }
    }

    private fun loadImageBitmap(response: ResponseImageMessage) {
        val bitmap = QrCodeGenerator.createQrCodeBitmap(this, imagePath, null)
        runOnUiThread(BitmapSaveRunnable(this, bitmap))
    }

    private fun showTextDialog(textView: EmojiTextView?) {
        textDialog?.show()
        // Clearing these flags lets the dialog take focus and show the soft keyboard for text
        // input. The keyboard starts hidden, and the window resizes when it opens.
        textDialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        textDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        textView?.let {
            // An existing label is loaded into the dialog so it is edited rather than retyped.
            textDialog!!.setDrawText(textView.getText().toString())
        }
        textDialog?.setSizeListener(DesignSizeSelectedListener(this, textView))
    }

    private fun showSizeDialog(selectedView: BothWayView) {
        sizeDialog?.show()
        val text = selectedView.drawText
        text?.let {
            // Existing size text is parsed so the dialog opens prefilled.
            sizeDialog!!.parseSizeText(text)
        }
        sizeDialog!!.setListener(SizeDialogResultListener(this, selectedView))
    }

    fun fillSubData(view: View, subData: DesignSubData): DesignSubData {
        val screenWidth = ScreenUtil.getScreenWidth(view.context)
        val screenHeight = ScreenUtil.getScreenHeight(view.context)
        subData.scale = view.getScaleX()
        subData.ration = view.getRotation()
        // Scale and rotation are stored as they are, while translation is stored as a fraction of
        // the screen. For example, translationX 216 on a 1080px screen is stored as 0.2.
        subData.translateX = view.getTranslationX() / screenWidth.toFloat()
        subData.translateY = view.getTranslationY() / screenHeight.toFloat()
        return subData
    }

    private fun restoreBothWayView(subData: DesignSubData) {
        // This sets the activity's viewType field, not a local, so it stays in effect for lines
        // drawn afterwards. An unmatched type keeps whatever viewType was set before.
        when (subData.type) {
            "ruler_arrow" -> viewType = BothWayView.DISTANCE_BOTH_WAY_ARROW
            "ruler_solid_line" -> viewType = BothWayView.DISTANCE_LINE
            "line" -> viewType = BothWayView.LINE
            "arrow" -> viewType = BothWayView.ONE_WAY_ARROW
            "ruler_dashed_line" -> viewType = BothWayView.DISTANCE_SOLID_LINE
        }
        // This reverses the fractions stored when drawing. A start at 0.5 of a 1080px width comes
        // back as 540px, and the length and angle are then measured in these pixels.
        val startX = subData.startX * ScreenUtil.getScreenWidth(context)
        val startY = subData.startY * ScreenUtil.getScreenHeight(context)
        val endX = subData.endX * ScreenUtil.getScreenWidth(context)
        val endY = subData.endY * ScreenUtil.getScreenHeight(context)
        val lineLength = sqrt(((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY)).toDouble())
        val angle = BothWayView(context).getAngle(startX, startY, endX, endY)
        val bothWayView = BothWayView(context, viewType)
        val drawText = subData.text
        drawText?.let {
            bothWayView.drawText = drawText
        }
        val layoutParams = FrameLayout.LayoutParams(
            lineLength.toInt(),
            ScreenUtil.dpToPx(context, BothWayView.LINE_VIEW_HEIGHT)
        )
        layoutParams.leftMargin = startX.toInt()
        layoutParams.topMargin = startY.toInt()
        layoutParams.gravity = Gravity.TOP
        bothWayView.setPaintColor(subData.color)
        bothWayView.layoutParams = layoutParams
        bothWayView.setPaintDefaultStyle()
        bothWayView.pivotX = 0f
        bothWayView.pivotY = (bothWayView.height / 2).toFloat()
        bothWayView.rotation = angle
        bothWayView.subData = subData
        binding.llDesignMain.addView(bothWayView)
        bothWayView.setOnTouchListener(DesignTouchListener())
    }

    fun hideKeyboard(txtNewTextEmoji: EditText?, context: Context?) {
        // With no field or context this does nothing.
        if (txtNewTextEmoji != null && context != null) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(txtNewTextEmoji.windowToken, 0)
        }
    }

    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        // Only an EditText is tested, and a null or other view counts as inside. The bounds are
        // strict, so a touch exactly on an edge counts as outside.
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

    inner class TapGestureListener(private var enabled: Boolean) : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            val isEnabled = enabled
            return super.onDoubleTapEvent(e)
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Returning true consumes the single tap.
            return true
        }
    }

}
