/*
 * Runs the case browser. Filter choices arrive once from getCaseClassify through
 * DecorationTypeObserver, and requestCaseTypes builds every list request from the current filter
 * ids, search text and page. The observers and the Java listeners are given the activity and read
 * or write its public state, mostly through the static companion bridges. A new search resets the
 * page to 1 and the loading flag before requesting again. Load-more and item-click listeners are
 * attached only when setListeners is called.
 */
package cn.belreren.cm.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CaseListAdapter
import app.api.CaseApi
import app.base2.ViewIds
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.PopupBane
import cn.belreren.cm.bean.decorate.CaseListBean
import cn.belreren.cm.bean.decorate.CaseType
import cn.belreren.cm.widget.BanePopupWindow
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 装修案例：户型、风格、面积筛选，搜索，分页网格；点击案例进入详情
 */
class DecorationActivity : BaseActivity(), View.OnClickListener {
    private lateinit var caseApi: CaseApi
    /**
     * Built once in onCreate and reused for every search. It is lateinit, so it must not be read
     * before onCreate has run.
     */
    lateinit var searchDialog: CustomDialog

    // 筛选项：服务器返回的分类，以及弹窗里显示的选项
    var styleList: List<CaseType.StyleListBean>? = null
    var areaList: List<CaseType.AreaListBean>? = null
    var houseList: List<CaseType.HouseListBean>? = null
    /**
     * The option lists the filter popups show. They are handed out by reference through the
     * companion, so whatever a caller adds appears in the next popup.
     */
    val styleOptions = ArrayList<PopupBane>()
    val areaOptions = ArrayList<PopupBane>()
    val houseTypeOptions = ArrayList<PopupBane>()
    var selectedPopup: PopupBane? = null
    var popupWindow: BanePopupWindow? = null

    // 当前筛选条件
    var styleId = ""
    var areaId = ""
    var apartmentId = ""
    private var search = ""

    val cases = ArrayList<CaseListBean.ListBean>()
    var adapter: CaseListAdapter? = null
    var listCallback: DecorationListObserver? = null
    /**
     * The page counter starts at 1 and is sent with every request. A search resets it to 1, and
     * the load-more listener can move it through setPageNum.
     */
    var pageNum = 1
    val pageSize = 10
    /**
     * The load-more listener reads and writes this flag through the companion; a new search sets
     * it back to false.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_decoration, BaseActivity.LayoutMode.DEFAULT)
        caseApi = ServiceFactory().createService(CaseApi::class.java)
        findViewById<TextView>(ViewIds.tv_name).text = "装修案例"
        findViewById<TextView>(ViewIds.tv_title_tip).text = "Decoration case"
        // The adapter wraps the same cases list that the companion hands out, so changes made
        // there appear once the adapter is notified.
        adapter = CaseListAdapter(mContext, cases)
        // A four-column grid; DecorationSpanSizeLookup decides how many of the four columns each
        // position takes.
        val manager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = DecorationSpanSizeLookup(this)
        val rvDecoration = findViewById<RecyclerView>(ViewIds.rv_decoration)
        rvDecoration.layoutManager = manager
        rvDecoration.adapter = adapter
        searchDialog = CustomDialog(mContext, R.layout.dialog_search_lm)
        findViewById<View>(ViewIds.tv_house_type_value).setOnClickListener(this)
        findViewById<View>(ViewIds.tv_house_style_value).setOnClickListener(this)
        findViewById<View>(ViewIds.tv_house__area_value).setOnClickListener(this)
        findViewById<View>(ViewIds.tv_search_btn).setOnClickListener(this)
        // Filter types and the first page are requested together, and the loading row is shown
        // before the list request goes out.
        loadCaseTypes()
        showLoading()
        requestCaseTypes()
    }

    // 筛选分类
    private fun loadCaseTypes() {
        // No loading dialog is used here; the result reaches DecorationTypeObserver on the main
        // thread.
        caseApi.getCaseClassify().observeOn(AndroidSchedulers.mainThread())
            .subscribe(DecorationTypeObserver(this, activity))
    }

    /**
     * 按当前筛选条件和页码请求案例列表
     */
    fun requestCaseTypes() {
        // A LinkedHashMap keeps the keys in the order they are written. The filters and search are
        // sent even when empty, and the first call sends pageNum 1 with pageSize 10.
        val params = LinkedHashMap<String, Any>()
        params["search"] = search
        params["styleId"] = styleId
        params["apartmentId"] = apartmentId
        params["areaId"] = areaId
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // Each request gets a fresh observer, so getListCallback returns the one for the latest
        // request.
        listCallback = DecorationListObserver(this, activity)
        caseApi.getCaseList(params).observeOn(AndroidSchedulers.mainThread())
            .subscribe(listCallback!!)
    }

    /**
     * Requires the adapter built in onCreate; the !! throws if it is null. Each call installs new
     * listener objects.
     */
    fun setListeners() {
        adapter!!.setOnLoadMoreListener(DecorationLoadMoreListener(this))
        adapter!!.setOnItemClickListener(DecorationItemClickListener(this))
    }

    fun showLoading() {
        findViewById<ConstraintLayout>(ViewIds.cl_loading).visibility = View.VISIBLE
        findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_loading_text).text = "加载中…"
    }

    /**
     * Keeps the loading row visible but hides the spinner, turning the row into an end-of-list
     * note.
     */
    fun showLoadingDone() {
        findViewById<ConstraintLayout>(ViewIds.cl_loading).visibility = View.VISIBLE
        findViewById<View>(R.id.pb_loading).visibility = View.GONE
        findViewById<TextView>(R.id.tv_loading_text).text = "加载完毕"
    }

    fun showTotal(bean: CaseListBean) {
        // With a total of 25, the label reads 共, a tab, 25, a tab, then 套案例.
        findViewById<TextView>(ViewIds.tv_case_num).text = "共\t" + bean.total + "\t套案例"
    }

    /**
     * A new popup is built on every click and stored over the old one, so onDestroy dismisses only
     * the latest. type is 0 for house type, 1 for style and 2 for area, as onClick passes them.
     */
    private fun showFilter(view: View, options: List<PopupBane>, type: Int) {
        popupWindow = BanePopupWindow(mContext, view, options)
        popupWindow!!.setListener(DecorationFilterListener(this, type))
        popupWindow!!.showAsDropDown(view)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_house_type_value -> showFilter(view, houseTypeOptions, 0)
            R.id.tv_house_style_value -> showFilter(view, styleOptions, 1)
            R.id.tv_house__area_value -> showFilter(view, areaOptions, 2)
            R.id.tv_search_btn -> {
                searchDialog.show()
                // Clearing these flags lets the search field take focus and bring up the keyboard.
                searchDialog.window!!.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
                searchDialog.setWindowSize(
                    (DeviceUtils.getScreenWidth() * 0.8).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // The inner search button is routed back to this onClick as R.id.tv_search.
                searchDialog.setChildClickListener(R.id.tv_search, this)
                searchDialog.findViewById<EditText>(R.id.edit_search)?.requestFocus()
                // Focus is requested first. The keyboard task runs 100 ms later on the button's
                // view, after the dialog has been shown.
                view.postDelayed(ShowInputMethodTask(this), 100)
            }
            R.id.tv_search -> {
                // A missing field yields the text "null". An empty entry clears the search, and
                // the button label falls back to 搜索.
                search = searchDialog.findViewById<EditText>(R.id.edit_search)?.text.toString()
                findViewById<TextView>(ViewIds.tv_search_btn).text = if (search.isEmpty()) "搜索" else search
                searchDialog.dismiss()
                pageNum = 1
                isLoading = false
                showLoading()
                requestCaseTypes()
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that a showing popup does not outlive the activity's
        // window.
        popupWindow?.dismiss()
        super.onDestroy()
    }

    // Members that the Java helpers (filter, list, type, load more, item click) call.
    companion object {
        /**
         * Every bridge takes the activity explicitly. The list getters return the live lists, not
         * copies, so changes made through them affect the screen's state.
         */
        @JvmStatic fun getContext(a: DecorationActivity): Context = a.activityContext
        @JvmStatic fun getStyleList(a: DecorationActivity) = a.styleList
        @JvmStatic fun setStyleList(a: DecorationActivity, list: List<CaseType.StyleListBean>?) { a.styleList = list }
        @JvmStatic fun getAreaList(a: DecorationActivity) = a.areaList
        @JvmStatic fun setAreaList(a: DecorationActivity, list: List<CaseType.AreaListBean>?) { a.areaList = list }
        @JvmStatic fun getHouseList(a: DecorationActivity) = a.houseList
        @JvmStatic fun setHouseList(a: DecorationActivity, list: List<CaseType.HouseListBean>?) { a.houseList = list }
        @JvmStatic fun getStyleOptions(a: DecorationActivity): MutableList<PopupBane> = a.styleOptions
        @JvmStatic fun getAreaOptions(a: DecorationActivity): MutableList<PopupBane> = a.areaOptions
        @JvmStatic fun getHouseTypeOptions(a: DecorationActivity): MutableList<PopupBane> = a.houseTypeOptions
        @JvmStatic fun getSelectedPopup(a: DecorationActivity) = a.selectedPopup
        @JvmStatic fun setSelectedPopup(a: DecorationActivity, bane: PopupBane?) { a.selectedPopup = bane }
        @JvmStatic fun getPopupWindow(a: DecorationActivity) = a.popupWindow
        @JvmStatic fun setStyleId(a: DecorationActivity, id: String) { a.styleId = id }
        @JvmStatic fun setAreaId(a: DecorationActivity, id: String) { a.areaId = id }
        @JvmStatic fun setApartmentId(a: DecorationActivity, id: String) { a.apartmentId = id }
        @JvmStatic fun getCases(a: DecorationActivity): MutableList<CaseListBean.ListBean> = a.cases
        @JvmStatic fun getAdapter(a: DecorationActivity) = a.adapter
        @JvmStatic fun getListCallback(a: DecorationActivity) = a.listCallback
        @JvmStatic fun getPageNum(a: DecorationActivity) = a.pageNum
        @JvmStatic fun setPageNum(a: DecorationActivity, num: Int) { a.pageNum = num }
        @JvmStatic fun getPageSize(a: DecorationActivity) = a.pageSize
        @JvmStatic fun isLoading(a: DecorationActivity) = a.isLoading
        @JvmStatic fun setLoading(a: DecorationActivity, loading: Boolean) { a.isLoading = loading }
        @JvmStatic fun requestCaseTypes(a: DecorationActivity) = a.requestCaseTypes()
        @JvmStatic fun setListeners(a: DecorationActivity) = a.setListeners()
        @JvmStatic fun showLoading(a: DecorationActivity) = a.showLoading()
        @JvmStatic fun showLoadingDone(a: DecorationActivity) = a.showLoadingDone()
        @JvmStatic fun showTotal(a: DecorationActivity, bean: CaseListBean) = a.showTotal(bean)
    }
}

// Used by ShowInputMethodTask.
internal fun getContext(activity: DecorationActivity): Context = activity.activityContext
/**
 * Reading this before onCreate has run throws UninitializedPropertyAccessException, because
 * searchDialog is lateinit.
 */
internal fun getSearchDialog(activity: DecorationActivity): CustomDialog = activity.searchDialog
