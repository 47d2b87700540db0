/*
 * Drives a case detail screen that shows one decoration case in a horizontal pager beside a
 * vertical, paged list of other cases. initViews wires the click handlers and list adapter,
 * creates the CaseApi service and reads the case id from the intent, then starts both requests, so
 * the service must exist before either load runs. Observer and listener classes get and set this
 * activity's private state through the companion's static accessors and trigger reloads through
 * them. onClick moves the pager within the adapter's bounds and toggles between a normal and an
 * enlarged layout.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.http.ServiceFactory
import app.base2.ViewIds
import app.adapter.CaseAdapter2
import app.adapter.CaseDetailPagerAdapter
import app.adapter.SpaceAdapter
import app.api.CaseApi
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.decorate.CaseListBean
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

/**
 * Handles its own clicks: initViews registers this activity as the listener for the previous,
 * next, enlarge and other-cases buttons.
 */
class DecorationDetailActivityV2() : BaseActivity(), View.OnClickListener {
    private lateinit var serviceIpl: CaseApi
    private var caseId: String? = null
    /**
     * Flag owned by the helper classes; this class only stores it and exposes it through
     * isCaseLoaded and setCaseLoaded.
     */
    private var caseLoaded = false
    private var spaceAdapter: CaseDetailPagerAdapter? = null
    private var pagerAdapter: SpaceAdapter? = null
    private var mCurrentIndex = 0
    private lateinit var manager: LinearLayoutManager
    /**
     * Index of the page shown in the main case ViewPager; the next and previous buttons keep it
     * between 0 and the adapter's data size minus one.
     */
    private var pagerPosition = 0
    private var otherCaseAdapter: CaseAdapter2? = null
    /**
     * Each tap on iv_big_pc flips this flag, and onClick lays the screen out from its new value.
     */
    private var isEnlarged = false
    private var isOtherOpen = false
    private var otherLayoutManager: LinearLayoutManager? = null
    private lateinit var footerView: LoadMoreView
    /**
     * Page sent with the next case list request; it starts at 1 and helpers change it through
     * setPageNum before calling refreshCaseList.
     */
    private var pageNum = 1
    /**
     * The same list instance is given to CaseAdapter2, so helpers that add to the list returned by
     * getCaseList change what the adapter shows.
     */
    private var caseList: MutableList<CaseListBean.ListBean> = mutableListOf()

    private fun initViews() {
        findViewById<ImageView>(ViewIds.iv_previous).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_next).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_big_pc).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_open_main_case_other).setOnClickListener(this)
        otherLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        otherCaseAdapter = CaseAdapter2(mContext, caseList)
        findViewById<RecyclerView>(ViewIds.rv_other_case).layoutManager = otherLayoutManager
        findViewById<RecyclerView>(ViewIds.rv_other_case).adapter = otherCaseAdapter
        // The footer is stored in a lateinit field, so getFooterView works only once initViews has
        // run.
        footerView = LoadMoreView(mContext)
        otherCaseAdapter!!.setFooterView(footerView)
        otherCaseAdapter!!.setOnLoadMoreListener(DecorationDetailLoadMoreListener(this))
        otherCaseAdapter!!.setOnItemClickListener(DecorationCaseClickListener(this))
        // Must be assigned before the two loads at the end of this method, because both call the
        // lateinit service.
        serviceIpl = ServiceFactory().createService(CaseApi::class.java)
        val caseId = intent.getStringExtra(DecorationDetailActivity.CASE_ID)
        manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A missing or empty extra becomes an empty string, so caseId is non-null when
        // loadCaseDetail reads it.
        this.caseId = if (TextUtils.isEmpty(caseId)) "" else caseId
        loadCaseDetail()
        loadCaseList()
    }

    /**
     * Requests the detail of the case in caseId and hands the result to
     * DecorationCaseDetailObserver along with the loading dialog.
     */
    private fun loadCaseDetail() {
        val params = mutableMapOf<String, Any>().also { p ->
            p["caseId"] = caseId!!
        }
        // loadingDialog is passed to doOnSubscribe, so it is called when the request is
        // subscribed.
        serviceIpl.getCaseDetail(params).doOnSubscribe(loadingDialog)
            .subscribeOn(mainThread()).observeOn(mainThread()).subscribe(
                DecorationCaseDetailObserver(this, mContext, loadingDialog)
            )
    }

    /**
     * Fetches page pageNum of the case list, ten items per page, with every filter empty, and
     * passes the response to DecorationCaseListObserver2.
     */
    private fun loadCaseList() {
        val params = mutableMapOf<String, Any>().also { p ->
            p["search"] = "" // 搜索内容
            p["styleId"] = "" // 样式ID
            p["apartmentId"] = "" //房型ID
            p["areaId"] = ""
            p["pageNum"] = pageNum // 第几页
            p["pageSize"] = 10
        }
        serviceIpl.getCaseList(params).subscribeOn(mainThread()).observeOn(mainThread())
            .subscribe(DecorationCaseListObserver2(this, mContext))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_next -> {
                // Moves forward only while a later page exists: with three pages and pagerPosition
                // 2, 2 > 2 fails and the position stays 2. A null adapter counts as size 0, so the
                // check fails.
                if ((spaceAdapter?.datas?.size ?: 0) - 1 > pagerPosition) {
                    pagerPosition++
                }
                findViewById<ViewPager>(ViewIds.rv_main_case).setCurrentItem(pagerPosition)
            }
            R.id.iv_previous -> {
                // Moves back only from a position above 0 that is still inside the adapter's
                // range; at 0 the position is kept and the pager is set to the same page.
                if ((spaceAdapter?.datas?.size ?: 0) - 1 >= pagerPosition && pagerPosition > 0) {
                    pagerPosition--
                }
                findViewById<ViewPager>(ViewIds.rv_main_case).setCurrentItem(pagerPosition)
            }
            R.id.iv_open_main_case_other -> {
                // The first tap sets the flag to true and hides the other-cases container; the
                // next tap shows it again.
                isOtherOpen = !isOtherOpen
                if (isOtherOpen) {
                    findViewById<ConstraintLayout>(ViewIds.cl_container_other).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(ViewIds.cl_container_other).visibility = View.VISIBLE
                }
            }
            R.id.iv_big_pc -> {
                isEnlarged = !isEnlarged
                if (isEnlarged) {
                    findViewById<ConstraintLayout>(ViewIds.cl_case).let { v ->
                        val params = v.layoutParams as ConstraintLayout.LayoutParams
                        // 0 is ConstraintLayout's parent id, so the case view stretches to the
                        // parent's end edge instead of stopping at guideline gl_7.
                        params.endToEnd = 0
                        v.layoutParams = params
                    }
                    findViewById<ConstraintLayout>(ViewIds.cl_container_right).visibility = View.GONE
                    findViewById<ConstraintLayout>(ViewIds.cl_container_bottom).visibility = View.GONE
                    findViewById<TextView>(ViewIds.tv_case_num).visibility = View.GONE
                    findViewById<View>(R.id.iv_back).visibility = View.GONE
                    findViewById<ConstraintLayout>(ViewIds.cl_container_detail).visibility = View.VISIBLE
                    findViewById<ImageView>(ViewIds.iv_big_pc).setImageResource(R.drawable.ic_samll_pic)
                    findViewById<ConstraintLayout>(ViewIds.cl_container_other).let { v ->
                        val params = v.layoutParams as ViewGroup.MarginLayoutParams
                        // Only the margin field is changed here; the params object is not assigned
                        // back to the view.
                        params.bottomMargin = resources.getDimension(R.dimen.navigationBig).toInt()
                    }
                } else {
                    findViewById<ConstraintLayout>(ViewIds.cl_case).let { v ->
                        val params = v.layoutParams as ConstraintLayout.LayoutParams
                        // Restores the normal layout by constraining the case view's end to
                        // guideline gl_7 again.
                        params.endToEnd = R.id.gl_7
                        v.layoutParams = params
                    }
                    findViewById<ConstraintLayout>(ViewIds.cl_container_right).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(ViewIds.cl_container_bottom).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tv_case_num).visibility = View.VISIBLE
                    findViewById<View>(R.id.iv_back).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(ViewIds.cl_container_detail).visibility = View.GONE
                    findViewById<ImageView>(ViewIds.iv_big_pc).setImageResource(R.drawable.btn_enlarge)
                    findViewById<ConstraintLayout>(ViewIds.cl_container_other).let { v ->
                        val params = v.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = resources.getDimension(R.dimen.navigationSmall).toInt()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_decoration_detail_v2, LayoutMode.DEFAULT)
        initViews()
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * Each accessor takes the activity as an explicit argument, so Java code can read and
         * write private fields without holding a Kotlin property reference.
         */
        @JvmStatic fun getActivityContext(a: DecorationDetailActivityV2): BaseActivity = a
        @JvmStatic fun getCaseList(a: DecorationDetailActivityV2) = a.caseList
        @JvmStatic fun setCaseId(a: DecorationDetailActivityV2, id: String?) { a.caseId = id }
        @JvmStatic fun isCaseLoaded(a: DecorationDetailActivityV2) = a.caseLoaded
        @JvmStatic fun setCaseLoaded(a: DecorationDetailActivityV2, loaded: Boolean) { a.caseLoaded = loaded }
        @JvmStatic fun getFooterView(a: DecorationDetailActivityV2) = a.footerView
        @JvmStatic fun getPageNum(a: DecorationDetailActivityV2) = a.pageNum
        @JvmStatic fun setPageNum(a: DecorationDetailActivityV2, num: Int) { a.pageNum = num }
        @JvmStatic fun getPagerPosition(a: DecorationDetailActivityV2) = a.pagerPosition
        @JvmStatic fun setPagerPosition(a: DecorationDetailActivityV2, position: Int) { a.pagerPosition = position }
        @JvmStatic fun getPagerAdapter(a: DecorationDetailActivityV2) = a.pagerAdapter
        @JvmStatic fun setPagerAdapter(a: DecorationDetailActivityV2, adapter: SpaceAdapter?) { a.pagerAdapter = adapter }
        @JvmStatic fun getSpaceAdapter(a: DecorationDetailActivityV2) = a.spaceAdapter
        @JvmStatic fun setSpaceAdapter(a: DecorationDetailActivityV2, adapter: CaseDetailPagerAdapter?) { a.spaceAdapter = adapter }
        @JvmStatic fun getOtherCaseAdapter(a: DecorationDetailActivityV2) = a.otherCaseAdapter
        @JvmStatic fun getCurrentIndex(a: DecorationDetailActivityV2) = a.mCurrentIndex
        @JvmStatic fun setCurrentIndex(a: DecorationDetailActivityV2, index: Int) { a.mCurrentIndex = index }
        /**
         * Returns the lateinit horizontal manager, which is set in initViews.
         */
        @JvmStatic fun getHorizontalManager(a: DecorationDetailActivityV2) = a.manager
        /**
         * Runs loadCaseDetail again with the current caseId, so helpers call setCaseId first to
         * load a different case.
         */
        @JvmStatic fun refreshCaseDetail(a: DecorationDetailActivityV2) = a.loadCaseDetail()
        /**
         * Loads the list page currently held in pageNum.
         */
        @JvmStatic fun refreshCaseList(a: DecorationDetailActivityV2) = a.loadCaseList()
    }
}
