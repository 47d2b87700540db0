/*
 * Shows one decoration case: a horizontal pager of its spaces, a thumbnail strip kept in step with
 * it, a text summary, and a list of other cases that open in this same screen. onCreate inflates
 * the layout, builds the three lists, wires the clicks, then requests the case detail and a case
 * list through CaseApi with RxJava. CaseDetailObserver refills the shared spaces list, refreshes
 * both space adapters and writes the summary, while DecorationCaseListObserver refills otherCases.
 * currentPosition is the page index shared by the pager callback, the arrow buttons and the
 * thumbnail listener. Tapping another case swaps caseId, resets that index to 0 and fetches the
 * detail again.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.HeaderFooterAdapter
import app.http.ServiceFactory
import app.adapter.CaseAdapter2
import app.adapter.CaseSpaceAdapter
import app.adapter.SpaceAdapter
import app.api.CaseApi
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.rx.LoadingTip
import cn.belreren.base.rx.SimpleObserver
import cn.belreren.base.util.ToastUtil
import cn.belreren.base.wedget.LoadingDialogHelper
import cn.belreren.cm.R
import cn.belreren.cm.bean.decorate.CaseDetailBean
import cn.belreren.cm.bean.decorate.CaseListBean
import cn.belreren.cm.widget.VpRecyView
import kotlinx.android.synthetic.main.activity_decoration_detail.*

class DecorationDetailActivity : BaseActivity(), View.OnClickListener, VpRecyView.OnPagerChangeListener {

    companion object {
        /**
         * Intent extra key for the case id; initViews reads it into caseId before the first fetch.
         */
        val CASE_ID = "case_id"
        // Members that the Java helpers of this screen call.
        @JvmStatic fun getCurrentPosition(a: DecorationDetailActivity) = a.currentPosition
        @JvmStatic fun setCurrentPosition(a: DecorationDetailActivity, position: Int) { a.currentPosition = position }
        @JvmStatic fun getOtherCases(a: DecorationDetailActivity) = a.otherCases
        @JvmStatic fun getOtherCaseAdapter(a: DecorationDetailActivity) = a.otherCaseAdapter
        @JvmStatic fun getPagerAdapter(a: DecorationDetailActivity) = a.pagerAdapter
        @JvmStatic fun getThumbAdapter(a: DecorationDetailActivity) = a.thumbAdapter
        @JvmStatic fun getSpaces(a: DecorationDetailActivity) = a.spaces
        @JvmStatic fun getPageNum(a: DecorationDetailActivity) = a.pageNum
        @JvmStatic fun setCaseId(a: DecorationDetailActivity, id: String) { a.caseId = id }
        @JvmStatic fun setRefreshing(a: DecorationDetailActivity, refreshing: Boolean) { a.refreshing = refreshing }
        /**
         * These forward to private methods, so they carry the same preconditions: applyCaseDetail
         * throws on a null bean or on a bean without a space list.
         */
        @JvmStatic fun applyCaseDetail(a: DecorationDetailActivity, bean: CaseDetailBean?) = a.bindCaseDetail(bean)
        @JvmStatic fun triggerFetchCaseDetail(a: DecorationDetailActivity) = a.fetchCaseDetail()
        @JvmStatic fun triggerHookDetail(a: DecorationDetailActivity) = a.hookDetail()
        @JvmStatic fun triggerHookOther(a: DecorationDetailActivity) = a.hookOther()
    }


    // Handles the four controls bound in bindClickListeners; any other id falls through the when
    // and does nothing.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_previous -> {
                // Arrows do nothing while no spaces are loaded. With 5 spaces at index 2 the pager
                // moves to 1; at index 0 it stays put, and only the strip is scrolled to
                // currentPosition.
                if (spaces.size > 0) {
                    if (currentPosition > 0) {
                        rv_main_case.scrollToPage(currentPosition - 1)
                    }
                    rv_main_case_other.scrollToPage(currentPosition)
                }
            }
            R.id.iv_next -> {
                if (spaces.size > 0) {
                    // With 5 spaces the last index is 4, so at index 4 the pager is not moved past
                    // the end.
                    if (currentPosition < spaces!!.size - 1) {
                        rv_main_case.scrollToPage(currentPosition + 1)
                    }
                    rv_main_case_other.scrollToPage(currentPosition)
                }
            }
            R.id.iv_big_pc -> {
                // Toggles a detail mode. When true, it hides the side panel, bottom strip, counter
                // and back button and shows the detail container; when false, it restores them.
                detailViewVisible = !detailViewVisible
                if (detailViewVisible) {
                    cl_container_right.visibility = View.GONE
                    cl_container_bottom.visibility = View.GONE
                    tv_case_num.visibility = View.GONE
                    findViewById<View>(R.id.iv_back).visibility = View.GONE
                    cl_container_detail.visibility = View.VISIBLE
                    val mlp = cl_container_other.layoutParams as ViewGroup.MarginLayoutParams
                    // MarginLayoutParams values are pixels: 150 in detail mode, 100 otherwise.
                    mlp.bottomMargin = 150
                } else {
                    cl_container_right.visibility = View.VISIBLE
                    cl_container_bottom.visibility = View.VISIBLE
                    tv_case_num.visibility = View.VISIBLE
                    findViewById<View>(R.id.iv_back).visibility = View.VISIBLE
                    cl_container_detail.visibility = View.GONE
                    val mlp = cl_container_other.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.bottomMargin = 100
                }
            }
            R.id.iv_open_main_case_other -> {
                // The flag starts false, so the first tap sets it to true and hides the other-case
                // container.
                otherMsgVisible = !otherMsgVisible
                if (otherMsgVisible) {
                    cl_container_other.visibility = View.GONE
                } else {
                    cl_container_other.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_decoration_detail, LayoutMode.DEFAULT)
        // The layout must be set before initViews, whose synthetic view lookups need inflated
        // views. initViews must run before the fetches, since the fetches use serviceIpl and the
        // observers call the adapters with !!.
        initViews()
        bindClickListeners()
        fetchCaseDetail()
        fetchCaseList()
    }

    private fun initViews() {
        serviceIpl = ServiceFactory().createService(CaseApi::class.java)
        caseId = intent.getStringExtra(CASE_ID)
        // spaces is a non-null val, so let always runs, and the pager and thumb adapters both
        // receive this one list.
        pagerAdapter=spaces?.let { CaseSpaceAdapter(mContext, it) }
        pagerLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_main_case.setLayoutManager(pagerLayoutManager)
        rv_main_case.setAdapter(pagerAdapter)
        rv_main_case.setonPagerChangeListener(this)

        thumbAdapter = spaces?.let { SpaceAdapter(mContext, it) }
        thumbLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_main_case_other.setLayoutManager(thumbLayoutManager)
        rv_main_case_other.setAdapter(thumbAdapter)
        // Thumbnail taps go to CaseOtherClickListener, which keeps the strip, the pager and
        // currentPosition in step.
        thumbAdapter!!.setOnItemClickListener(CaseOtherClickListener(this))

        otherCaseAdapter = CaseAdapter2(mContext, otherCases)
        // The constructor without an orientation gives a vertical list; this reassigns
        // thumbLayoutManager, so afterwards the field holds this list's manager.
        thumbLayoutManager = LinearLayoutManager(mContext);
        rv_other_case.setLayoutManager(thumbLayoutManager);
        rv_other_case.setAdapter(otherCaseAdapter);
        otherCaseAdapter!!.setOnItemClickListener(cn.belreren.cm.activity.OtherCaseClickListener(this));
    }

    private fun bindClickListeners() {
        iv_big_pc.setOnClickListener(this)
        iv_open_main_case_other.setOnClickListener(this)
        iv_previous.setOnClickListener(this)
        iv_next.setOnClickListener(this)
    }



    // Requests the detail for the current caseId at startup and again after OtherCaseClickListener
    // changes caseId. loadingDialog is passed to doOnSubscribe and also to the observer, which
    // exposes it with a tip through LoadingTip.
    private fun fetchCaseDetail() {
        val param = LinkedHashMap<String, Any>()
        param["caseId"] = caseId
        serviceIpl.getCaseDetail(param)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cn.belreren.cm.activity.CaseDetailObserver(this, mContext, loadingDialog))
    }

    private fun fetchCaseList() {
        val param = LinkedHashMap<String, Any>()
        // Filters are sent empty. Nothing in this class changes pageNum, so with pageSize 10 each
        // call asks for page 1 of ten entries.
        param["search"] = ""
        param["styleId"] = ""
        param["apartmentId"] = ""
        param["areaId"] = ""
        param["pageNum"] = pageNum
        param["pageSize"] = 10
        serviceIpl.getCaseList(param)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cn.belreren.cm.activity.DecorationCaseListObserver(this, mContext))
    }

    private fun hookOther() {
    }

    private fun hookDetail() {

    }

    // Throws if the bean or its space list is null. The counter uses currentPosition at bind time,
    // so index 0 with 5 spaces shows 1/5; an empty list hides the counter.
    private fun bindCaseDetail(caseDetailBean: CaseDetailBean?) {
        if (caseDetailBean!!.space!!.isNotEmpty()) {
            tv_case_num.visibility = View.VISIBLE
            tv_case_num.text = "${currentPosition + 1}/${caseDetailBean.space!!.size}"
        } else {
            tv_case_num.visibility = View.GONE
        }
        tv_case_title.text = caseDetailBean.title
        // Joins style, house, community name, area in square metres, duration in days and total
        // cost in units of ten thousand; the same text fills both title and project pairs.
        tv_case_project.text = "${caseDetailBean.style} | ${caseDetailBean.house} | ${caseDetailBean.communityName} | ${caseDetailBean.area}平米 | 工期${caseDetailBean.duration}天 | 全包${caseDetailBean.cost}万"
        tv_case_title_one.text = caseDetailBean.title
        tv_case_project_one.text = "${caseDetailBean.style} | ${caseDetailBean.house} | ${caseDetailBean.communityName} | ${caseDetailBean.area}平米 | 工期${caseDetailBean.duration}天 | 全包${caseDetailBean.cost}万"
    }

    // Handles taps on the space thumbnail strip.
    class CaseOtherClickListener(val activity: DecorationDetailActivity) : View.OnClickListener {

        /**
         * The adapter position of the tapped view is the space index that the strip and the pager
         * share.
         */
        override fun onClick(view: View) = onItemClick(view, activity.rv_main_case_other.getChildAdapterPosition(view))

        fun onItemClick(view: View, position: Int) {
            // Moves the strip and the pager to the same index and records it, so the arrow buttons
            // step from there.
            activity.rv_main_case_other.scrollToPage(position)
            activity.rv_main_case.scrollToPage(position)
            activity.currentPosition = position
        }

        fun onItemLongClick(view: View, position: Int): Boolean {
            return false
        }
    }

    // Loads the tapped entry of the other-case list into this same screen.
    class OtherCaseClickListener(val activity: DecorationDetailActivity) : View.OnClickListener {

        override fun onClick(view: View) = onItemClick(view, activity.rv_other_case.getChildAdapterPosition(view))

        fun onItemClick(view: View, position: Int) {
            // Throws if the tapped item has no id.
            activity.caseId = activity.otherCases[position].id!!
            // Resets to 0 because the new case's spaces start at the first page; fetchCaseDetail
            // then reads the new caseId.
            activity.currentPosition = 0
            activity.refreshing = true
            activity.fetchCaseDetail()
        }

        fun onItemLongClick(view: View, position: Int): Boolean {
            return false
        }
    }

    private lateinit var serviceIpl: CaseApi
    private var pagerAdapter: CaseSpaceAdapter? = null
    private lateinit var pagerLayoutManager: LinearLayoutManager
    private lateinit var thumbLayoutManager: LinearLayoutManager
    private var detailViewVisible = false
    private var otherMsgVisible = false
    // Index of the visible space page, set by onPageChanged, the thumbnail listener and the
    // other-case listener.
    private var currentPosition = 0
    private var thumbAdapter: SpaceAdapter? = null
    private var pageNum = 1
    private var caseId = ""
    private var refreshing = false
    private var otherCaseAdapter: CaseAdapter2? = null
    // Other cases from the list request; refilled in place by DecorationCaseListObserver and
    // indexed by OtherCaseClickListener.
    private var otherCases: MutableList<CaseListBean.ListBean> = ArrayList()
    // One list instance backs both the pager and thumb adapters; as a val it is refilled in place
    // and never replaced.
    private val spaces: MutableList<CaseDetailBean.SpaceBean> = ArrayList()

    // Called by the pager on a page change; only position is kept, as the new currentPosition.
    override fun onPageChanged(position: Int, index: Int) {
        currentPosition = position
        for (space in spaces) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Applies a case detail response; through LoadingTip it also supplies the loading text and the
    // dialog helper.
    class CaseDetailObserver(val activity: DecorationDetailActivity, context: Context, private val loadingDialog: LoadingDialogHelper?) : SimpleObserver<CaseDetailBean>(context), LoadingTip {

        override fun getRequestTip(): String {
            return "正在加载..."
        }

        override fun getLoadingDialog(): LoadingDialogHelper? {
            return loadingDialog
        }

        override fun onSuccess(msg: RespMsg<CaseDetailBean>) {
            // Code 0 means success; any other code shows the server message as a toast and leaves
            // the screen unchanged.
            if (msg.code == 0) {
                // Refilled in place so both adapters keep the same list; throws if the response
                // has no space list.
                activity.spaces.clear()
                activity.spaces.addAll(msg.data.space!!)
                activity.pagerAdapter!!.notifyDataSetChanged()
                activity.thumbAdapter!!.notifyDataSetChanged()
                // Runs after the adapters are notified and binds the counter with the
                // currentPosition set before the request.
                activity.bindCaseDetail(msg.data)
            } else {
                ToastUtil.showShortToast(activity, msg.msg)
            }
        }

    }


    // Applies the other-case list response to otherCases.
    class DecorationCaseListObserver(val activity: DecorationDetailActivity, context: Context) : SimpleObserver<CaseListBean>(context) {

        override fun onSuccess(msg: RespMsg<CaseListBean>) {
            // Code 0 means success; any other code shows the server message as a toast and keeps
            // the old list.
            if (msg.code == 0) {
                activity.otherCases.clear()
                // Replaces the previous entries in place; throws if the response has no list.
                activity.otherCases.addAll(msg.data.list!!)
                activity.otherCaseAdapter!!.notifyDataSetChanged()
            } else {
                ToastUtil.showShortToast(activity, msg.msg)
            }
        }

    }
}
