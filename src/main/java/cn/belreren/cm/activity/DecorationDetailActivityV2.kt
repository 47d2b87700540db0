package cn.belreren.cm.activity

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
import app.core.base.net.retrofit.RetrofitManager
import app.base2.ViewIds
import app.adapter.CaseAdapter2
import app.adapter.CaseDetailPagerAdapter
import app.adapter.SpaceAdapter
import app.core.main.service.ServiceIpl
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.decorate.CaseListBean
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

class DecorationDetailActivityV2() : AppBaseActivity(), View.OnClickListener {
    private lateinit var serviceIpl: ServiceIpl
    private var caseId: String? = null
    private var caseLoaded = false
    private var spaceAdapter: CaseDetailPagerAdapter? = null
    private var pagerAdapter: SpaceAdapter? = null
    private var mCurrentIndex = 0
    private lateinit var manager: LinearLayoutManager
    private var pagerPosition = 0
    private var otherCaseAdapter: CaseAdapter2? = null
    private var isEnlarged = false
    private var isOtherOpen = false
    private var otherLayoutManager: LinearLayoutManager? = null
    private lateinit var footerView: LoadMoreView
    private var pageNum = 1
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
        footerView = LoadMoreView(mContext)
        otherCaseAdapter!!.footerView = footerView
        otherCaseAdapter!!.setOnLoadMoreListener(DecorationDetailLoadMoreListener(this))
        otherCaseAdapter!!.setOnItemClickListener(DecorationCaseClickListener(this))
        serviceIpl = RetrofitManager().createService(ServiceIpl::class.java)
        val caseId = intent.getStringExtra(DecorationDetailActivity.caseIdKey)
        manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        this.caseId = if (TextUtils.isEmpty(caseId)) "" else caseId
        loadCaseDetail()
        loadCaseList()
    }

    private fun loadCaseDetail() {
        val params = mutableMapOf<String, Any>().also { p ->
            p["caseId"] = caseId!!
        }
        serviceIpl.getCaseDetail(params).attachLoading(loadingDialog)
            .subscribeOn(mainThread()).observeOn(mainThread()).subscribe(
                DecorationCaseDetailObserver(this, mContext, loadingDialog)
            )
    }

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
                if (spaceAdapter?.datas?.size!! - 1 > pagerPosition) {
                    pagerPosition++
                }
                findViewById<ViewPager>(ViewIds.rv_main_case).setCurrentItem(pagerPosition)
            }
            R.id.iv_previous -> {
                if (spaceAdapter?.datas?.size!! - 1 >= pagerPosition && pagerPosition > 0) {
                    pagerPosition--
                }
                findViewById<ViewPager>(ViewIds.rv_main_case).setCurrentItem(pagerPosition)
            }
            R.id.iv_open_main_case_other -> {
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
                        params.s = 0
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
                        params.bottomMargin = resources.getDimension(R.dimen.navigationBig).toInt()
                    }
                } else {
                    findViewById<ConstraintLayout>(ViewIds.cl_case).let { v ->
                        val params = v.layoutParams as ConstraintLayout.LayoutParams
                        params.s = R.id.gl_7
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
}
