/*
 * Shows products similar to a ProductDetail passed in the "detail" argument, as
 * SimilarityProductAdapter items in a three-column grid. onViewCreated reads the argument.
 * initViews then builds the service, the empty view, the loading footer and the layout manager
 * before loadSimilarProducts either sends the request or, when there is no detail, shows the empty
 * list at once. The request's observer is kept so that onDestroyView can dispose it.
 */
package app.product.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SimilarityProductAdapter
import app.api.ShopApi as ProductService
import app.base2.ViewIds
import app.dialog.ErrorHandlingObserver
import app.http.ServiceFactory as RetrofitManager
import app.ui.fragment.BaseFragment
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.ProductDetail
import cn.belreren.cm.bean.product.SimilarityProduct
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductSimilarityFragment : BaseFragment() {
    val fragmentTag = "ProductSimilarityFragment"
    private lateinit var productService: ProductService
    private var rootView: View? = null
    private var adapter: SimilarityProductAdapter? = null
    var similarProducts: List<SimilarityProduct> = ArrayList()

    private lateinit var manager: GridLayoutManager
    private lateinit var emptyView: BlankView
    lateinit var loadingView: LoadMoreView
    private lateinit var disposable: ErrorHandlingObserver<RespMsg<List<SimilarityProduct>>>
    private lateinit var productDetail: ProductDetail

    // 设置adapter
    fun setupAdapter() {
        // The adapter is built from whatever similarProducts holds at call time. emptyView,
        // loadingView and manager must already be set by initViews, or the lateinit reads throw.
        adapter = SimilarityProductAdapter(mContext, similarProducts)
        if (this::productDetail.isInitialized) {
            adapter?.setPicUrlSuffix(productDetail.watermark)
        }
        adapter?.setEmptyView(emptyView)
        adapter?.footerView = loadingView
        requireView().findViewById<RecyclerView>(ViewIds.rv_similarity).layoutManager = manager
        requireView().findViewById<RecyclerView>(ViewIds.rv_similarity).adapter = adapter

        adapter?.setOnItemClickListener(SimilarityClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached, so when the fragment's view is recreated the same root is
        // returned instead of being inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_similarity, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val obj = arguments?.getSerializable("detail")
        // If the argument is missing or of another type, productDetail stays uninitialized and the
        // request is skipped.
        if (obj is ProductDetail) {
            productDetail = obj as ProductDetail
        }

        initViews()
    }

    // 请求相似图片列表
    private fun loadSimilarProducts() {
        // Without a detail there is nothing to query, so the adapter is attached with the current
        // list, which starts empty, and no request is sent.
        if (!this::productDetail.isInitialized) {
            setupAdapter()
            return
        }
        // The field is assigned before subscribing so that onDestroyView can dispose the request.
        // Results are delivered on the main thread.
        disposable = SimilarityProductObserver(this, mContext as BaseActivity)
        productService.getSimilarImages(productDetail.productPicUrls)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposable)
    }

    // 控件初始化，中间背景图片、网格布局管理器设置、相似商品请求发送
    private fun initViews() {
        this.productService = RetrofitManager().createService(ProductService::class.java)

        emptyView = BlankView(mContext)
        emptyView!!.showTip("暂无相关产品", R.drawable.ic_empty_cart)
        loadingView = LoadMoreView(mContext)
        manager = GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = SimilaritySpanSizeLookup(this)
        loadSimilarProducts()
    }

    fun getHostContext(): Context? = mContext

    fun getAdapter(): SimilarityProductAdapter? = adapter

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized guard covers the case where no request was ever started.
        if (::disposable.isInitialized) disposable.dispose()
    }
}
