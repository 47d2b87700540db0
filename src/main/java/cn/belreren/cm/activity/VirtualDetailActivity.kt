/*
 * Shows one virtual-hall case: a detail pane filled from getVrDetail and a paged list of other
 * halls from getVrList, both fetched through CaseApi. onCreate must run initViews before any load,
 * since the service, adapter and footer are set there. Results, item clicks and load-more go to
 * separate observer and listener classes. Those classes reach this screen's private state (items,
 * pageNum, loading, vrId) and its load and show methods through the companion's static accessors.
 * A button toggles a big-screen mode that widens the case pane and hides the side and bottom
 * panes.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ServiceFactory
import app.adapter.VirtualAdapter
import app.api.CaseApi
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.virtual.VirtualBean
import cn.belreren.cm.bean.virtual.VirtualDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_virtual_detail.*

class VirtualDetailActivity : BaseActivity(), View.OnClickListener {


    // True while the case pane fills the screen; flipped by each tap on iv_big_pc.
    private var isExpanded = false

    private var vrId = ""

    // Replaced from each loaded detail and may become null, which iv_main_case checks before
    // opening the H5 page.
    private var vrUrl: String? = ""

    private lateinit var serviceIpl: CaseApi

    // Read and written only through isLoading and setLoading.
    private var loading = false

    // Page requested by loadList, starting at 1 and changed through setPageNum.
    private var pageNum = 1

    private val items = mutableListOf<VirtualBean.ListBean>()

    private var adapter: VirtualAdapter? = null


    private var layoutManager: LinearLayoutManager? = null

    private lateinit var footerView: LoadMoreView

    private fun initViews() {
        footerView = LoadMoreView(mContext)
        serviceIpl = ServiceFactory().createService(CaseApi::class.java)
        adapter = VirtualAdapter(mContext, items)

        layoutManager = LinearLayoutManager(mContext)


        rv_other_vr.layoutManager = layoutManager
        rv_other_vr.adapter = adapter
        adapter!!.setFooterView(footerView)

        adapter!!.setOnItemClickListener(ItemClickHandler(this))
        adapter!!.setOnLoadMoreListener(ItemLoadMoreHandler(this))
    }

    private fun setClickListeners() {
        iv_big_pc.setOnClickListener(this)
        iv_go_vr.setOnClickListener(this)
        iv_main_case.setOnClickListener(this)
    }

    private fun loadDetail() {
        val map = mutableMapOf<String, Any>().also {
            it["vrId"] = vrId
        }
        // The map holds only vrId; the response goes to DetailSubscriber, which is given this
        // activity and the loading dialog.
        serviceIpl.getVrDetail(map)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DetailSubscriber(this, mContext, loadingDialog))
    }

    private fun loadList() {
        val map = mutableMapOf<String, Any>().also {
            it["pageNum"] = pageNum
            // pageSize is fixed at 10 in the companion, so each request asks for ten halls.
            it["pageSize"] = pageSize
        }
        serviceIpl.getVrList(map)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListSubscriber(this, mContext, loadingDialog))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_big_pc -> {
                isExpanded = !isExpanded

                //大屏显示
                if (isExpanded) {

                    //案例占满
                    val caseParam = cl_case.layoutParams as ConstraintLayout.LayoutParams
                    // 0 is ConstraintLayout's parent id, so the case pane's end now meets the
                    // parent's end and it spans the full width.
                    caseParam.endToEnd = 0
                    cl_case.layoutParams = caseParam

                    iv_big_pc.setImageResource(R.drawable.ic_samll_pic)

                    cl_container_right.visibility = View.GONE

                    cl_container_bottom.visibility = View.GONE

                    // The back button is hidden while enlarged, so the on-screen way out is
                    // iv_big_pc again.
                    findViewById<View>(R.id.iv_back).visibility = View.GONE

                    cl_container_detail.visibility = View.VISIBLE
                }
                //大屏消失
                else {

                    //案例还原
                    val caseParam = cl_case.layoutParams as ConstraintLayout.LayoutParams
                    // Re-attaching the end to guideline gl_7 gives back the narrower pane beside
                    // the right-hand container.
                    caseParam.endToEnd = R.id.gl_7
                    cl_case.layoutParams = caseParam

                    iv_big_pc.setImageResource(R.drawable.btn_enlarge)

                    cl_container_right.visibility = View.VISIBLE

                    cl_container_bottom.visibility = View.VISIBLE

                    findViewById<View>(R.id.iv_back).visibility = View.VISIBLE

                    cl_container_detail.visibility = View.GONE

                }
            }

            R.id.iv_go_vr -> {
                val intent = Intent()
                intent.putExtra("url", vrUrl)
                intent.setClass(mContext, H5Activity::class.java)
                startActivity(intent)
            }

            R.id.iv_main_case -> {
                val intent = Intent()
                intent.putExtra("url", vrUrl)
                // Only null is refused; an empty URL still opens H5Activity, and iv_go_vr above
                // opens it even with null.
                if (vrUrl != null) {
                    intent.setClass(mContext, H5Activity::class.java)
                    startActivity(intent)
                } else {
                    showToast("暂无VR详情")
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initViews, whose synthetic view references need the
        // inflated views.
        setContentLayout(R.layout.activity_virtual_detail, LayoutMode.DEFAULT)
        initViews()
        setClickListeners()
        // The hall to show comes from the list screens under vrIdKey; without one, the list's
        // first hall is shown.
        vrId = intent.getStringExtra(vrIdKey) ?: ""
        loadList()
        if (vrId.isNotEmpty()) loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showDetail(bean: VirtualDetailBean?) {
        bean?.run {
            // Qualified because inside run the bare name would be the bean's own vrUrl.
            this@VirtualDetailActivity.vrUrl = vrUrl
            ImageLoader.load(iv_main_case, cover)
            tv_virtual_title.text = vrTitle
            // For example, value "A", communityName "B", area 90, duration 60, constructionType
            // "C" and cost 12 give "A | B | 90平米 | 工期60天 | C12万".
            tv_virtual_desc.text = "$value | $communityName | ${area}平米 | 工期${duration}天 | $constructionType${cost}万"
        }
    }

    companion object {
        var vrIdKey = "vr_id"

        /**
         * Static accessors that let the observer and listener classes read and change this
         * screen's private fields and run its private loaders.
         */
        @JvmStatic fun getAdapter(a: VirtualDetailActivity) = a.adapter
        @JvmStatic fun getItems(a: VirtualDetailActivity): MutableList<VirtualBean.ListBean> = a.items
        @JvmStatic fun getFooterView(a: VirtualDetailActivity) = a.footerView
        @JvmStatic fun isLoading(a: VirtualDetailActivity) = a.loading
        @JvmStatic fun setLoading(a: VirtualDetailActivity, loading: Boolean) { a.loading = loading }
        @JvmStatic fun getPageNum(a: VirtualDetailActivity) = a.pageNum
        @JvmStatic fun setPageNum(a: VirtualDetailActivity, num: Int) { a.pageNum = num }
        @JvmStatic fun getVrId(a: VirtualDetailActivity) = a.vrId
        @JvmStatic fun setVrId(a: VirtualDetailActivity, id: String) { a.vrId = id }
        @JvmStatic fun refreshDetail(a: VirtualDetailActivity) = a.loadDetail()
        @JvmStatic fun refreshList(a: VirtualDetailActivity) = a.loadList()
        @JvmStatic fun showDetailOf(a: VirtualDetailActivity, bean: VirtualDetailBean?) = a.showDetail(bean)

        /**
         * Private to the companion but readable by loadList, since Kotlin lets a class reach its
         * companion's private members.
         */
        private var pageSize = 10
    }
}

// The helpers under the names this screen uses.
private typealias DetailSubscriber = VirtualDetailObserver
private typealias ListSubscriber = VirtualListObserver
private typealias ItemClickHandler = VirtualItemClickListener2
private typealias ItemLoadMoreHandler = VirtualDetailLoadMoreListener
