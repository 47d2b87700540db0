/*
 * Shows a grid of products from one of two store modes, "eds" or "self", and lets the user search,
 * pick a category or switch modes. onCreate reads the search criteria, mode and category from the
 * intent and sets the header labels; initViews then builds the service, search dialog, grid and
 * adapter. Each onResume requests the cart count and reloads products for the current mode. Search
 * and mode clicks reset the criteria, dispose the pending product observer and start a new load.
 * Static helpers in the companion expose private state and loaders to the observer, listener and
 * callback objects this activity creates with itself.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.adapter.ProductGridAdapter
import app.api.ShopApi
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Product
import cn.belreren.cm.bean.product.ProductData
import cn.belreren.cm.bean.product.SearchSerial
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.activity_shop.*

/**
 *  Description : 主商场页面
 */

class ShopActivity : BaseActivity(), View.OnClickListener {

    // Created in initViews with an empty list; the observers reach it through getProductAdapter.
    private var productAdapter: ProductGridAdapter? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    lateinit var searchDialog: CustomDialog
    private lateinit var productService: ShopApi
    private lateinit var cartNumText: TextView
    // Observer of the latest product request. It is replaced on every load and disposed before a
    // search or mode switch, so a disposed observer receives no later result.
    private var subscription: DisposableObserver<RespMsg<ProductData>>? = null

    // Criteria sent with every product request. The branches in onClick reset it, and onCreate may
    // fill its cat field from the category id.
    private lateinit var searchSerial: SearchSerial

    // Cleared each time the criteria are reset. It is read and written only through the companion
    // helpers.
    private var noMoreData = false
    private lateinit var emptyView: BlankView

    private var categoryId: String? = null
    private var categoryName: String? = null
    // Holds only "eds" or "self", and every branch that tests it treats anything other than "eds"
    // as self.
    private var shopType: String = "eds" // eds或self

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithCart(R.layout.activity_shop, BaseActivity.LayoutMode.DEFAULT, true)

        // If the extra is missing, a new SearchSerial is used. An extra of another Serializable
        // type fails the cast.
        searchSerial = intent.getSerializableExtra("search")?.let {
            it as SearchSerial
        } ?: SearchSerial()

        val type = intent.getStringExtra("type")
        // For example, a null, "" or "eds" type gives "eds", while "self" or any other string
        // gives "self".
        shopType = if (TextUtils.isEmpty(type) || type == "eds") {
            "eds"
        } else {
            "self"
        }

        categoryId = intent.getStringExtra("mId")
        categoryName = intent.getStringExtra("name")

        // An empty keyword shows the white placeholder; otherwise the keyword itself is shown in
        // the highlight colour.
        if (TextUtils.isEmpty(searchSerial.search)) {
            tv_search_btn.text = "搜索"
            tv_search_btn.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
        } else {
            tv_search_btn.text = searchSerial.search
            tv_search_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_classify))
        }

        // Runs after the type is decoded, so a category id forces self mode even when type was
        // "eds".
        if (!TextUtils.isEmpty(categoryId)) {
            searchSerial.cat = categoryId!!
            shopType = "self"
        }

        initViews()
    }

    private fun initViews() {
        if (TextUtils.isEmpty(categoryName)) {
            tv_filter.text = "分类"
            tv_filter.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
        } else {
            tv_filter.text = categoryName
            tv_filter.setTextColor(ContextCompat.getColor(mContext, R.color.color_classify))
        }
        // 显示购物车
        cartNumText = findViewById(R.id.tv_base_cart_num)
        cartNumText.visibility = View.VISIBLE
        tv_name.text = "建材商城"
        tv_title_tip.text = "Material mall"

        productService = ServiceFactory().createService(ShopApi::class.java)
        searchDialog = CustomDialog(mContext, R.layout.dialog_search_lm)
        // Four spans across; ShopSpanSizeLookup decides how many spans each position takes.
        gridLayoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = ShopSpanSizeLookup(this)
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关产品", R.drawable.ic_empty_cart)
        tv_eds_mall.setOnClickListener(this)
        tv_sell_mall.setOnClickListener(this)
        tv_filter.setOnClickListener(this)
        tv_search_btn.setOnClickListener(this)
        rg_order.setOnCheckedChangeListener(ShopOrderCheckListener(this))
        productAdapter = ProductGridAdapter(mContext, arrayListOf<Product>(), "eds")
        productAdapter!!.setEmptyView(emptyView)
        rv_content.layoutManager = gridLayoutManager
        rv_content.adapter = productAdapter
    }

    // Runs on every resume, including returning from another screen. It reloads with the current
    // searchSerial, which is not reset here, and restyles the mode tabs to match shopType.
    override fun onResume() {
        super.onResume()
        loadCategoryData()
        if (shopType == "eds") {
            rg_order.visibility = View.VISIBLE
            tv_eds_mall.setBackgroundResource(R.drawable.btn_fill_white)
            tv_sell_mall.setBackgroundColor(Color.TRANSPARENT)
            iv_bg.visibility = View.GONE
            loadEdsProducts()
        } else {
            rg_order.visibility = View.GONE
            tv_sell_mall.setBackgroundResource(R.drawable.btn_fill_white)
            tv_eds_mall.setBackgroundColor(Color.TRANSPARENT)
            iv_bg.visibility = View.VISIBLE
            loadSelfProducts()
        }
    }

    private fun loadCategoryData() {
        // Asks for the cart count; ShopStringObserver handles the reply on the main thread.
        val cartCount = productService.getCartCount()
        cartCount.observeOn(AndroidSchedulers.mainThread()).subscribe(ShopStringObserver(this, mContext, loadingDialog))
    }

    private fun loadEdsProducts() {
        // The new observer is stored before subscribing, so subscription always refers to the
        // request that is in flight.
        subscription = ShopProductObserver2(this, mContext, loadingDialog)
        productService.getClassifyGoods(searchSerial).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscription!!)
    }

    private fun loadSelfProducts() {
        subscription = ShopProductObserver(this, mContext, loadingDialog)
        productService.listSelfGoods(searchSerial).observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscription!!)
    }

    // Private, so the only way in is invokeBindListeners.
    private fun bindListeners() {
        productAdapter?.setOnLoadMoreListener(ShopLoadMoreCallback(this))
        productAdapter?.setOnItemClickListener(ShopProductClickListener(this))
    }

    // Footer state once paging has no more data: the spinner is hidden and a finished label is
    // shown.
    fun showLoadComplete() {
        cb_loading.visibility = View.VISIBLE
        pb_loading.visibility = View.GONE
        tv_loading_text.text = "加载完毕"
    }

    // Footer state while the next page is loading: the spinner is shown.
    fun showLoading() {
        cb_loading.visibility = View.VISIBLE
        pb_loading.visibility = View.VISIBLE
        tv_loading_text.text = mContext.getString(R.string.load_more)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_filter -> {
                //分类的点击事件
                val intent = Intent()
                if (shopType == "eds") {
                    intent.setClass(mContext, ClassifyActivity::class.java)
                } else {
                    intent.setClass(mContext, SelfClassifyActivity::class.java)
                }
                startActivity(intent)
                // Finishing removes this screen from the back stack, so the current search state
                // is dropped.
                finish()
            }
            R.id.tv_search_btn -> {
                //搜索按钮的点击事件
                with(searchDialog) {
                    show()
                    // Clearing these flags lets the dialog's EditText take focus and show the
                    // input method.
                    window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )
                    // The dialog is 80% of the screen width, for example 1080 px gives 864 px; its
                    // height wraps the content.
                    setWindowSize(
                        (DeviceUtils.getScreenWidth() * 0.8).toInt(),
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )

                    // The dialog's confirm button is routed to this same onClick and handled by
                    // the R.id.tv_search branch.
                    setChildClickListener(R.id.tv_search, this@ShopActivity)
                    findViewById<EditText>(R.id.edit_search)?.requestFocus()
                    findViewById<EditText>(R.id.edit_search)?.isFocusableInTouchMode = true
                    findViewById<EditText>(R.id.edit_search)?.requestFocus()
                }

                // Runs 100 ms later, after the dialog has been shown and the EditText has asked
                // for focus.
                tv_eds_mall.handler.postDelayed(ShowKeyboardRunnable(this), 100)
            }
            R.id.tv_search -> {
                val keywords = searchDialog.findViewById<EditText>(R.id.edit_search)?.text.toString()
                // The keyword is assigned after the reset so the reset cannot undo it, and paging
                // restarts with noMoreData cleared.
                searchSerial.reset()
                noMoreData = false
                searchSerial.search = keywords

                if (TextUtils.isEmpty(keywords)) {
                    tv_search_btn.text = "搜索"
                    tv_search_btn.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            android.R.color.white
                        )
                    )
                } else {
                    tv_search_btn.text = keywords
                    tv_search_btn.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_classify
                        )
                    )
                }
                // The category label returns to its placeholder because the new search runs on
                // reset criteria.
                tv_filter.text = "分类"
                tv_filter.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.white
                    )
                )
                searchDialog.dismiss()

                // Disposing first stops the older request's observer from filling the grid after
                // the new request starts.
                subscription?.dispose()
                if (shopType == "eds") {
                    loadEdsProducts()
                } else {
                    loadSelfProducts()
                }
            }
            // Switching to eds restores both header placeholders, shows the ordering group, hides
            // the background image and reloads from reset criteria.
            R.id.tv_eds_mall -> {
                //eds平台的点击事件
                tv_filter.text = "分类"
                tv_search_btn.text = "搜索"
                tv_filter.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                tv_search_btn.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                subscription?.dispose()
                shopType = "eds"
                rg_order.visibility = View.VISIBLE
                tv_eds_mall.setBackgroundResource(R.drawable.btn_fill_white)
                tv_sell_mall.setBackgroundColor(Color.TRANSPARENT)
                iv_bg.visibility = View.GONE
                searchSerial.reset()
                noMoreData = false
                // Halts any fling so the grid stops scrolling before its contents are replaced.
                rv_content.stopScroll()
                loadEdsProducts()
            }
            // Mirror of the eds branch: it hides the ordering group, shows the background image
            // and loads self products.
            R.id.tv_sell_mall -> {
                // 自营平台的点击事件
                tv_filter.text = "分类"
                tv_search_btn.text = "搜索"
                tv_filter.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                tv_search_btn.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                subscription?.dispose()
                shopType = "self"
                rg_order.visibility = View.GONE
                tv_sell_mall.setBackgroundResource(R.drawable.btn_fill_white)
                tv_eds_mall.setBackgroundColor(Color.TRANSPARENT)
                iv_bg.visibility = View.VISIBLE
                searchSerial.reset()
                noMoreData = false
                rv_content.stopScroll()
                loadSelfProducts()
            }
        }
    }

    // Static accessors that let the helper objects read and change this activity's private fields
    // and call its private loaders.
    companion object
    {
        @JvmStatic fun isNoMoreData(activity: ShopActivity) = activity.noMoreData
        // Lets a load callback mark the end of paging; the reset branches in onClick clear it
        // again.
        @JvmStatic fun setNoMoreData(activity: ShopActivity, noMore: Boolean) { activity.noMoreData = noMore }
        @JvmStatic fun getSubscription(activity: ShopActivity) = activity.subscription
        @JvmStatic fun getShopType(activity: ShopActivity) = activity.shopType
        @JvmStatic fun getSearchSerial(activity: ShopActivity) = activity.searchSerial
        @JvmStatic fun getProductAdapter(activity: ShopActivity) = activity.productAdapter
        @JvmStatic fun getCartNumText(activity: ShopActivity) = activity.cartNumText
        @JvmStatic fun getActivityContext(activity: ShopActivity) = activity.pageContext
        // Lets a load-more callback request the next page with whatever searchSerial currently
        // holds.
        @JvmStatic fun invokeLoadEdsProducts(activity: ShopActivity) = activity.loadEdsProducts()
        @JvmStatic fun invokeLoadSelfProducts(activity: ShopActivity) = activity.loadSelfProducts()
        @JvmStatic fun invokeBindListeners(activity: ShopActivity) = activity.bindListeners()
    }
}
