/*
 * Loads a paged list of process-standard entries from CaseApi into a four-column grid with an
 * empty-state view. onCreate builds the service, adapter and grid, then requests page 1. Each
 * response appends to processList and refreshes the adapter; after page 1 it also binds the
 * load-more and item-click listeners. The load-more listener sets isLoading and advances pageNum,
 * and the response handler or the error hook clears them again.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.http.ServiceFactory
import app.adapter.DecorationAdapter
import app.dialog.ErrorHandlingObserver
import app.api.CaseApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.cm.R
import cn.belreren.cm.bean.process.ProcessBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_process.*
import java.util.ArrayList
import java.util.LinkedHashMap

class ProcessActivity : BaseActivity(), View.OnClickListener {
    
    private lateinit var serviceIpl: CaseApi
    private var processObserver: ErrorHandlingObserver<RespMsg<ProcessBean>>? = null
    private lateinit var mManager: GridLayoutManager
    private var adapter: DecorationAdapter? = null

    private lateinit var mEmptyView: BlankView

    /**
     * Backs the adapter directly; pages are appended in arrival order, so adapter positions index
     * this list.
     */
    private val processList = ArrayList<ProcessBean.ListBean>()

    private var isLoading = false
    
    override fun onClick(view: View) {
        when (view.id) {
            else -> {

            }
        }
    }

    /**
     * The request sends the current pageNum and pageSize, so pageNum must be set before the call.
     */
    private fun loadProcessList() {
        val params = LinkedHashMap<String, Any>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        processObserver = object : ErrorHandlingObserver<RespMsg<ProcessBean>>(mContext) {
            override fun onNext(t: RespMsg<ProcessBean>) {
                val bean = t.data
                showTotal(bean)
                // Both data and its list are read with !!, so the response must carry them.
                processList.addAll(bean!!.list!!)
                adapter!!.notifyDataSetChanged()
                // Clears the guard set by the load-more listener so the next page can be
                // requested; a short page keeps it set, which ends paging.
                isLoading = bean.list!!.size < pageSize
                // Listeners are bound once, after page 1 arrives; later pages reuse them.
                if (pageNum == 1) {
                    bindLoadListeners()
                }
                // With pageSize 10, a page of 4 items shows 加载完毕 and leaves isLoading true, while
                // a full page of 10 allows another request.
                if (bean.list!!.size < pageSize) {
                    showLoadFinished()
                }
            }
        }
        serviceIpl.getTechnologyList(params)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // A failed later page undoes the load-more increment and reopens the guard, so
                    // the next load-more call asks for the same page again; a failed page 1
                    // changes nothing.
                    if (pageNum > 1) {
                        pageNum--
                        isLoading = false
                    }
                }
                .subscribe(processObserver!!)
    }
    
    /**
     * 1-based page index; the load-more listener increments it before each request.
     */
    private var pageNum = 1
    private var pageSize = 10

    private fun initList() {
        serviceIpl = ServiceFactory().createService(CaseApi::class.java)
        tv_name.text = "工艺标准"
        tv_title_tip.text = "Process standard"
        adapter = DecorationAdapter(mContext, processList)
        mManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        mEmptyView = BlankView(mContext).apply { showTip("没有相关工艺", R.drawable.ic_no_pro) }
        // With an empty list the single blank view spans all four columns; otherwise each entry
        // takes one column, four per row.
        mManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 空列表时空白页占满一行
                return if (processList.isEmpty()) 4 else 1
            }
        }
        rv_process.layoutManager = mManager
        rv_process.adapter = adapter
        adapter!!.setEmptyView(mEmptyView)
    }

    private fun initNoop() {
    }


    private fun bindLoadListeners() {
        // The guard is set before the request, so repeated load-more callbacks during one request
        // do nothing.
        adapter!!.setOnLoadMoreListener {
            if (!isLoading) {
                isLoading = true
                showLoadingMore()
                pageNum++
                loadProcessList()
            }

        }
        // The tapped view's adapter position indexes processList, and that entry's id and image
        // path go to the detail screen as extras.
        adapter!!.setOnItemClickListener { view ->
            val position = rv_process.getChildAdapterPosition(view)
            val intent = Intent()
            intent.setClass(mContext, ProcessDetailActivity::class.java)
            intent.putExtra("technology_Id", processList[position].id)
            intent.putExtra("image_path", processList[position].imgPath)
            startActivity(intent)
        }
    }

    /**
     * Footer for the end of paging: progress bar hidden, finished text shown.
     */
    private fun showLoadFinished() {
        cl_loading.visibility = View.VISIBLE
        pb_loading.visibility = View.GONE
        tv_loading_text.text = "加载完毕"
    }

    private fun showLoadingMore() {
        cl_loading.visibility = View.VISIBLE
        pb_loading.visibility = View.VISIBLE
        tv_loading_text.text = mContext.getString(R.string.load_more)
    }

    /**
     * Shows the server's total count, not the number loaded so far; the bean must be non-null.
     */
    private fun showTotal(bean : ProcessBean?) {
        tv_project.text = "共\t" + bean!!.total + "\t套工艺"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_process, BaseActivity.LayoutMode.DEFAULT)
        initList()
        initNoop()
       loadProcessList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    

    // Members that this screen's Java helpers call.
    companion object {
        @JvmStatic fun getContext(a: ProcessActivity): BaseActivity = a
        @JvmStatic fun getProcessList(a: ProcessActivity): MutableList<ProcessBean.ListBean> = a.processList
        @JvmStatic fun getAdapter(a: ProcessActivity) = a.adapter
        @JvmStatic fun getPageNum(a: ProcessActivity) = a.pageNum
        /**
         * Changing pageNum or isLoading from outside changes which page the next request asks for
         * and whether load-more fires.
         */
        @JvmStatic fun setPageNum(a: ProcessActivity, num: Int) { a.pageNum = num }
        @JvmStatic fun getPageSize(a: ProcessActivity) = a.pageSize
        @JvmStatic fun getProcessObserver(a: ProcessActivity) = a.processObserver
        @JvmStatic fun isLoading(a: ProcessActivity) = a.isLoading
        @JvmStatic fun setLoading(a: ProcessActivity, loading: Boolean) { a.isLoading = loading }
        @JvmStatic fun callBindLoadListeners(a: ProcessActivity) = a.bindLoadListeners()
        @JvmStatic fun callLoadProcessList(a: ProcessActivity) = a.loadProcessList()
        @JvmStatic fun callShowLoadingMore(a: ProcessActivity) = a.showLoadingMore()
        @JvmStatic fun callShowTotal(a: ProcessActivity, bean: ProcessBean?) = a.showTotal(bean)
        @JvmStatic fun showLoadingDone(a: ProcessActivity) = a.showLoadFinished()
    }
}
