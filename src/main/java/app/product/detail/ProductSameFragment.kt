/*
 * Lists other products of the same brand as the ProductDetail passed in the "detail" argument, in
 * a three-column grid. onViewCreated stores the detail and calls initViews, which builds the
 * service, the empty and loading views and the grid manager, then calls loadProducts. loadProducts
 * sends a paged request and hands the result to a BrandProductObserver on the main thread; when
 * there is no detail, it skips the request and only calls setupAdapter. setupAdapter builds a
 * fresh adapter over brandProducts and attaches the listeners.
 */
package app.product.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.fragment.BaseFragment
import app.http.ServiceFactory as RetrofitManager
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.shop.adapter.BrandProductAdapter
import app.api2.ShopApi as ProductService
import app.request.RequestSubscriber
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.lm.bean.product.BrandProduct
import cn.belreren.lm.bean.product.BrandProductDetail
import cn.belreren.lm.bean.product.ProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_product_same_lm.*

class ProductSameFragment : BaseFragment() {

    var adapter: BrandProductAdapter? = null
    private lateinit var manager: GridLayoutManager
    private lateinit var emptyView: BlankView
    lateinit var loadingView: LoadMoreView
    private lateinit var productService: ProductService
    // Assigned only when a request is actually sent, hence the isInitialized check in
    // onDestroyView.
    lateinit var disposable: RequestSubscriber<RespMsg<BrandProduct>>
    private lateinit var productDetail: ProductDetail
    var loaded = false
    private var rootView: View? = null
    // Shared by every request; each loadProducts call overwrites the same three keys.
    private val params = mutableMapOf<String, Any>()
    // Data source for each adapter that setupAdapter builds; it is empty until replaced.
    var brandProducts: List<BrandProductDetail> = ArrayList()
    val pageSize = 20
    // Sent as pageNum with the next request; it starts at 1.
    var pageNum = 1
    val TAG = "ProductSameFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_product_same_lm, container, false)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = arguments?.getSerializable("detail")
        if (detail != null && detail is ProductDetail) {
            productDetail = detail
        }
        initViews()
    }

    fun loadProducts() {
        // Without a product id no request can be built, so the grid is shown with whatever
        // brandProducts holds, which is initially empty.
        if (!::productDetail.isInitialized) {
            setupAdapter()
            return
        }
        params["productId"] = productDetail.productId
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        // A new observer per request replaces disposable, so onDestroyView disposes only the
        // latest one; mContext must be a BaseActivity or the cast throws.
        disposable = BrandProductObserver(this, mContext as BaseActivity)
        productService.getSameBrandGoods(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable)
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        productService = RetrofitManager().createService(ProductService::class.java)

        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", DrawableIds.ic_empty_cart)

        loadingView = LoadMoreView(mContext)

        // Three spans per row, scrolling vertically; BrandSpanSizeLookup decides how many spans
        // each position takes.
        manager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = BrandSpanSizeLookup(this)

        // Runs last, after the service, views and manager exist, because both loadProducts paths
        // rely on them.
        loadProducts()
    }

    // Builds a new adapter from brandProducts on every call and binds it again with the empty
    // view, footer, manager and listeners.
    fun setupAdapter() {
        adapter = BrandProductAdapter(mContext, brandProducts)
        // the product detail is missing when no "detail" argument was passed
        if (::productDetail.isInitialized) {
            adapter?.setPicSuffix(productDetail.watermark)
        }
        adapter?.setEmptyView(emptyView)
        adapter?.setFooterView(loadingView)

        rv_same_brand.layoutManager = manager

        rv_same_brand.adapter = adapter
        adapter?.setOnLoadMoreListener(BrandLoadMoreListener(this))
        adapter?.setOnItemClickListener(SameBrandClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::disposable.isInitialized) disposable.dispose()
    }

}
