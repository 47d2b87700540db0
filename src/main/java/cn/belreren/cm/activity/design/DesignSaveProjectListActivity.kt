/*
 * Lists the user's saved design schemes in a two-column grid, with paging, a name search and three
 * filter popups (time, space, style), and lets each scheme be deleted, reopened for editing, shown
 * as a QR code or shown enlarged. initView runs initViews, then initDateTypes, then loadProjects,
 * so the service and the date options exist before the first request. Every request goes through
 * loadProjects, which adds paging keys to the shared params map and hands the result to
 * ProjectListObserver. The helper listeners and observers reach this screen's private state
 * through the companion accessors, for example setProjectList followed by updateProjectList.
 * Search, filter selection and deletion all reset pageIndex and params before loading again.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belreren.base.contract.DialogConvertListener
import cn.belreren.base.wedget.dialog.BaseDialog
import cn.belreren.base.wedget.dialog.ConvertDialog
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignSaveTypeAdapter
import cn.belreren.cm.adapter.design.ProjectSaveAdapter
import cn.belreren.cm.bean.design.DesignProjectBeanV2
import cn.belreren.cm.bean.design.DesignSaveTypeListBean
import cn.belreren.cm.bean.design.SceneListsBean

import com.google.gson.Gson

import app.ui.adapter2.LoadMoreAdapter
import app.common.base.adapter.LoadMoreListener
import app.ui.adapter2.OnItemClickListener
import app.ui.holder.ViewHolder
import app.http.ServiceFactory
import app.api.DesignSchemeApi
import app.ui.binding.DesignProjectBaseBinding
import app.base.util.DesignActivityHolder.INSTANCE as DesignActivityHolder
import app.base.util.FocusHelper.INSTANCE as FocusHelper
import app.base.util.ImageLoader.INSTANCE as ImageLoader
import app.base.util.QrCodeGenerator.INSTANCE as QrCodeGenerator
import app.base.util.ScreenUtil
import app.base.util.StringUtils.INSTANCE as StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * Item clicks from the project grid and the filter popups both arrive in onItemClick, and both
 * adapter kinds are given this activity as their load-more listener.
 */
class DesignSaveProjectListActivity : DesignBaseActivity(R.layout.activity_list_project_save_design),
        View.OnClickListener, LoadMoreListener, OnItemClickListener {

    lateinit var binding: DesignProjectBaseBinding

    /** Binding views under the names this screen uses. */
    private val DesignProjectBaseBinding.etSearch get() = searchEdit
    private val DesignProjectBaseBinding.rvDesignProject get() = projectRv
    private val ViewHolder.convertView get() = getItemView()
    private fun BaseDialog.showAllowingStateLoss(manager: androidx.fragment.app.FragmentManager, tag: String) = showDialog(manager, tag)
    private fun DesignSaveTypeListBean.ParamsBean.setName(name: String) { this.name = name }
    private fun DesignSaveTypeListBean.ParamsBean.setDateType(type: Int) { this.dateType = type }
    private fun <T> LoadMoreAdapter<T>.add(list: List<T>) = addData(list)
    private val <T> LoadMoreAdapter<T>.dataList get() = getData()
    private fun LoadMoreAdapter.Companion.loadingState() = getLoadingState()

    /**
     * Retrofit-style scheme service, created in initDateTypes; loadProjects, deleteProject and
     * loadFilterOptions dereference it with !!, so they must run after initDateTypes.
     */
    private var service: DesignSchemeApi? = null
    /**
     * Query map sent with every list request; it stays null until the first loadProjects call, and
     * search and filter clicks clear it, so at most one of schemeName, dateType, spaceName or
     * styleName is set at a time.
     */
    private var params: HashMap<String, Any>? = null
    /**
     * Sent as "size"; each page asks the server for up to 24 schemes.
     */
    private var pageSize = 24 // 每页的数据量
    /**
     * Sent as "begin" and starts at 1; search and filter selection put it back to 1, and the
     * helper listeners change it through setPageIndex.
     */
    private var pageIndex = 1 // 当前页数
    /**
     * Serves two purposes: while true, loadProjects adds "dateType" to the query, and the first
     * updateProjectList uses it to add the grid spacing only once before setting it false.
     */
    private var hasDateFilter: Boolean = false
    private var timeAdapter: DesignSaveTypeAdapter? = null
    private var spaceAdapter: DesignSaveTypeAdapter? = null
    private var styleAdapter: DesignSaveTypeAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var popupRecyclerView: RecyclerView? = null
    private var isRefreshing = false
    private var needRefresh = false
    private var extraParams: HashMap<String, Any>? = null
    private var projectAdapter: ProjectSaveAdapter? = null
    /**
     * Sent as "dateType" while hasDateFilter is true; it starts at 0, the first of the five
     * options built in initDateTypes.
     */
    private var dateType: Int? = 0
    /**
     * Latest page handed in by a helper observer through setProjectList; updateProjectList casts
     * it to a mutable list, so it must be set before that call.
     */
    private var projectList: List<DesignProjectBeanV2>? = null
    private var bigPicDialog: ConvertDialog? = null
    /**
     * These three indexes are only read and written by the helper classes through the companion
     * accessors.
     */
    private var spaceIndex: Int = 0
    private var styleIndex: Int = 0
    private var timeIndex: Int = 0
    private var dateTypeList: ArrayList<DesignSaveTypeListBean.ParamsBean>? = null
    private lateinit var tipProjectDialog: ConvertDialog
    private lateinit var qrCodeDialog: ConvertDialog
    /**
     * Creates the service and builds the five fixed time-filter options, with dateType values 0 to
     * 4 in display order; the time adapter shows them without any network call.
     */
    private fun initDateTypes() {
        service = ServiceFactory().createService(DesignSchemeApi::class.java)
        extraParams = HashMap()
        val dateTypeItem = DesignSaveTypeListBean()
        dateTypeList = arrayListOf()
        val dateTypeAll = DesignSaveTypeListBean().ParamsBean().apply {
            setName("全部")
            setDateType(0)
        }
        val dateTypeWeek = DesignSaveTypeListBean().ParamsBean().apply {
            setName("一周内")
            setDateType(1)
        }
        val dateTypeMonth = DesignSaveTypeListBean().ParamsBean().apply {
            setName("一个月内")
            setDateType(2)
        }
        val dateTypeThreeMonth = DesignSaveTypeListBean().ParamsBean().apply {
            setName("三个月内")
            setDateType(3)
        }
        val dateTypeAfterThreeMonth = DesignSaveTypeListBean().ParamsBean().apply {
            setName("三个月前")
            setDateType(4)
        }
        dateTypeList!!.add(dateTypeAll)
        dateTypeList!!.add(dateTypeWeek)
        dateTypeList!!.add(dateTypeMonth)
        dateTypeList!!.add(dateTypeThreeMonth)
        dateTypeList!!.add(dateTypeAfterThreeMonth)
        dateTypeItem.params = dateTypeList
    }

    /**
     * Builds the time adapter lazily on the first tap of the time tab and reuses it afterwards;
     * dateTypeList must already exist, so initDateTypes has to run first.
     */
    private fun initTimeAdapter() {
        if (timeAdapter == null) {
            timeAdapter = DesignSaveTypeAdapter(dateTypeList!!)
            timeAdapter!!.setLoadMoreListener(this)
        }

    }

    /**
     * Sets up search, a two-span grid and a scroll listener for paging; setting hasDateFilter here
     * means the first request carries dateType 0.
     */
    private fun initViews() {
        hasDateFilter = true
        DesignActivityHolder.setDesignSaveProjectListActivity(this)
        binding.etSearch.setOnEditorActionListener(SearchActionListener(this))
        val manager = GridLayoutManager(this, 2)
        binding.rvDesignProject.layoutManager = manager
        manager.spanSizeLookup = ProductSpanSizeLookup(this)
        binding.rvDesignProject.addOnScrollListener(SaveListLoadMoreListener(this, manager))
    }

    /**
     * The first call creates the adapter around projectList and attaches it; later calls append
     * projectList to it, so each page is added below the previous one.
     */
    private fun updateProjectList() {
        if (projectAdapter == null) {
            projectAdapter = ProjectSaveAdapter(context, projectList as MutableList<DesignProjectBeanV2>)
            binding.rvDesignProject.adapter = projectAdapter
            if (hasDateFilter) {
                hasDateFilter = false
                // Spacing of 10 px per side; because hasDateFilter is cleared just before, the
                // decoration is added at most once and does not pile up.
                binding.rvDesignProject.addItemDecoration(SpacingItemDecoration(10))
            }
            projectAdapter!!.setLoadMoreListener(this)
            // The load-more state is only started when the first page has more than two items;
            // with two or fewer, no further page is expected.
            if (projectList!!.size > 2) {
                projectAdapter!!.startLoadMore()
                projectAdapter!!.setState(LoadMoreAdapter.loadingState())
            }
            binding.rvDesignProject.addOnScrollListener(SaveListScrollStateListener(this))
        } else {
            projectAdapter!!.add(projectList as ArrayList<DesignProjectBeanV2>)
        }
    }

    /**
     * Writes paging keys into params and adds the list request to items; for example, page 3 sends
     * size=24 and begin=3, along with any search or filter key already in params.
     */
    private fun loadProjects() {
        if (params == null) {
            params = HashMap()
        }
        params!!["size"] = pageSize
        params!!["begin"] = pageIndex
        if (hasDateFilter) {
            params!!["dateType"] = dateType!!
        }
        items!!.add(service!!.getSchemeList(params!!)
                .doOnSubscribe(loadingConsumer)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ProjectListObserver(this, context, loadingConsumer)))
    }

    /**
     * Any touch closes an open filter popup. On ACTION_DOWN the keyboard is hidden when the
     * focused view is an EditText and the touch lands outside it, and the event then follows the
     * normal Activity path. Other events go straight to the window and then to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (popupWindow?.isShowing == true) {
            popupWindow!!.dismiss()
        }
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Routes header and button taps; the focus helper runs first for every view.
     */
    override fun onClick(v: View?) {
        FocusHelper.requestViewFocus(v, context)
        val id = v!!.id
        if (id == R.id.btn_go_to_design) {
            // With no design activity on record the screen only closes; otherwise it opens
            // DesignActivity and then closes.
            if (DesignActivityHolder.getDesignActivity() == null) {
                finish()
            } else {
                startActivity(Intent(context, DesignActivity::class.java))
                finish()
            }

        } else if (id == R.id.ll_space) {
            // On the first tap the space options are fetched from the server and
            // SaveTypeSubscriber gets the tapped view; later taps reuse the cached adapter without
            // a request.
            if (spaceAdapter == null) {
                loadFilterOptions(v)
            } else {
                showPopupWindow(0.9, spaceAdapter!!)
            }
        } else if (id == R.id.ll_style) {
            if (styleAdapter == null) {
                loadFilterOptions(v)
            } else {
                showPopupWindow(0.9, styleAdapter!!)
            }
        } else if (id == R.id.ll_time) {
            initTimeAdapter()
            timeAdapter!!.setLoadMoreListener(this)
            showPopupWindow(0.9, timeAdapter!!)
        } else if (id == R.id.btn_search) {
            // The trim predicate removes spaces and control characters from both ends.
            val desireProductName = binding.etSearch.text.toString().trim { it <= ' ' }
            pageIndex = 1
            // params is non-null here only because initView has already called loadProjects.
            params!!.clear()
            projectAdapter?.clearData()
            if (!StringUtils.isBlank(desireProductName)) {
                params!!["schemeName"] = desireProductName
            }
            loadProjects()
        }
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is reset each time the screen comes back to the foreground.
        needRefresh = false
    }

    /**
     * Entry point from the base activity; the order matters, since loadProjects needs the service
     * from initDateTypes and the hasDateFilter flag from initViews.
     */
    override fun initView() {
        binding = getDataBinding() as DesignProjectBaseBinding
        initViews()
        initDateTypes()
        loadProjects()
    }

    /**
     * Shows a QR code of the imgPath of scheme i, read from the adapter when the dialog renders.
     * The code is 30% of the screen width on each side, so 324 px on a 1080 px screen, and the
     * icon bitmap is passed to the generator.
     */
    private fun showQrCodeDialog(i: Int) {
        val dialog = ConvertDialog.create()
        dialog.setLayoutResId(R.layout.dialog_show_qr_code)
        qrCodeDialog = dialog
        qrCodeDialog.setConvertListener(object : DialogConvertListener() {
            override fun convert(holer: ViewHolder, dialog: BaseDialog) {
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_wx)
                holer.convertView.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                        QrCodeGenerator.encodeQrCode(
                                projectAdapter!!.getData()[i].imgPath,
                                (ScreenUtil.getScreenWidth(context) * 0.3).toInt(),
                                (ScreenUtil.getScreenWidth(context) * 0.3).toInt(),
                                bitmap
                        )
                )
            }
        })
        qrCodeDialog.showAllowingStateLoss(supportFragmentManager, "dialog")
        // Gravity, size and cancelability are set after the show call; the dialog ends up half the
        // screen wide and half the screen high.
        qrCodeDialog.setBottomGravity(false)
        qrCodeDialog.setWidth((ScreenUtil.getScreenWidth(context) * 0.5).toInt())
        qrCodeDialog.setHeight((ScreenUtil.getScreenHeight(context) * 0.5).toInt())
        qrCodeDialog.setCancelable(true)
    }

    /**
     * Loads imagePath into a centred dialog that is 76% of the screen wide and 84% high; a tap
     * anywhere on its root closes it.
     */
    private fun showBigPicDialog(imagePath: String) {
        val dialog = ConvertDialog.create()
        dialog.setLayoutResId(R.layout.dialog_project_vig_pic)
        bigPicDialog = dialog
        bigPicDialog!!.setConvertListener(object : DialogConvertListener(), View.OnClickListener {
            override fun convert(holer: ViewHolder, dialog: BaseDialog) {
                holer.setOnClickListener2(R.id.cl_root, this)
                ImageLoader.loadImage(imagePath, holer.convertView.findViewById<ImageView>(R.id.iv_big_pic), context as DesignSaveProjectListActivity)

            }

            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.cl_root -> {
                        bigPicDialog!!.dismiss()
                    }
                }
            }
        })
        bigPicDialog!!.showAllowingStateLoss(supportFragmentManager, "dialog")
        bigPicDialog!!.setBottomGravity(false)
        bigPicDialog!!.setWidth((ScreenUtil.getScreenWidth(context) * 0.76).toInt())
        bigPicDialog!!.setHeight((ScreenUtil.getScreenHeight(context) * 0.84).toInt())
        bigPicDialog!!.setCancelable(true)
    }

    /**
     * Opens DesignActivity for scheme i using the adapter data, not the first argument. The scene
     * is sent as JSON typed as SceneListsBean, and the product details are sent as JSON through
     * the ProductBeanListToken type, together with the scheme id and detail.
     */
    private fun openDesign(schemeId: String, i: Int) {
        val intent = Intent(context, DesignActivity::class.java)
        val bundle = Bundle()
        val gson = Gson()
        // Gson needs this type token so that the generic product list serializes with its element
        // type.
        val beanType = ProductBeanListToken().type
        intent.putExtra("designScene", gson.toJson(projectAdapter!!.dataList[i].scene, SceneListsBean::class.java))
        intent.putExtra("isDesignSaveProjectActivity", true)
        intent.putExtra("designProduct", projectAdapter!!.dataList[i].dataDetail)//原项目产品详情
        intent.putExtra("schemeId", projectAdapter!!.dataList[i].schemeId)//原项目id

        val productListStr = gson.toJson(projectAdapter!!.dataList[i].productV3Details, beanType)
        bundle.putString("type", "0")
        bundle.putString("selectProductListStr", productListStr)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Builds the EditText's window rectangle and tests the event coordinates against it, with
     * edges counting as outside. For example, a field at (100,50) that is 200×40 gives left 100,
     * right 300, top 50 and bottom 90, so a touch at x=300 counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom
        }
        // A null or non-EditText focus never hides the keyboard.
        return false
    }

    /**
     * Dispatches clicks from both the project cards and the filter popup. Delete and edit first
     * ask for confirmation, and the save icon shows the QR code.
     */
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val id = view.id
        if (id == R.id.cl_icon_delete_project) {
            showTipDialog(projectAdapter!!.getData()[position].schemeId, position, "您确定要删除当前方案吗?")
        } else if (id == R.id.cl_icon_modify_project) {
            showTipDialog(projectAdapter!!.getData()[position].dataDetail, position, "您确定编辑当前方案?")
        } else if (id == R.id.cl_icon_save_project) {
            showQrCodeDialog(position)
        } else if (id == R.id.cl_icon_zoom_project) {
            showBigPicDialog(projectAdapter!!.getData()[position].imgPath)
        } else if (id == R.id.iv_save_project) {
            showBigPicDialog(projectAdapter!!.getData()[position].imgPath)
        } else if (id == R.id.rl_root) {
            pageIndex = 1
            params!!.clear()
            projectAdapter?.clearData()
            if (popupRecyclerView!!.adapter == timeAdapter) {
                params!!["dateType"] = timeAdapter!!.getData()[position].dateType
            } else if (popupRecyclerView!!.adapter == spaceAdapter) {
                params!!["spaceName"] = spaceAdapter!!.getData()[position].name!!
            } else if (popupRecyclerView!!.adapter == styleAdapter) {
                params!!["styleName"] = styleAdapter!!.getData()[position].name!!
            }
            if (popupWindow?.isShowing == true) {
                popupWindow!!.dismiss()
            }
            loadProjects()
        }
    }

    /**
     * Confirmation dialog shared by delete and edit. The left button runs openDesign when content
     * equals the edit prompt passed from onItemClick and deleteProject for any other text, and
     * both buttons close the dialog.
     */
    private fun showTipDialog(schemeId: String, postion: Int, content: String) {
        val dialog = ConvertDialog.create()
        dialog.setLayoutResId(R.layout.dialog_base)
        tipProjectDialog = dialog
        tipProjectDialog.setConvertListener(object : DialogConvertListener(), View.OnClickListener {
            override fun convert(holer: ViewHolder, dialog: BaseDialog) {
                holer.convertView.findViewById<TextView>(R.id.tv_tips).text = content
                holer.convertView.findViewById<Button>(R.id.btn_left).text = "确定"
                holer.convertView.findViewById<Button>(R.id.btn_right).text = "取消"
                holer.setOnClickListener2(R.id.btn_left, this)
                holer.setOnClickListener2(R.id.btn_right, this)
            }

            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.btn_left -> {
                        if (content == "您确定编辑当前方案?") {
                            openDesign(schemeId, postion)
                        } else {
                            deleteProject(schemeId, postion)

                        }
                        tipProjectDialog.dismissDialog()
                    }
                    R.id.btn_right -> {
                        tipProjectDialog.dismissDialog()
                    }
                }
            }
        })
        tipProjectDialog.showAllowingStateLoss(supportFragmentManager, "dialog")
        tipProjectDialog.setBottomGravity(false)
        tipProjectDialog.setWidth((ScreenUtil.getScreenWidth(context) * 0.5).toInt())
        tipProjectDialog.setHeight((ScreenUtil.getScreenHeight(context) * 0.5).toInt())
        tipProjectDialog.setCancelable(true)
    }

    /**
     * Sends the scheme id to the delete endpoint; the position goes to ProjectDeleteObserver
     * together with the result.
     */
    private fun deleteProject(schemeId: String, position: Int) {
        val requestBody: HashMap<String, Any> = HashMap()
        requestBody["schemeId"] = schemeId
        items!!.add(service!!.deleteScheme(requestBody)
                .doOnSubscribe(loadingConsumer)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ProjectDeleteObserver(this, position, context, loadingConsumer)))
    }

    /**
     * Requests the space and style option lists; SaveTypeSubscriber receives the tapped view along
     * with the result.
     */
    private fun loadFilterOptions(v: View) {

        items!!.add(service!!.getSchemeTypeLists()
                .doOnSubscribe(loadingConsumer)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SaveTypeSubscriber(this, v, context, loadingConsumer)))
    }

    /**
     * Marks the tab that matches the adapter as activated and clears the other two, then opens a
     * new popup below the search bar. The popup is the full screen width and screenRate of the
     * screen height (0.9 of 1920 gives 1728 px) and shows the options in five columns.
     */
    private fun showPopupWindow(screenRate: Double, adapter: DesignSaveTypeAdapter) {
        if (adapter == timeAdapter) {
            binding.llTime.isActivated = true
            binding.llSpace.isActivated = false
            binding.llStyle.isActivated = false
        } else if (adapter == spaceAdapter) {
            binding.llTime.isActivated = false
            binding.llSpace.isActivated = true
            binding.llStyle.isActivated = false
        } else if (adapter == styleAdapter) {
            binding.llTime.isActivated = false
            binding.llSpace.isActivated = false
            binding.llStyle.isActivated = true
        }

        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.popupwindow_design_project, null)
        // Reassigned on every show; onItemClick compares its adapter to tell which filter was
        // picked.
        popupRecyclerView = view.findViewById<View>(R.id.info_rv) as RecyclerView
        val layoutRoot = view.findViewById<View>(R.id.ll_root) as LinearLayout
        popupRecyclerView!!.adapter = adapter
        popupRecyclerView!!.layoutManager = GridLayoutManager(context, 5)
        val width: Int = ScreenUtil.getScreenWidth(context)
        val height: Int = (ScreenUtil.getScreenHeight(context) * screenRate).toInt()
        popupWindow = PopupWindow(view, width, height)
        popupWindow!!.showAsDropDown(binding.llSearch, 0, 0)
        // A tap on the popup's root area goes to PopupDismissClickListener.
        layoutRoot.setOnClickListener(PopupDismissClickListener(this))
        popupWindow!!.isOutsideTouchable = true
    }

    /**
     * Does nothing when either argument is null.
     */
    private fun hideKeyboard(editText: EditText?, context: Context?) {
        if (editText != null && context != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Adds spacing on every side except above positions 0 and 1, the first row of the two-span
     * grid. With spacing 10, item 0 gets (10,0,10,10) and item 4 gets (10,10,10,10), so the gap
     * between rows is 20.
     */
    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0 ||
                    parent.getChildAdapterPosition(view) == 1) {
                outRect.left = spacing
                outRect.right = spacing
                outRect.bottom = spacing // 下距离
                return
            }
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing
            outRect.bottom = spacing // 下距离
        }
    }


    /**
     * Static access for the helper classes (listeners, observers) to this screen's state and
     * actions.
     */
    companion object {
        @JvmStatic fun getPageIndex(a: DesignSaveProjectListActivity) = a.pageIndex
        @JvmStatic fun setPageIndex(a: DesignSaveProjectListActivity, i: Int) { a.pageIndex = i }
        @JvmStatic fun getPageSize(a: DesignSaveProjectListActivity) = a.pageSize
        @JvmStatic fun getPopupWindow(a: DesignSaveProjectListActivity) = a.popupWindow
        @JvmStatic fun getProjectAdapter(a: DesignSaveProjectListActivity) = a.projectAdapter
        @JvmStatic fun getSpaceAdapter(a: DesignSaveProjectListActivity) = a.spaceAdapter
        @JvmStatic fun setSpaceAdapter(a: DesignSaveProjectListActivity, adapter: DesignSaveTypeAdapter?) { a.spaceAdapter = adapter }
        @JvmStatic fun getStyleAdapter(a: DesignSaveProjectListActivity) = a.styleAdapter
        @JvmStatic fun setStyleAdapter(a: DesignSaveProjectListActivity, adapter: DesignSaveTypeAdapter?) { a.styleAdapter = adapter }
        @JvmStatic fun getTimeIndex(a: DesignSaveProjectListActivity) = a.timeIndex
        @JvmStatic fun setTimeIndex(a: DesignSaveProjectListActivity, i: Int) { a.timeIndex = i }
        @JvmStatic fun getSpaceIndex(a: DesignSaveProjectListActivity) = a.spaceIndex
        @JvmStatic fun setSpaceIndex(a: DesignSaveProjectListActivity, i: Int) { a.spaceIndex = i }
        @JvmStatic fun getStyleIndex(a: DesignSaveProjectListActivity) = a.styleIndex
        @JvmStatic fun setStyleIndex(a: DesignSaveProjectListActivity, i: Int) { a.styleIndex = i }
        @JvmStatic fun isRefreshing(a: DesignSaveProjectListActivity) = a.isRefreshing
        @JvmStatic fun setRefreshing(a: DesignSaveProjectListActivity, refreshing: Boolean) { a.isRefreshing = refreshing }
        @JvmStatic fun setProjectList(a: DesignSaveProjectListActivity, list: List<DesignProjectBeanV2>?) { a.projectList = list }
        @JvmStatic fun loadProjects(a: DesignSaveProjectListActivity) = a.loadProjects()
        @JvmStatic fun updateProjectList(a: DesignSaveProjectListActivity) = a.updateProjectList()
        @JvmStatic fun showPopupWindow(a: DesignSaveProjectListActivity, rate: Double, adapter: DesignSaveTypeAdapter) = a.showPopupWindow(rate, adapter)
        @JvmStatic fun hideKeyboard(a: DesignSaveProjectListActivity, edit: EditText?, context: Context?) = a.hideKeyboard(edit, context)
    }

    /** The binding under the name the helper classes use. */
    val binding4: DesignProjectBaseBinding get() = binding
}
