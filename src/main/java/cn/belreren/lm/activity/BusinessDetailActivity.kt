/*
 * Shows one store's details above a paged, four-column product grid that the user can search,
 * filter by category and sort. onCreate reads the store id, builds the views and starts two
 * requests through ShopApi, each delivered to a fresh Rx observer on the main thread. Search,
 * category and sort all reset pageNum to 1 and reload. The load-more listener instead advances
 * pageNum, and isLoadMore stops a second page request while one is in flight.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.shop.adapter.ProductAdapter
import app.api2.ShopApi

import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.lm.bean.product.Product
import cn.belreren.lm.bean.product.UnionData
import cn.belreren.lm.bean.product.UnionStore

import kotlinx.android.synthetic.main.activity_business_detail_v2.*

class BusinessDetailActivity : BaseActivity3(), View.OnClickListener {

    // The request code marks the launch of SelfClassifyActivity. onActivityResult acts only when
    // this request code comes back with RESULT_CODE_SELF_CLASSIFY.
    companion object {
        const val REQUEST_CODE_SELF_CLASSIFY = 700
        const val RESULT_CODE_SELF_CLASSIFY = 100

        /**
         * These static accessors let code outside the class read and change paging state, reach
         * the private productSubscription and start a product load.
         */
        @JvmStatic fun isLoadingMore(activity: BusinessDetailActivity) = activity.isLoadMore
        @JvmStatic fun getOrderDisposable(activity: BusinessDetailActivity) = activity.productSubscription
        @JvmStatic fun getPageNum(activity: BusinessDetailActivity) = activity.pageNum
        @JvmStatic fun setPageNum(activity: BusinessDetailActivity, pageNum: Int) { activity.pageNum = pageNum }
        @JvmStatic fun loadProducts(activity: BusinessDetailActivity) = activity.loadProductList()
    }

    // The sort order sent as "orderType": 0 is default, 1 is sales, 2 is inventory and 3 is price,
    // as set by the radio group listener.
    private var orderType: Int = 0

    // This is 1-based; every new query sets it back to 1.
    var pageNum: Int = 1

    val pageSize: Int = 10

    // The same list instance is handed to ProductAdapter, which backs the grid.
    val products: MutableList<Product> = mutableListOf()
    private lateinit var searchDialog: CustomDialog
    private var productStatus = ""

    private lateinit var productService: ShopApi
    var adapter: ProductAdapter? = null
    private lateinit var manager: GridLayoutManager

    private lateinit var emptyView: BlankView
    // True while a next-page request is pending, so the load-more listener does not fire again.
    var isLoadMore: Boolean = false

    private var productSubscription: io.reactivex.observers.DisposableObserver<RespMsg<UnionData>>? = null
    private var storeInfoSubscription: io.reactivex.observers.DisposableObserver<RespMsg<UnionStore>>? = null

    // Empty strings here are sent unchanged as "search" and "cat" in each product request.
    private var searchKeyword: String = ""
    private var cId: String = ""
    private var storeId: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before loadStoreInfo and loadProductList, which both send storeId.
        storeId = intent.getStringExtra("storeId")

        setContentLayout(R.layout.activity_business_detail_v2, BaseActivity.LayoutMode.DEFAULT)

        // initViews sets the lateinit productService and adapter, so it must run before either
        // load; otherwise the loads throw UninitializedPropertyAccessException.
        initViews()
        bindViews()

        loadStoreInfo()
        loadProductList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_coupons -> {
            }
            // This opens the category picker; the chosen category arrives in onActivityResult.
            R.id.tv_business_filter -> {
                val intent = Intent().apply {
                    setClass(mContext, SelfClassifyActivity::class.java)
                    putExtra("scene", "business")
                }
                startActivityForResult(intent, REQUEST_CODE_SELF_CLASSIFY)
            }
            R.id.tv_search_btn -> {
                searchDialog.apply {
                    show()
                    // lets the search field take focus and bring up the soft keyboard
                    window.clearFlags(131080)
                    // The dialog width is 60% of the screen width, for example 648 px on a 1080 px
                    // screen.
                    val size = DeviceUtils.getScreenWidth()
                    setWindowSize((size * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    setChildClickListener(R.id.tv_search, this@BusinessDetailActivity)
                }
            }
            // This applies the dialog's text as the new keyword and reloads from page 1.
            R.id.tv_search -> {
                val et = searchDialog.findViewById(R.id.edit_search) as EditText?
                val searchContent = et?.text.toString()
                pageNum = 1
                searchKeyword = searchContent

                // An empty keyword puts back the default white button label, while a non-empty one
                // is shown on the button in the classify colour as a visible marker of the active
                // search.
                if (TextUtils.isEmpty(searchContent)) {
                    tv_search_btn.text = "搜索"
                    tv_search_btn.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                } else {
                    tv_search_btn.text = searchContent
                    tv_search_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_classify))
                }

                searchDialog.dismiss()
                loadProductList()
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        productService = ServiceFactory().createService(ShopApi::class.java)

        searchDialog = CustomDialog(mContext, R.layout.dialog_search_lm)

        // Four spans per row, with span sizes per item decided by BusinessDetailSpanSizeLookup.
        manager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = BusinessDetailSpanSizeLookup(this)

        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", R.drawable.ic_empty_cart)

        adapter = ProductAdapter(mContext, products, "")
        adapter!!.setEmptyView(emptyView)

        rv_content.layoutManager = manager
        rv_content.adapter = adapter

        // Each option stores its orderType and bolds only its own button, then every option falls
        // through to the reset and reload below.
        rg_order_business.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_order_default -> {
                    orderType = 0
                    rb_order_default.paint.isFakeBoldText = true
                    rb_order_sales.paint.isFakeBoldText = false
                    rb_order_inventory.paint.isFakeBoldText = false
                    rb_order_price.paint.isFakeBoldText = false
                }
                R.id.rb_order_sales -> {
                    orderType = 1
                    rb_order_default.paint.isFakeBoldText = false
                    rb_order_sales.paint.isFakeBoldText = true
                    rb_order_inventory.paint.isFakeBoldText = false
                    rb_order_price.paint.isFakeBoldText = false
                }
                R.id.rb_order_inventory -> {
                    orderType = 2
                    rb_order_default.paint.isFakeBoldText = false
                    rb_order_sales.paint.isFakeBoldText = false
                    rb_order_inventory.paint.isFakeBoldText = true
                    rb_order_price.paint.isFakeBoldText = false
                }
                R.id.rb_order_price -> {
                    orderType = 3
                    rb_order_default.paint.isFakeBoldText = false
                    rb_order_sales.paint.isFakeBoldText = false
                    rb_order_inventory.paint.isFakeBoldText = false
                    rb_order_price.paint.isFakeBoldText = true
                }
            }

            pageNum = 1
            loadProductList()
        }
    }

    private fun bindViews() {
        tv_search_btn.setOnClickListener(this)
        tv_business_filter.setOnClickListener(this)
    }

    fun bindListener() {
        // A further page is requested only when none is pending and at least pageSize items are
        // loaded. For example, with 10 products pageNum goes from 1 to 2, while with 7 products
        // nothing is requested.
        adapter?.setOnLoadMoreListener {
            if (!isLoadMore && products.size >= pageSize) {
                isLoadMore = true
                pageNum++
                loadProductList()
            }
        }

        adapter?.setOnItemClickListener(BusinessProductClickListener(this))
    }

    @SuppressLint("ResourceAsColor")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_SELF_CLASSIFY && resultCode == RESULT_CODE_SELF_CLASSIFY) {
            pageNum = 1

            // The category id comes from the "mId" extra and is sent as "cat".
            val id = intent!!.getStringExtra("mId")
            cId = id
            val name = intent.getStringExtra("name")
            // An empty name leaves the filter label and its colour as they were.
            if (!TextUtils.isEmpty(name)) {
                tv_business_filter.text = name
                tv_business_filter.setTextColor(ContextCompat.getColor(mContext, R.color.color_classify))
            }

            // Sort goes back to default with each new category; when a different option was
            // checked, the checked-change listener runs the load.
            if (rg_order_business.checkedRadioButtonId != R.id.rb_order_default) {
                rg_order_business.check(R.id.rb_order_default)
            } else {
                loadProductList()
            }
        }
    }

    private fun loadStoreInfo() {
        // The observer receives the store info together with the activity, context and
        // loadingDialog.
        storeInfoSubscription = BusinessDetailInfoObserver(this, mContext, loadingDialog)

        productService
            .getUnionStoreInfo(storeId)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(storeInfoSubscription!!)
    }

    private fun loadProductList() {
        // On a first default load this holds storeId, search "", cat "", orderType 0, pageNum 1
        // and pageSize 10, in that insertion order.
        val params = LinkedHashMap<String, Any>()
        params["storeId"] = storeId
        params["search"] = searchKeyword
        params["cat"] = cId
        params["orderType"] = orderType
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        // An RxJava DisposableObserver can be subscribed only once, so each request builds a new
        // one and replaces the previous reference.
        productSubscription = ProductListObserver(this, mContext, loadingDialog)

        // Only page 1 shows loadingDialog when the request subscribes; later pages pass an empty
        // Consumer and rely on the footer set by showLoadingMore instead.
        productService
            .getUnionStoreGoodsList(params)
            .doOnSubscribe(if (pageNum != 1) Consumer<Disposable> { } else loadingDialog)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(productSubscription!!)
    }

    // Flags the load so that no second page is asked for meanwhile, and shows the loading footer.
    fun prepareLoadMore() {
        isLoadMore = true
        showLoadingMore()
    }

    // This shows the footer with its spinner and the load-more text.
    fun showLoadingMore() {
        cl_loading.visibility = View.VISIBLE
        loading.visibility = View.VISIBLE
        loading_text.text = mContext.getString(R.string.load_more)
    }

    // The footer stays visible, but the spinner is hidden and the text marks that loading has
    // finished.
    fun showLoadComplete() {
        cl_loading.visibility = View.VISIBLE
        loading.visibility = View.GONE
        loading_text.text = "加载完毕"
    }
}
