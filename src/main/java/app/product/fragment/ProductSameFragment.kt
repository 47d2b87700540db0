/*
 * Shows a three-column grid of products sharing the brand of the ProductDetail passed under the
 * "detail" argument. onViewCreated reads that argument and calls initViews, which builds the
 * service, the empty and footer views and the grid manager, then calls loadProducts. loadProducts
 * sends one page request to a BrandProductObserver that is handed this fragment; with no product
 * it goes straight to setupRecyclerView. setupRecyclerView builds the adapter over items and gives
 * the fragment to the load-more and click callbacks, which reach it through its public members,
 * contextOf and getAdapter. onDestroyView disposes the latest observer.
 */
package app.product.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BrandProductAdapter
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
import cn.belreren.cm.bean.product.BrandProduct
import cn.belreren.cm.bean.product.BrandProductDetail
import cn.belreren.cm.bean.product.ProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

class ProductSameFragment : BaseFragment() {
    val fragmentTag = "ProductSameFragment"

    /**
     * Cached so that onCreateView inflates only on its first call for this instance and returns
     * the same view afterwards.
     */
    private var rootView: View? = null

    private var adapter: BrandProductAdapter? = null
    private lateinit var manager: GridLayoutManager
    private lateinit var emptyView: BlankView
    lateinit var loadingView: LoadMoreView

    private lateinit var productService: ProductService
    lateinit var disposable: ErrorHandlingObserver<RespMsg<BrandProduct>>
    /**
     * Set only when the argument holds a ProductDetail; every later read checks isInitialized,
     * because a missing argument leaves it unset.
     */
    private lateinit var productDetail: ProductDetail

    var loading: Boolean = false
    /**
     * One map is reused across requests: each loadProducts call overwrites the same three keys, so
     * with pageNum 2 the request carries productId, pageSize 20 and pageNum 2.
     */
    private val requestParams = mutableMapOf<String, Any>()
    var items: List<BrandProductDetail> = ArrayList()
    val pageSize = 20
    var pageNum = 1
    val TAG = "ProductSameFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_product_same, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = arguments?.getSerializable("detail")
        if (detail is ProductDetail) productDetail = detail
        initViews()
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        productService = RetrofitManager().createService(ProductService::class.java)
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", R.drawable.ic_empty_cart)
        loadingView = LoadMoreView(mContext)
        manager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        manager.spanSizeLookup = BrandSpanSizeLookup(this)
        // Must come after manager is assigned, because the no-product branch of loadProducts calls
        // setupRecyclerView, which reads manager at once.
        loadProducts()
    }

    fun loadProducts() {
        if (::productDetail.isInitialized) {
            requestParams["productId"] = productDetail.productId
            requestParams["pageSize"] = pageSize
            requestParams["pageNum"] = pageNum
            // Each call replaces the previous reference, so onDestroyView disposes only the most
            // recent request.
            disposable = BrandProductObserver(this, mContext as BaseActivity)
            productService.getSameBrandGoods(requestParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable)
        } else {
            // No product to query: show the empty list right away
            setupRecyclerView()
        }
    }

    fun setupRecyclerView() {
        adapter = BrandProductAdapter(mContext, items)
        adapter?.apply {
            // The watermark suffix is applied only when a product was supplied.
            if (this@ProductSameFragment::productDetail.isInitialized) setSuffix(productDetail.watermark)
            setEmptyView(emptyView)
            setFooterView(loadingView)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_same_brand).run {
            layoutManager = this@ProductSameFragment.manager
            adapter = this@ProductSameFragment.adapter
        }
        adapter?.setOnLoadMoreListener(BrandLoadMoreCallback(this))
        adapter?.setOnItemClickListener(BrandClickListener(this))
    }

    fun contextOf(): Context? = mContext

    fun getAdapter(): BrandProductAdapter? = adapter

    override fun onDestroyView() {
        super.onDestroyView()
        if (::disposable.isInitialized) disposable.dispose()
    }
}
