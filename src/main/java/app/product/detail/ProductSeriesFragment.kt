/*
 * Shows a three-column grid of products from the same series as the ProductDetail passed under the
 * "detail" argument, with each request carrying pageNum and pageSize. On every view creation,
 * onViewCreated reads the argument and initViews builds the service, the empty and footer views
 * and the grid layout. loadProducts then either requests a page through getSameSeriesGoods or,
 * when there is no product, goes straight to setupAdapter. The response is handled on the main
 * thread by a SeriesProductObserver holding this fragment, and the span lookup, load-more and
 * click listeners are also given the fragment.
 */
package app.product.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ShopApi
import app.http.ServiceFactory
import app.request.RequestSubscriber
import app.resources.CartResIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.shop.adapter.SeriesProductAdapter
import app.ui.fragment.BaseFragment
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.lm.bean.product.ProductDetail
import cn.belreren.lm.bean.product.SeriesProduct
import cn.belreren.lm.bean.product.SeriesProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductSeriesFragment : BaseFragment() {
    private lateinit var layoutManager: GridLayoutManager

    var seriesAdapter: SeriesProductAdapter? = null
    private lateinit var emptyView: BlankView
    lateinit var loadingView: LoadMoreView

    private lateinit var productService: ShopApi
    lateinit var disposable: RequestSubscriber<RespMsg<SeriesProduct>>

    private var productDetail: ProductDetail? = null

    var loading = false

    var seriesList: List<SeriesProductDetail> = ArrayList()

    var pageNum = 1
    val pageSize = 20
    /**
     * Reused across loads; each call overwrites the same three keys before sending.
     */
    private val params: MutableMap<String, Any> = mutableMapOf()

    // Inflated once and reused when the view is recreated
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val r = rootView
        // A cached view is returned as is, yet onViewCreated still runs for it, so initViews and a
        // new load happen on every view creation.
        return if (null == r) {
            inflater.inflate(LayoutIds.fragment_product_series_lm, container, false).also {
                rootView = it
            }
        } else {
            r
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, leaves productDetail null, so setupAdapter
        // runs and no request is made.
        arguments?.getSerializable("detail")?.let {
            if (it is ProductDetail) productDetail = it
        }
        initViews()
    }

    fun loadProducts() {
        if (null == productDetail) {
            setupAdapter()
            return
        }
        params["productId"] = productDetail!!.productId
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum

        // The field is reassigned on each load, and onDestroyView disposes only the one held last.
        disposable = SeriesProductObserver(this, mContext as BaseActivity)
        productService.getSameSeriesGoods(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposable)
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", DrawableIds.ic_empty_cart)
        loadingView = LoadMoreView(mContext)
        layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = SeriesSpanSizeLookup(this)
        loadProducts()
    }

    /**
     * Builds a new adapter over seriesList on each call and attaches it to rv_series, replacing
     * any earlier adapter and listeners; requireView throws if the fragment has no view at that
     * moment.
     */
    fun setupAdapter() {
        seriesAdapter = SeriesProductAdapter(mContext, seriesList).apply {
            productDetail?.let { setPicSuffix(it.watermark) }
            setEmptyView(emptyView)
            setFooterView(loadingView)
        }
        requireView().findViewById<RecyclerView>(CartResIds.rv_series).apply {
            this.layoutManager = this@ProductSeriesFragment.layoutManager
            adapter = seriesAdapter
        }
        seriesAdapter?.setOnLoadMoreListener(SeriesLoadMoreListener(this))
        seriesAdapter?.setOnItemClickListener(SeriesClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field stays unset when productDetail was null, so the check avoids an
        // UninitializedPropertyAccessException.
        if (::disposable.isInitialized) disposable.dispose()
    }

    val TAG = "ProductSeriesFragment"
}
