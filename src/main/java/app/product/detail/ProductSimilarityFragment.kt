/*
 * Shows a three-column grid of products found similar by image to the ProductDetail passed under
 * the "detail" argument, fetched in one request with no paging. On each view creation,
 * onViewCreated reads the argument and initViews builds the service, the empty and footer views
 * and the grid layout before loadSimilarity runs. With a product, getImageSimilarGoods is called
 * with its productPicUrls and the result is handled on the main thread by a SimilarityObserver
 * holding this fragment. Without one, setupAdapter is called at once. Item taps go to
 * SimilarityClickListener, and no load-more listener is set.
 */
package app.product.detail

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
import app.shop.adapter.SimilarityProductAdapter
import app.ui.fragment.BaseFragment
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.LoadMoreView
import cn.belreren.lm.bean.product.ProductDetail
import cn.belreren.lm.bean.product.SimilarityProduct
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductSimilarityFragment : BaseFragment() {
    // Inflated once and reused when the view is recreated
    private var rootView: View? = null

    private lateinit var layoutManager: GridLayoutManager

    var similarityAdapter: SimilarityProductAdapter? = null
    private lateinit var emptyView: BlankView
    lateinit var loadingView: LoadMoreView

    private lateinit var productService: ShopApi
    private lateinit var disposable: RequestSubscriber<RespMsg<List<SimilarityProduct>>>

    private var productDetail: ProductDetail? = null

    var similarityList: List<SimilarityProduct> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val r = rootView
        // Returns the cached view on later calls; onViewCreated still follows, so each view
        // creation reloads the list.
        return if (null == r) {
            inflater.inflate(LayoutIds.fragment_product_similarity_lm, container, false)
                .also { rootView = it }
        } else {
            r
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a ProductDetail is accepted; anything else leaves productDetail null, so no request
        // is sent.
        arguments?.getSerializable("detail")?.let {
            if (it is ProductDetail) productDetail = it
        }
        initViews()
    }

    /**
     * Creates a fresh adapter over similarityList on each call and attaches it to rv_similarity,
     * so it must run while the fragment has a view.
     */
    fun setupAdapter() {
        similarityAdapter = SimilarityProductAdapter(mContext, similarityList).apply {
            productDetail?.let { setPicSuffix(it.watermark) }
            setEmptyView(emptyView)
            setFooterView(loadingView)
        }
        requireView().findViewById<RecyclerView>(CartResIds.rv_similarity).apply {
            this.layoutManager = this@ProductSimilarityFragment.layoutManager
            adapter = this@ProductSimilarityFragment.similarityAdapter
        }
        similarityAdapter?.setOnItemClickListener(SimilarityClickListener(this))
    }

    private fun loadSimilarity() {
        if (null == productDetail) {
            setupAdapter()
            return
        }
        // Each load replaces the stored subscriber, and only the latest one is disposed in
        // onDestroyView.
        disposable = SimilarityObserver(this, mContext as BaseActivity)
        productService.getImageSimilarGoods(productDetail!!.productPicUrls)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposable)
    }

    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", DrawableIds.ic_empty_cart)
        loadingView = LoadMoreView(mContext)
        layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = SimilaritySpanSizeLookup(this)
        loadSimilarity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // disposable is never assigned when productDetail was null, hence the initialization
        // check.
        if (::disposable.isInitialized) disposable.dispose()
    }

    val TAG = "ProductSimilarityFragment"
}
