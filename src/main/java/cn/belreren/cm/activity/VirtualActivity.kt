/*
 * Pages through VR scenes fetched ten at a time from CaseApi, in a horizontal list view that
 * reports page changes back to this activity. currentPosition follows those callbacks and drives
 * both the page label and the previous/next buttons. Results go to VirtualObserver, which is given
 * this activity. The companion accessors expose the list, the adapter, the hasMore flag and the
 * label update, and loading further pages depends on hasMore being set through them.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ServiceFactory
import app.base2.ViewIds
import app.adapter.VirtualBeanAdapter
import app.api.CaseApi
import cn.belreren.cm.R
import cn.belreren.cm.bean.virtual.VirtualBean
import cn.belreren.cm.widget.VpRecyView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * Shows the VR scenes in a horizontally paged list.
 */
class VirtualActivity : BaseActivity(), View.OnClickListener, VpRecyView.OnPagerChangeListener {

    private var viewCache: HashMap<Int, View?>? = null
    private var currentPosition: Int = 0
    /**
     * This is the page number sent with each request. It is raised only when next is pressed on
     * the last loaded item while hasMore is true.
     */
    private var pageNum = 1
    private var hasMore: Boolean = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The adapter is built on this same list object, so items added through getVirtualList land in
     * the adapter's data.
     */
    private val virtualList = mutableListOf<VirtualBean.ListBean>()
    private var virtualAdapter: VirtualBeanAdapter? = null
    private lateinit var virtualService: CaseApi

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_virtual, BaseActivity.LayoutMode.DEFAULT)
        initViews()
        bindClickListeners()
        loadVirtualData()
    }

    private fun initViews() {
        virtualService = ServiceFactory().createService(CaseApi::class.java)
        view<TextView>(ViewIds.tv_name).text = "VR实景"
        view<TextView>(ViewIds.tv_title_tip).text = "Virtual Reality"
        virtualAdapter =
            VirtualBeanAdapter(activity, virtualList)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        view<VpRecyView>(ViewIds.rv_virtual).layoutManager = layoutManager
        view<VpRecyView>(ViewIds.rv_virtual).adapter = virtualAdapter
        view<VpRecyView>(ViewIds.rv_virtual).setonPagerChangeListener(this)
        virtualAdapter!!.setOnItemClickListener(VirtualItemClickListener(this))
    }

    private fun bindClickListeners() {
        view<ImageView>(ViewIds.iv_next_vr).setOnClickListener(this)
        view<ImageView>(ViewIds.iv_previous_vr).setOnClickListener(this)
    }

    private fun loadVirtualData() {
        // Each request sends the current pageNum with a fixed page size of 10.
        val params = mapOf("pageNum" to pageNum, "pageSize" to 10)
        virtualService.getVrList(params)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VirtualObserver(this@VirtualActivity, activity, loadingDialog))

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_previous_vr -> {
                // Position 0 is the first page, so pressing previous there only shows a toast.
                if (currentPosition > 0) {
                    (getCachedView(ViewIds.rv_virtual) as VpRecyView).scrollToPage(currentPosition - 1)
                } else {
                    showToast("已经是最前一张了")
                }
            }
            R.id.iv_next_vr -> {
                // Both checks read currentPosition. With 10 items at position 9, the first check
                // is false and the second one loads the next page if hasMore is set, or shows a
                // toast otherwise.
                if (currentPosition < virtualList.size - 1) {
                    (getCachedView(ViewIds.rv_virtual) as VpRecyView).scrollToPage(currentPosition + 1)
                }
                if (currentPosition == virtualList.size - 1) {
                    if (hasMore) {
                        pageNum++
                        loadVirtualData()
                    } else {
                        showToast("已经是最后一张了")
                    }
                }
            }
        }
    }

    /**
     * The label is 1-based, so position 0 with 10 items shows 1/10.
     */
    override fun onPageChanged(position: Int, offset: Int) {
        currentPosition = position
        view<TextView>(ViewIds.tv_number).text = "${currentPosition + 1}/${virtualList.size}"
    }

    /**
     * Unlike onPageChanged, this takes the total from the list passed in, which need not be
     * virtualList.
     */
    private fun updatePageNumber(list: MutableList<VirtualBean.ListBean>) {
        view<TextView>(ViewIds.tv_number).text = "${currentPosition + 1}/${list.size}"
    }

    private fun <T : View> view(id: Int): T {
        return getCachedView(id) as T
    }

    /**
     * A null from findViewById is stored, but it is indistinguishable from a missing entry, so the
     * lookup is retried on the next call.
     */
    override fun <T : View?> getCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * These return the live list and adapter rather than copies.
         */
        @JvmStatic fun getActivityContext(a: VirtualActivity): BaseActivity = a
        @JvmStatic fun getVirtualAdapter(a: VirtualActivity) = a.virtualAdapter
        @JvmStatic fun getVirtualList(a: VirtualActivity): MutableList<VirtualBean.ListBean> = a.virtualList
        @JvmStatic fun setHasMore(a: VirtualActivity, more: Boolean) { a.hasMore = more }
        @JvmStatic fun applyPageNumber(a: VirtualActivity, list: MutableList<VirtualBean.ListBean>) = a.updatePageNumber(list)
    }
}
