/*
 * Shows one process's details and a paged list of other processes on the same screen. In onCreate,
 * initView sets up two RecyclerViews, and then two requests are sent: getTechnologyDetail for the
 * id taken from the intent, and getTechnologyList for page pageNum, 10 items per page. Each
 * response goes to an observer object that is given this activity. Those observers reach the
 * activity's private state and bindDetail through the companion's static accessors. The activity
 * owns imgList and listData and hands the same list objects to the adapters.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.base2.ViewIds
import app.adapter.ProcessAdapter
import app.adapter.ProcessPicAdapter
import app.api.CaseApi
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.process.ProcessBean
import cn.belreren.cm.bean.todecorate.ProcessDeatailBean
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 工艺详情
 */
class ProcessDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView, so both load methods must run after initView.
     */
    private lateinit var serviceIpl: CaseApi
    // 工艺id
    private var technologyId: String? = null

    /**
     * The layout managers and adapters here are null until initView assigns them.
     */
    private var otherLayoutManager: LinearLayoutManager? = null
    private var processLayoutManager: LinearLayoutManager? = null
    private var otherAdapter: ProcessAdapter? = null
    private var processAdapter: ProcessPicAdapter? = null
    // 传递过来的图片
    private var imagePath: String? = null
    /**
     * One-based page index sent as pageNum. It starts at 1 for the first page.
     */
    private var pageNum: Int = 1

    private lateinit var footerView: LoadMoreView

    /**
     * Set by the paging helpers through the companion accessors. On a failed request for a page
     * after the first, doOnError in loadOtherProcesses sets it back to false.
     */
    private var loading: Boolean = false
    /**
     * Backing list of otherAdapter, which was built with this same object. Change its contents in
     * place and do not reassign it.
     */
    private val listData = mutableListOf<ProcessBean.ListBean>()
    private val imgList = mutableListOf<ProcessDeatailBean.ImgBean>()

    override fun onClick(view: View) {
        when(view.id) {

        }
    }

    /**
     * Order matters: initView creates the service and reads the intent extras that both load calls
     * depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_process_detail, LayoutMode.DEFAULT)
        initView()
        initListeners()
        // 加载工艺详情
        loadDetail()
        // 加载其他工艺
        loadOtherProcesses()
    }

    private fun initView() {
        serviceIpl = ServiceFactory().createService(CaseApi::class.java)
        // loadDetail unwraps this value with !!, so the intent must carry the "technology_Id"
        // extra.
        technologyId = intent.getStringExtra("technology_Id")
        imagePath = intent.getStringExtra("image_path")

        footerView = LoadMoreView(mContext)
        otherAdapter = ProcessAdapter(mContext, listData)
        otherLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(ViewIds.rv_other_process).layoutManager = otherLayoutManager
        findViewById<RecyclerView>(ViewIds.rv_other_process).adapter = otherAdapter
        // The footer, item-click and load-more listeners are helper objects that get this activity
        // and call back into it through the companion.
        otherAdapter!!.setFooterView(footerView)
        otherAdapter!!.setOnItemClickListener(ProcessDetailClickListener(this))
        otherAdapter!!.setOnLoadMoreListener(ProcessLoadMoreListener2(this))

        processAdapter = ProcessPicAdapter(mContext, imgList)
        processLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(ViewIds.rv_process).layoutManager = processLayoutManager
        findViewById<RecyclerView>(ViewIds.rv_process).adapter = processAdapter
    }

    private fun loadDetail() {
        val hashMap = mutableMapOf<String, Any>()
        hashMap["technologyId"] = technologyId!!

        // The loading dialog is hooked in at subscription. ProcessDetailObserver receives the same
        // dialog.
        val retrofitObservable = serviceIpl.getTechnologyDetail(hashMap)
            .doOnSubscribe(loadingDialog)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
        retrofitObservable.subscribe(ProcessDetailObserver(this, mContext, loadingDialog))
    }

    private fun loadOtherProcesses() {
        val hashMap = mutableMapOf<String, Any>()
        hashMap["pageSize"] = 10
        hashMap["pageNum"] = pageNum
        val retrofitObservable = serviceIpl.getTechnologyList(hashMap)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Rolls back a failed page so the page number matches the data already shown. For
                // example, if the request for page 3 fails, pageNum goes back to 2 and loading is
                // cleared. A failure on page 1 changes neither value.
                if (pageNum > 1) {
                    pageNum--
                    loading = false
                }
            }
        retrofitObservable.subscribe(ProcessListObserver2(this, mContext))
    }

    private fun initListeners() {

    }

    /**
     * Does nothing when technology is null, so the text views and image list keep their old
     * contents. When technology is present, img must be non-null because of the !! unwrap.
     */
    private fun bindDetail(bean: ProcessDeatailBean) {
        if (bean.technology != null) {
            val technology_name = findViewById<TextView>(ViewIds.tv_process_name)
            technology_name.text = bean.technology!!.technologyName

            val technology_title = findViewById<TextView>(ViewIds.tv_process_title)
            technology_title.text = bean.technology!!.technologyTitle

            val technology_describe = findViewById<TextView>(ViewIds.tv_process_intro)
            technology_describe.text = bean.technology!!.technologyDescribe

            if (bean.img!!.isNotEmpty()) {
                // The list is cleared and refilled in place, not replaced, because processAdapter
                // was built with this same list object. An empty img clears the pictures that were
                // shown before.
                imgList.clear()
                imgList.addAll(bean.img!!)
                processAdapter?.notifyDataSetChanged()
            } else {
                imgList.clear()
                processAdapter?.notifyDataSetChanged()
            }
        }
    }

    // Members that this screen's Java helpers call.
    companion object {
        @JvmStatic fun getLoading(a: ProcessDetailActivity) = a.loading
        @JvmStatic fun setLoading(a: ProcessDetailActivity, loading: Boolean) { a.loading = loading }
        @JvmStatic fun getPageNum(a: ProcessDetailActivity) = a.pageNum
        @JvmStatic fun setPageNum(a: ProcessDetailActivity, num: Int) { a.pageNum = num }
        @JvmStatic fun getListData(a: ProcessDetailActivity): MutableList<ProcessBean.ListBean> = a.listData
        @JvmStatic fun getOtherAdapter(a: ProcessDetailActivity) = a.otherAdapter
        @JvmStatic fun getFooterView(a: ProcessDetailActivity) = a.footerView
        @JvmStatic fun setTechnologyId(a: ProcessDetailActivity, id: String?) { a.technologyId = id }
        @JvmStatic fun callLoadDetail(a: ProcessDetailActivity) = a.loadDetail()
        @JvmStatic fun callLoadOtherProcesses(a: ProcessDetailActivity) = a.loadOtherProcesses()
        @JvmStatic fun showDetail(a: ProcessDetailActivity, bean: ProcessDeatailBean) = a.bindDetail(bean)
    }
}
