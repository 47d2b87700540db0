/*
 * Picks the shop type from the intent and builds a four-column grid. On every onResume it fetches
 * the cart count and restarts from page 1. loadProducts keeps at most one product request alive by
 * disposing the previous observer before sending the next. The load-more callback advances both
 * page counters and loads again only while reloading is false and no request is held. The search
 * dialog rewrites searchSerial and reloads. The category button leaves for a category screen and
 * finishes this one.
 */
package cn.belreren.lm.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ShopApi
import app.http.ServiceFactory
import app.resources.DrawableIds
import app.shop.adapter.ProductGridAdapter
import app.ui.holder.DeviceUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.lm.bean.product.Product
import cn.belreren.lm.bean.product.ProductData
import cn.belreren.lm.bean.product.SearchSerial
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

/**
 * The lm mall: goods grid of the eds platform, the self mall or the union merchants ("type" extra
 * eds / self / union), with search, category ("mId"/"name" extras or a SearchSerial "search"
 * extra), price order, paging and the cart count.
 */
class ShopActivity : IdleTimeoutActivity(), View.OnClickListener {

    /**
     * Created in onCreate; bindAdapterListeners and the item click read its products through it.
     */
    var productAdapter: ProductGridAdapter? = null
    /**
     * Shared query state: keywords, category and both page counters, sent with every product
     * request.
     */
    lateinit var searchSerial: SearchSerial
    lateinit var cartNumView: TextView
    /** Set when a page comes back empty or short: no further pages are asked for. */
    var reloading = false

    private lateinit var productService: ShopApi
    private lateinit var searchDialog: CustomDialog
    /**
     * The product request now running. Disposing it before each new request keeps a late reply to
     * an older query from landing on the grid.
     */
    private var subscription: DisposableObserver<RespMsg<ProductData>>? = null
    /**
     * Stays "eds" unless the extra is exactly "self" or "union".
     */
    private var shopType = "eds"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithCart(R.layout.activity_shop_lm, BaseActivity.LayoutMode.DEFAULT, true)
        // A missing "search" extra starts from an empty SearchSerial.
        searchSerial = intent.getSerializableExtra("search") as SearchSerial? ?: SearchSerial()
        val type = intent.getStringExtra("type")
        // For example, "union" is kept, while null or any other string falls back to "eds".
        shopType = if (type == "self" || type == "union") type else "eds"
        val categoryId = intent.getStringExtra("mId")
        val categoryName = intent.getStringExtra("name")
        // A non-empty mId overrides any category that came with the passed SearchSerial.
        if (!TextUtils.isEmpty(categoryId)) {
            searchSerial.cat = categoryId
        }

        findViewById<TextView>(R.id.tv_name).text = when (shopType) {
            "self" -> "自营商城"
            "union" -> "联盟商城"
            else -> "建材商城"
        }
        findViewById<TextView>(R.id.tv_title_tip).text = "Material mall"
        // The button shows the current keywords when there are any.
        findViewById<TextView>(R.id.tv_search_btn).text = if (TextUtils.isEmpty(searchSerial.search)) "搜索" else searchSerial.search
        findViewById<TextView>(R.id.tv_filter).text = if (TextUtils.isEmpty(categoryName)) "分类" else categoryName
        cartNumView = findViewById(R.id.tv_base_cart_num)
        cartNumView.visibility = View.VISIBLE

        productService = ServiceFactory().createService(ShopApi::class.java)
        searchDialog = CustomDialog(mContext, R.layout.dialog_search_lm)
        // Four spans per row, scrolling vertically; ProductSpanSizeLookup decides how many spans
        // each item takes.
        val manager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = ProductSpanSizeLookup(this)
        val emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", DrawableIds.ic_empty_cart)
        productAdapter = ProductGridAdapter(mContext, ArrayList<Product>(), shopType)
        productAdapter!!.setEmptyView(emptyView)
        val content = findViewById<RecyclerView>(R.id.rv_content)
        content.layoutManager = manager
        content.adapter = productAdapter
        // the price order applies to the eds platform only
        findViewById<RadioGroup>(R.id.rg_order).visibility = if (shopType == "eds") View.VISIBLE else View.GONE
        // The listener is set even when the group is hidden for the self and union shops.
        findViewById<RadioGroup>(R.id.rg_order).setOnCheckedChangeListener(OrderRadioCheckListener(this))
        findViewById<View>(R.id.tv_filter).setOnClickListener(this)
        findViewById<View>(R.id.tv_search_btn).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetched on each resume, so the count is refreshed after returning from another screen,
        // such as the cart.
        productService.getCartCount().observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductCountObserver(this, mContext, loadingDialog))
        // Every resume restarts from page 1, so goods loaded through earlier pages are replaced.
        reloadProducts()
    }

    /** Starts again from page 1 with the current search, category and order. */
    fun reloadProducts() {
        // Both page counters are reset here and advanced together in the load-more callback, so
        // they always match.
        searchSerial.pageNum = 1
        searchSerial.pageNumber = 1
        // Cleared so load-more works again for the new query.
        reloading = false
        loadProducts()
    }

    private fun loadProducts() {
        // For example, a page-2 request still running when a new search starts is dropped.
        subscription?.dispose()
        val observer = ProductRefreshObserver(this, mContext, loadingDialog)
        subscription = observer
        // The endpoint follows shopType; anything but "self" or "union" goes to
        // getGoodsByClassify.
        val products: Observable<RespMsg<ProductData>> = when (shopType) {
            "self" -> productService.getSelfGoodsList(searchSerial)
            "union" -> productService.getUnionGoodsList(searchSerial)
            else -> productService.getGoodsByClassify(searchSerial)
        }
        products.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /** Called when page 1 arrives: next pages load near the end of the grid, items open details. */
    fun bindAdapterListeners() {
        productAdapter?.setOnLoadMoreListener {
            // isDisposed != false is true when no observer was kept or it is disposed. While a
            // live request is held, further scroll triggers are ignored, which stops duplicate
            // requests for the same page.
            if (!reloading && subscription?.isDisposed != false) {
                showLoading()
                // Counters move before the request, e.g. from 1 to 2, so the next call asks for
                // the following page.
                searchSerial.pageNum = searchSerial.pageNum + 1
                searchSerial.pageNumber = searchSerial.pageNumber + 1
                loadProducts()
            }
        }
        productAdapter?.setOnItemClickListener { view ->
            val position = findViewById<RecyclerView>(R.id.rv_content).getChildAdapterPosition(view)
            val products = productAdapter?.products
            if (products != null && position >= 0 && position < products.size) {
                val intent: Intent
                if (shopType == "eds") {
                    intent = Intent(mContext, ProductDetailActivityV2::class.java)
                } else {
                    intent = Intent(mContext, SelfProductDetailActivityV2::class.java)
                    // "self" maps to "self_type"; any other non-eds shop, here "union", maps to
                    // "union_type".
                    intent.putExtra(SelfProductDetailActivityV2.productTypeKey, if (shopType == "self") "self_type" else "union_type")
                }
                intent.putExtra("productId", products[position].productId)
                startActivity(intent)
            }
        }
    }

    /** The list footer in its finished state. */
    fun showLoadComplete() {
        // Finished state: footer visible, spinner hidden, text set to done.
        findViewById<View>(R.id.cb_loading).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        findViewById<TextView>(R.id.tv_loading_text).text = "加载完毕"
    }

    private fun showLoading() {
        findViewById<View>(R.id.cb_loading).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_loading_text).text = "加载中..."
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_filter -> {
                // The eds shop goes to ClassifyActivity. The other two go to SelfClassifyActivity
                // with their type as "scene". finish() then takes this screen off the back stack.
                val intent = Intent()
                if (shopType == "eds") {
                    intent.setClass(mContext, ClassifyActivity::class.java)
                } else {
                    intent.setClass(mContext, SelfClassifyActivity::class.java)
                    intent.putExtra("scene", shopType)
                }
                startActivity(intent)
                finish()
            }
            R.id.tv_search_btn -> {
                searchDialog.show()
                // As with the phone dialog, clearing the flags lets the edit field get focus and
                // the keyboard. The width is 80% of the screen.
                searchDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                searchDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                // Re-set on each show; the tv_search branch below handles the tap.
                searchDialog.setChildClickListener(R.id.tv_search, this)
            }
            R.id.tv_search -> {
                // The text may be empty, which searches with no keyword.
                val keywords = searchDialog.findViewById<EditText>(R.id.edit_search)?.text.toString()
                // reset() runs before the keyword is assigned, so it cannot wipe the new keyword.
                searchSerial.reset()
                searchSerial.search = keywords
                findViewById<TextView>(R.id.tv_search_btn).text = if (TextUtils.isEmpty(keywords)) "搜索" else keywords
                // The labels follow the new query: keywords or the default on the button, the
                // default category label on the filter.
                findViewById<TextView>(R.id.tv_filter).text = "分类"
                findViewById<RadioGroup>(R.id.rg_order).check(R.id.rb_order_default)
                searchDialog.dismiss()
                // Called after the dialog closes; it restarts from page 1 with the new keywords.
                reloadProducts()
            }
        }
    }
}
