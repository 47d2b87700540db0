package cn.belreren.cm.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.HeaderFooterAdapter
import app.core.base.net.retrofit.RetrofitManager
import app.adapter.CaseAdapter2
import app.adapter.CaseSpaceAdapter
import app.adapter.SpaceAdapter
import app.core.module.service.ServiceIpl
import cn.belreren.base.activity.CoreActivity.LayoutMode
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

    // Intent extra key for the id of the case to show.
    companion object {
        val CASE_ID = "case_id"
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_previous -> {
                // Paging does nothing until a case with spaces has loaded.
                if (spaces.size > 0) {
                    if (currentPosition > 0) {
                        rv_main_case.i(currentPosition - 1)
                    }
                    rv_main_case_other.i(currentPosition)
                }
            }
            R.id.iv_next -> {
                if (spaces.size > 0) {
                    if (currentPosition < spaces!!.size) {
                        rv_main_case.i(currentPosition + 1)
                    }
                    rv_main_case_other.i(currentPosition)
                }
            }
            R.id.iv_big_pc -> {
                detailViewVisible = !detailViewVisible
                if (detailViewVisible) {
                    cl_container_right.visibility = View.GONE
                    cl_container_bottom.visibility = View.GONE
                    tv_case_num.visibility = View.GONE
                    findViewById<View>(cn.belreren.base.R.id.iv_back).visibility = View.GONE
                    cl_container_detail.visibility = View.VISIBLE
                    // The existing params object is edited in place, and margins are in pixels.
                    // Detail mode uses 150; normal mode uses 100.
                    val mlp = cl_container_other.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.bottomMargin = 150
                } else {
                    cl_container_right.visibility = View.VISIBLE
                    cl_container_bottom.visibility = View.VISIBLE
                    tv_case_num.visibility = View.VISIBLE
                    findViewById<View>(cn.belreren.base.R.id.iv_back).visibility = View.VISIBLE
                    cl_container_detail.visibility = View.GONE
                    val mlp = cl_container_other.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.bottomMargin = 100
                }
            }
            R.id.iv_open_main_case_other -> {
                // When otherMsgVisible is true, the other-message panel is hidden.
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
        // The content layout must be set before initViews, because the synthetic view fields are
        // looked up in it.
        setContentLayout(R.layout.activity_decoration_detail, LayoutMode.DEFAULT)
        initViews()
        bindClickListeners()
        // Requests start only after initViews, because their observers call notifyDataSetChanged
        // on these adapters with !!.
        fetchCaseDetail()
        fetchCaseList()
    }

    private fun initViews() {
        serviceIpl = RetrofitManager().createService(ServiceIpl::class.java)
        caseId = intent.getStringExtra(CASE_ID)
        // spaces is a non-null val, so this let always runs. The adapter keeps this same list
        // instance, which is why responses refill spaces in place rather than replacing it.
        pagerAdapter=spaces?.let { CaseSpaceAdapter(mContext, it) }
        pagerLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_main_case.setAdapter(pagerAdapter)
        rv_main_case.setonPagerChangeListener(this)

        thumbAdapter = spaces?.let { SpaceAdapter(mContext, it) }
        thumbLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_main_case_other.setLayoutManager(thumbLayoutManager)
        rv_main_case_other.setAdapter(thumbAdapter)
        thumbAdapter!!.setOnItemClickListener(CaseOtherClickListener(this))

        otherCaseAdapter = CaseAdapter2(mContext, otherCases)
        // thumbLayoutManager is reused here for the vertical rv_other_case. From now on the field
        // refers to this manager, not the one given to rv_main_case_other.
        thumbLayoutManager = LinearLayoutManager(mContext);
        rv_other_case.setLayoutManager(thumbLayoutManager);
        rv_other_case.setAdapter(otherCaseAdapter);
        otherCaseAdapter!!.setOnItemClickListener(OtherCaseClickListener(this));
    }

    private fun bindClickListeners() {
        iv_big_pc.setOnClickListener(this)
        iv_open_main_case_other.setOnClickListener(this)
        iv_previous.setOnClickListener(this)
        iv_next.setOnClickListener(this)
    }



    private fun fetchCaseDetail() {
        val param = LinkedHashMap<String, Any>()
        param["caseId"] = caseId
        serviceIpl.caseDetail(param)
                .a(loadingDialog)
                .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(CaseDetailObserver(this, mContext, loadingDialog))
    }

    private fun fetchCaseList() {
        val param = LinkedHashMap<String, Any>()
        param["search"] = ""
        param["styleId"] = ""
        param["apartmentId"] = ""
        param["areaId"] = ""
        // pageNum is not advanced in this class, so only the first 10 cases are requested.
        param["pageNum"] = pageNum
        param["pageSize"] = 10
        serviceIpl.caseList(param)
                .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(DecorationCaseListObserver(this, mContext))
    }

    private fun hookOther() {
    }

    private fun hookDetail() {

    }

    private fun bindCaseDetail(caseDetailBean: CaseDetailBean?) {
        // A non-empty space list shows the counter; an empty one hides it.
        if (caseDetailBean!!.space!!.isNotEmpty()) {
            tv_case_num.visibility = View.VISIBLE
            // Worked example: currentPosition 0 with 5 spaces shows "1/5". The counter is only
            // written here, so swiping alone does not update it.
            tv_case_num.text = "${currentPosition + 1}/${caseDetailBean.space!!.size}"
        } else {
            tv_case_num.visibility = View.GONE
        }
        tv_case_title.text = caseDetailBean.title
        tv_case_project.text = "${caseDetailBean.style} | ${caseDetailBean.house} | ${caseDetailBean.communityName} | ${caseDetailBean.area}平米 | 工期${caseDetailBean.duration}天 | 全包${caseDetailBean.cost}万"
        tv_case_title_one.text = caseDetailBean.title
        tv_case_project_one.text = "${caseDetailBean.style} | ${caseDetailBean.house} | ${caseDetailBean.communityName} | ${caseDetailBean.area}平米 | 工期${caseDetailBean.duration}天 | 全包${caseDetailBean.cost}万"
    }

    // Tapping a thumbnail scrolls both the pager and the thumbnail strip to that index, then
    // records it.
    class CaseOtherClickListener(val activity: DecorationDetailActivity) : HeaderFooterAdapter.OnItemClickListener {

        override fun onItemClick(adapter: HeaderFooterAdapter<*, *, *, *>, view: View, position: Int) {
            activity.rv_main_case_other.i(position)
            activity.rv_main_case.i(position)
            activity.currentPosition = position
        }

        override fun onItemLongClick(adapter: HeaderFooterAdapter<*, *, *, *>, view: View, position: Int): Boolean {
            return false
        }
    }

    // Loads the tapped case into this same screen. Its spaces replace the current ones once the
    // detail response arrives.
    class OtherCaseClickListener(val activity: DecorationDetailActivity) : HeaderFooterAdapter.OnItemClickListener {

        override fun onItemClick(adapter: HeaderFooterAdapter<*, *, *, *>, view: View, position: Int) {
            activity.caseId = activity.otherCases[position].id
            // A newly picked case starts at its first space, so the counter restarts at 1.
            activity.currentPosition = 0
            activity.refreshing = true
            activity.fetchCaseDetail()
        }

        override fun onItemLongClick(adapter: HeaderFooterAdapter<*, *, *, *>, view: View, position: Int): Boolean {
            return false
        }
    }

    private lateinit var serviceIpl: ServiceIpl
    private var pagerAdapter: CaseSpaceAdapter? = null
    private lateinit var pagerLayoutManager: LinearLayoutManager
    private lateinit var thumbLayoutManager: LinearLayoutManager
    private var detailViewVisible = false
    private var otherMsgVisible = false
    private var currentPosition = 0
    private var thumbAdapter: SpaceAdapter? = null
    private var pageNum = 1
    private var caseId = ""
    private var refreshing = false
    private var otherCaseAdapter: CaseAdapter2? = null
    private var otherCases: MutableList<CaseListBean.ListBean> = ArrayList()
    private val spaces: MutableList<CaseDetailBean.SpaceBean> = ArrayList()

    override fun onPagerChanged(position: Int, index: Int) {
        // Tracks pager swipes so the previous and next buttons step from the visible page.
        currentPosition = position
        for (space in spaces) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class CaseDetailObserver(val activity: DecorationDetailActivity, context: Context, private val loadingDialog: LoadingDialogHelper?) : SimpleObserver<CaseDetailBean>(context), LoadingTip {

        override fun getRequestTip(): String {
            return "正在加载..."
        }

        override fun getLoadingDialog(): LoadingDialogHelper? {
            return loadingDialog
        }

        /**
         * Only code 0 updates the screen. Any other code shows the server message and leaves the
         * current data unchanged.
         */
        override fun onSuccess(msg: RespMsg<CaseDetailBean>) {
            if (msg.code == 0) {
                // Clearing and refilling the shared list keeps both space adapters bound to it.
                // The notify calls below are what make them redraw.
                activity.spaces.clear()
                activity.spaces.addAll(msg.data.space)
                activity.pagerAdapter!!.notifyDataSetChanged()
                activity.thumbAdapter!!.notifyDataSetChanged()
                activity.bindCaseDetail(msg.data)
            } else {
                ToastUtil.showShortToast(activity, msg.msg)
            }
        }

    }


    class DecorationCaseListObserver(val activity: DecorationDetailActivity, context: Context) : SimpleObserver<CaseListBean>(context) {

        override fun onSuccess(msg: RespMsg<CaseListBean>) {
            if (msg.code == 0) {
                // otherCases is refilled in place because CaseAdapter2 holds the instance passed
                // in initViews. Assigning a new list would leave the adapter showing the old one.
                activity.otherCases.clear()
                activity.otherCases.addAll(msg.data.list)
                activity.otherCaseAdapter!!.notifyDataSetChanged()
            } else {
                ToastUtil.showShortToast(activity, msg.msg)
            }
        }

    }
}
