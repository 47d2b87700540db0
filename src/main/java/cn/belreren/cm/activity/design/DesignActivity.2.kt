package cn.belreren.cm.activity.design

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DesignLayoutBinding
import app.base.util.ScreenUtil
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter
import cn.belreren.cm.adapter.design.DesignToolsAdapter
import cn.belreren.cm.adapter.design.SceneSelectPopupAdapter
import cn.belreren.cm.adapter.design.SelectProductAdapter
import cn.belreren.cm.adapter.design.SelectSceneAdapter
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignListModel
import cn.belreren.cm.bean.design.DesignSaveTypeBean
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.bean.other.ResponseImageMessage
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.widget.LoadingDialogController
import cn.belreren.cm.widget.NRollGridView
import com.google.gson.Gson

class DesignActivity : BaseActivity2() {

    lateinit var binding: DesignLayoutBinding

    private var sceneAdapter: SelectProductAdapter? = null
    private var designAdapter2: SelectSceneAdapter? = null
    private var designAdapter: SceneSelectPopupAdapter? = null
    private val designType: Int = DesignContant.COLLOCATION_DESIGN

    private var scenes: List<SceneListsBean>? = null
    private var products: List<ProductBeanV4>? = null
    private var downEvent: MotionEvent? = null
    private var lastEvent: MotionEvent? = null
    private var designListModel: DesignListModel? = null
    private var designData: DesignData? = null
    private var designName: String? = null
    private var sceneList: List<SceneListsBean>? = null
    private var productList: List<ProductBeanV4>? = null
    private var imageMessage: ResponseImageMessage? = null
    private var popupWindow: PopupWindow? = null
    private var rootView: View? = null
    private var contentView: View? = null
    private var saveTypes: List<DesignSaveTypeBean>? = null
    private var firstGridAdapter: DesignSaveGridViewAdapter? = null
    private var secondGridAdapter: DesignSaveGridViewAdapter? = null
    private var handler: Handler? = null
    private var gson: Gson? = null
    private var titleEdit: EditText? = null
    private var remarkEdit: EditText? = null
    private var spaceParams: DesignSaveTypeBean.ParamsBean? = null
    private var firstParams: DesignSaveTypeBean.ParamsBean? = null
    private var sizeDialog: DesignSizeDialog? = null
    private var textDialog: DesignTextDialog? = null
    private var pendingRunnable: Runnable? = null
    private var progressDialog2: LoadingDialogController? = null
    private var dialogShown: Boolean = false

    private var firstGridView: NRollGridView? = null
    private var secondGridView: NRollGridView? = null
    private var remakeText: TextView? = null
    private var subtitleText: TextView? = null

    private var backgroundView: ImageView? = null
    private var currentIndex: Int = 0
    private var gson2: Gson? = null

    private var gestureDetector: GestureDetector? = null

    private var toolsAdapter: DesignToolsAdapter? = null

    /**
     * Clear the previous choice on both remembered params so a reopened popup starts with nothing
     * selected.
     */
    private fun showSavePopup() {
        if (firstParams != null) {
            firstParams!!.setChoice(false)
        }
        if (spaceParams != null) {
            spaceParams!!.setChoice(false)
        }
        val view = layoutInflater.inflate(R.layout.design_save_popupwindow, null)
        firstGridView = view.findViewById(R.id.gv_programme)
        secondGridView = view.findViewById(R.id.gv_space)
        remakeText = view.findViewById(R.id.remake_tv)
        subtitleText = view.findViewById(R.id.sure_tv)
        titleEdit = view.findViewById(R.id.title_et)
        remarkEdit = view.findViewById(R.id.remake_et)
        view.setOnClickListener(SavePopupClickListener(this))
        contentView = view.findViewById(R.id.save_successfully_layout)
        rootView = view.findViewById(R.id.save_scrollview)
        view.findViewById<ImageView>(R.id.continue_design).setOnClickListener(ContinueDesignClickListener(this))
        view.findViewById<ImageView>(R.id.see_list).setOnClickListener(SeeListClickListener(this))
        view.findViewById<ImageView>(R.id.save_pic).setOnClickListener(SavePicClickListener(this))
        remakeText!!.setOnClickListener(RemakeClickListener(this))
        subtitleText?.setOnClickListener(SureClickListener(this))
        // Both grids start empty and are filled further down only when saveTypes has been loaded.
        firstGridAdapter = DesignSaveGridViewAdapter(context, ArrayList())
        secondGridAdapter = DesignSaveGridViewAdapter(context, ArrayList())
        firstGridView?.adapter = firstGridAdapter
        secondGridView?.adapter = secondGridAdapter
        firstGridView?.onItemClickListener = ProgrammeItemClickListener(this)
        secondGridView!!.onItemClickListener = SpaceItemClickListener(this)
        val screenWidth = ScreenUtil.getScreenWidth(context).toDouble()
        val screenHeight = ScreenUtil.getScreenHeight(context).toDouble()
        // The popup is 42% of screen width (0.6 × 0.7) and 70% of height. On a 1080×1920 screen
        // that is 453×1344 px.
        popupWindow = PopupWindow(view, (screenWidth * 0.6 * 0.7).toInt(), (screenHeight * 0.7).toInt())
        // A background drawable is set so that outside touches and the back key can dismiss the
        // focusable popup.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        // saveTypes must hold at least two entries, and each must have non-null params. Otherwise
        // the indexing or the !! below throws.
        if (saveTypes != null) {
            // first entry fills the programme grid, second the space grid
            val programmeParams = saveTypes!![0].params
            val spaceParamsList = saveTypes!![1].params
            firstGridAdapter!!.setData(programmeParams!!)
            secondGridAdapter!!.setData(spaceParamsList!!)
        }
        // The popup is anchored to the activity's content view, centred, with no offset.
        val decorContent = window.decorView.findViewById<View>(android.R.id.content)
        popupWindow!!.showAtLocation(decorContent, Gravity.CENTER, 0, 0)
    }

    private fun initElementList() {
        binding.rvDesignElement.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // scenes must be set before this runs, or the !! throws.
        designAdapter2 = SelectSceneAdapter(context, scenes!!)
        Log.i("neng", "2021/3/10: 555")
        binding.rvDesignElement.adapter = designAdapter2
        designAdapter2!!.setItemClickListener(ElementItemClickListener(this))
        designAdapter2!!.setDeleteClickListener(ElementDeleteClickListener(this))
    }

    private fun showBackDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_design_back, null) as RelativeLayout
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogStyle).create()
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
        }
        // The window is sized and given its content only after show(), because AlertDialog sets up
        // its own layout when shown. Setting the content afterwards replaces that layout with
        // dialogView.
        dialog.show()
        // Half the screen in each direction, e.g. 540×960 px on a 1080×1920 screen.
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
        // "Save" closes this dialog and opens the save popup instead of leaving. "Don't save"
        // finishes the activity, dropping the current design.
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

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard check runs only on ACTION_DOWN, so a whole gesture hides the keyboard at
        // most once.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // isTouchOutside must return false when nothing has focus; otherwise v!! throws
                // here.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // For every event except ACTION_DOWN this follows the same path as Activity's own
        // dispatch: the window first, then onTouchEvent if the window did not consume it.
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are passed on. Cancelled results are ignored, and data may still
        // be null here.
        if (resultCode == RESULT_OK) {
            handleIntent(data)
        }
    }
}
