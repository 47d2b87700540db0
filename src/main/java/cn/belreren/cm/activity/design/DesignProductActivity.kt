/*
 * An Android activity for browsing products by classification, searching them by keyword, sorting
 * them by sales or price and filtering them by a size range in a popup; when it finishes it
 * returns the chosen products as JSON. On each resume it may take over a selection passed in the
 * intent, then requests all classifications through MainApi. Product requests go through
 * loadProducts, which adds paging fields to a copy of the given map and observes the reply on the
 * main thread, handing it to a callback class that receives this activity. The companion's static
 * accessors give those listener and callback classes access to the private state and to
 * setupRecyclers, applyProducts and loadProducts. filterParams holds the latest sort key together
 * with the search input, and every new sort or search resets the shared pageBegin to 1.
 */
package cn.belreren.cm.activity.design

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager


import app.api.MainApi
import app.api.ShopApi
import app.base.util.ScreenUtil
import app.base.util.StringUtils.INSTANCE as StringUtils
import app.http.ServiceFactory
import app.ui.binding.EditorLayoutBinding

import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignLetterAdapter
import cn.belreren.cm.adapter.design.DesignProductAdapter
import cn.belreren.cm.adapter.design.DesignTagAdapter
import cn.belreren.cm.adapter.design.DesignTagGridAdapter
import cn.belreren.cm.adapter.design.DesignTypeAdapter
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.ClassifyBean

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers

class DesignProductActivity : DesignBaseActivity(R.layout.activity_design_classify) {
    /**
     * Assigned in initView, so every method that touches a view must run after it.
     */
    lateinit var binding3: EditorLayoutBinding
    private var viewModel: MainApi? = null
    private var letters: MutableList<String>? = null
    private var subsets: MutableList<ClassifyBean.SubsetBean>? = null
    private var classifies: List<ClassifyBean>? = null
    private var tagAdapter: DesignTagAdapter? = null
    private var typeAdapter: DesignTypeAdapter? = null
    private var letterAdapter: DesignLetterAdapter? = null
    private var tagGridAdapter: DesignTagGridAdapter? = null
    private var productAdapter: DesignProductAdapter? = null
    private var productList: List<ProductBeanV4>? = null
    /**
     * Replaced on resume from the intent's JSON and serialized again in finish; applyProducts
     * reads it to mark matching products.
     */
    private var selectedProducts: MutableList<ProductBeanV4>? = null
    private var productModel: ShopApi? = null
    private var gson: Gson? = null
    var params: MutableMap<String, Any>? = null
    /**
     * After a search it holds only the "input" key; sort requests copy it into filterParams so the
     * keyword survives a re-sort.
     */
    private var inputParams: MutableMap<String, Any>? = null
    private var priceOrSalesView: TextView? = null
    private var lastIconView: ImageView? = null
    private var filterParams: MutableMap<String, Any>? = null
    /**
     * Codes used here: 1 and 2 for sales ascending and descending, 3 and 4 for price, 5, 7 and 9
     * for the wide, high and deep popups, and 0 after reloadProducts.
     */
    private var sortType: Int = 0
    private var priceParams: Map<String, Any>? = null
    private var salesParams: Map<String, Any>? = null
    private var selectedClassify: ClassifyBean? = null

    var currentClassify: ClassifyBean? = null
    /**
     * Cleared after each sales or price request, so repeated taps only show a toast until
     * setCanSort sets it back.
     */
    private var canSort: Boolean = true
    private var loadMore: Boolean = true
    var selectedType: String = ""

    /**
     * Creates the binding, the empty collections and the MainApi and ShopApi services; the
     * no-argument ColorDrawable has color 0, which makes the window background transparent.
     */
    override fun initView() {
        binding3 = getDataBinding() as EditorLayoutBinding
        DesignProductActivity_ViewBinding(this@DesignProductActivity, window.decorView)
        enabled=false
        window.setBackgroundDrawable(ColorDrawable())
        salesParams = HashMap()
        priceParams = HashMap()
        inputParams = HashMap()
        filterParams = HashMap()
        this@DesignProductActivity.contextM = this@DesignProductActivity
        viewModel = ServiceFactory().createService(MainApi::class.java)
        letters = ArrayList()
        subsets = ArrayList()
        classifies = ArrayList()
        productList = ArrayList()
        selectedProducts = ArrayList()
        productModel = ServiceFactory().createService(ShopApi::class.java)
        binding3.emptyLayout.setOnClickListener(FinishClickListener(this@DesignProductActivity))
        // Binds the keyboard action of the main search field; showSortPopup does the same for its
        // two range inputs.
        bindEditorAction(binding3.searchEt)
    }

    /**
     * Runs on every resume; the subscription is added to subscriptionList next to the product
     * requests.
     */
    private fun loadClassifies() {
        val subscribeResult = viewModel!!.getClassifyAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ClassifyListSubscriber(this@DesignProductActivity, contextM))
        subscriptionList!!.add(subscribeResult)
    }

    /**
     * Requires at least one classification whose first subset entry has its own non-empty subset,
     * since the first of each level is indexed directly and an empty list throws. The initial
     * product query uses that entry's name as "type".
     */
    private fun setupRecyclers() {
        letterAdapter = DesignLetterAdapter(letters!!)
        binding3.letterRv.adapter = letterAdapter
        binding3.letterRv.layoutManager = LinearLayoutManager(contextM)
        letterAdapter!!.setOnItemClickListener(ProductTabClickListener(this@DesignProductActivity))
        letterAdapter!!.setOnItemChildClickListener(ProductCategoryListener(this@DesignProductActivity))
        tagAdapter = ClassifyItemAdapter(this@DesignProductActivity, classifies!!)
        typeAdapter = ProductParamsAdapter(this@DesignProductActivity, classifies!![0].subset!!)
        binding3.tagRv.adapter = tagAdapter
        binding3.tagRv.layoutManager = LinearLayoutManager(contextM)
        binding3.letterRv.adapter = letterAdapter
        binding3.letterRv.layoutManager = LinearLayoutManager(contextM)
        binding3.typeRv.adapter = typeAdapter
        binding3.typeRv.layoutManager = LinearLayoutManager(contextM)
        // This local map shadows the public params property, which stays untouched.
        val params = HashMap<String, Any>()
        params["type"] = classifies!![0].subset!![0].subset!![0].name!!
        // pageBegin is not reset here, so it keeps whatever value the companion holds.
        loadProducts(params, false)
        binding3.productRv.setOnItemClickListener(ProductItemClickListener(this@DesignProductActivity))
    }

    /**
     * Runs for every exit, including the close buttons, so the selection is always returned with
     * RESULT_OK under the same key that onResume reads.
     */
    override fun finish() {
        val intent = Intent()
        val bundle = Bundle()
        // The TypeToken preserves the generic list type so Gson serializes the elements as
        // ProductBeanV4.
        val selectedProductType = object : TypeToken<MutableList<ProductBeanV4?>?>() {}.type
        gson = GsonBuilder().create()
        bundle.putString("selectProductListStr", gson!!.toJson(selectedProducts, selectedProductType))
        bundle.putString("type", "0")
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    fun onClick(view: View) {
        // Any open popup is closed before the tap is handled, whichever view was tapped.
        if (tipPopup != null && tipPopup!!.isShowing) {
            tipPopup!!.dismiss()
        }
        val id = view.id
        when (id) {
            // The second argument becomes sortType for the size popup.
            R.id.high_layout -> showSortPopup(view, 7)
            R.id.deep_layout -> showSortPopup(view, 9)
            R.id.wide_layout -> showSortPopup(view, 5)
            R.id.sales_layout ->
                if (canSort) {
                    var order: String? = null
                    // Taps alternate between ascending and descending: coming from any other code,
                    // for example 3, the code becomes 1 with order "1"; a second tap gives 2 with
                    // "2"; a third tap gives 1 again.
                    if (sortType != 1) {
                        sortType = 1
                        binding3.backImage.setImageResource(R.drawable.orange_triangle_asc)
                        order = "1"
                    } else if (sortType == 1) {
                        sortType = 2
                        binding3.backImage.setImageResource(R.drawable.orange_triangle_desc)
                        order = "2"
                    }
                    // When the previous sort used the other column, its arrow goes back to the
                    // black descending icon.
                    if (lastIconView != null && lastIconView != binding3.backImage) {
                        lastIconView!!.setImageResource(R.drawable.black_triangle_desc)
                    }
                    // Clearing first removes the price key "order", so only "sell" and the search
                    // input are sent.
                    filterParams!!.clear()
                    pageBegin = 1
                    filterParams!!["sell"] = order!!
                    filterParams!!.putAll(inputParams!!)
                    loadProducts(filterParams!!, false)
                    canSort = false
                    if (priceOrSalesView != null) {
                        priceOrSalesView!!.setTextColor(resources.getColor(R.color.black_text))
                    }
                    binding3.nameText.setTextColor(resources.getColor(R.color.theme_orange))
                    lastIconView = binding3.backImage
                    priceOrSalesView = binding3.nameText
                } else {
                    showToast("您太快了!网速跟不上您的手速了!!")
                }
            R.id.price_layout ->
                if (canSort) {
                    var order: String? = null
                    // Same toggle as sales, with codes 3 and 4 and the key "order" in place of
                    // "sell".
                    if (sortType != 3) {
                        sortType = 3
                        binding3.actionImage.setImageResource(R.drawable.orange_triangle_asc)
                        order = "1"
                    } else if (sortType == 3) {
                        sortType = 4
                        binding3.actionImage.setImageResource(R.drawable.orange_triangle_desc)
                        order = "2"
                    }
                    if (lastIconView != null && lastIconView != binding3.actionImage) {
                        lastIconView!!.setImageResource(R.drawable.black_triangle_desc)
                    }
                    filterParams!!.clear()
                    pageBegin = 1
                    filterParams!!["order"] = order!!
                    filterParams!!.putAll(inputParams!!)
                    loadProducts(filterParams!!, false)
                    canSort = false
                    if (priceOrSalesView != null) {
                        priceOrSalesView!!.setTextColor(resources.getColor(R.color.black_text))
                    }
                    binding3.statusText.setTextColor(resources.getColor(R.color.theme_orange))
                    lastIconView = binding3.actionImage
                    priceOrSalesView = binding3.statusText
                } else {
                    showToast("您太快了!网速跟不上您的手速了!!")
                }

            R.id.search_iv -> {
                // キーボードを隠す
                val inputService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputService != null) {
                    inputService.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // Trimming with it <= ' ' also strips control characters as well as spaces.
                val inputSearch = binding3.searchEt.text.toString().trim { it <= ' ' }
                inputParams!!.clear()
                inputParams!!["input"] = inputSearch
                // filterParams is rebuilt from the keyword alone, which drops any sort key;
                // sortType and the arrow icons keep their previous state.
                filterParams!!.clear()
                filterParams!!.putAll(inputParams!!)
                pageBegin = 1
                loadProducts(inputParams!!, false)
            }

            R.id.view_close2, R.id.view_close1, R.id.close -> finish()
            R.id.close_keybord ->
                hideKeyboard(binding3.searchEt, contextM)
            else -> {
            }
        }
    }

    /**
     * Runs on every resume. The selection is read from the launching intent on the first resume
     * only, and the classifications are reloaded each time. A blank or missing string keeps the
     * current list.
     */
    override fun onResume() {
        super.onResume()
        val bundle = intent.extras
        gson = Gson()
        var selectedProductStr: String? = null
        if (bundle != null) {
            selectedProductStr = bundle.getString("selectProductListStr")
            // Removing the extra from the activity's intent is how later resumes skip it.
            intent.removeExtra("selectProductListStr")
        }
        val selectedProductType = object : TypeToken<MutableList<ProductBeanV4?>?>() {}.type
        if (StringUtils.isNotBlank(selectedProductStr)) {
            selectedProducts = gson!!.fromJson(selectedProductStr, selectedProductType)
        }
        loadClassifies()
    }

    companion object {

        /**
         * Sent as "size" with every product request.
         */
        private var PAGE_SIZE = 48
        /**
         * A companion property is shared by all instances and keeps its value between launches of
         * this screen; each new sort or search sets it back to 1.
         */
        @JvmStatic
        var pageBegin = 1

        /* Static access for the helper classes to this screen's state and actions. */
        @JvmStatic fun getFilterParams(a: DesignProductActivity) = a.filterParams
        @JvmStatic fun getInputParams(a: DesignProductActivity) = a.inputParams
        @JvmStatic fun getSortType(a: DesignProductActivity) = a.sortType
        @JvmStatic fun getClassifies(a: DesignProductActivity) = a.classifies
        @JvmStatic fun setClassifies(a: DesignProductActivity, list: List<ClassifyBean>?) { a.classifies = list }
        @JvmStatic fun getGson(a: DesignProductActivity) = a.gson
        @JvmStatic fun setGson(a: DesignProductActivity, gson: Gson?) { a.gson = gson }
        @JvmStatic fun getLetters(a: DesignProductActivity) = a.letters
        @JvmStatic fun getSubsets(a: DesignProductActivity) = a.subsets
        @JvmStatic fun getTagGridAdapter(a: DesignProductActivity) = a.tagGridAdapter
        @JvmStatic fun getTypeAdapter(a: DesignProductActivity) = a.typeAdapter
        @JvmStatic fun getProductAdapter(a: DesignProductActivity) = a.productAdapter
        @JvmStatic fun getProductList(a: DesignProductActivity) = a.productList
        @JvmStatic fun setProductList(a: DesignProductActivity, list: MutableList<ProductBeanV4>?) = a.applyProducts(list)
        @JvmStatic fun getSelectedProducts(a: DesignProductActivity) = a.selectedProducts
        @JvmStatic fun getSelectedClassify(a: DesignProductActivity) = a.selectedClassify
        @JvmStatic fun setSelectedClassify(a: DesignProductActivity, c: ClassifyBean?) { a.selectedClassify = c }
        @JvmStatic fun setCanSort(a: DesignProductActivity, can: Boolean) { a.canSort = can }
        @JvmStatic fun isLoadMore(a: DesignProductActivity) = a.loadMore
        @JvmStatic fun setLoadMore(a: DesignProductActivity, more: Boolean) { a.loadMore = more }
        @JvmStatic fun loadProductsFor(a: DesignProductActivity, params: Map<String, Any>, more: Boolean) = a.loadProducts(params, more)
        @JvmStatic fun updateLoadMoreFor(a: DesignProductActivity, more: Boolean) = a.updateLoadMore(more)
        @JvmStatic fun callSetupRecyclers(a: DesignProductActivity) = a.setupRecyclers()
    }

    /** Binding views under the names this screen uses. */
    private val EditorLayoutBinding.letterRv get() = listView
    private val EditorLayoutBinding.tagRv get() = itemList
    private val EditorLayoutBinding.typeRv get() = secondListView
    private val EditorLayoutBinding.productRv get() = gridView
    private val EditorLayoutBinding.searchEt get() = inputEdit

    /** The sort type picked in the size popup: odd codes ascending, even codes descending. */
    val selectedSortType: Int get() = sortType

    /**
     * Neither setter issues a request; loadProducts never reads sortType.
     */
    fun sortProducts(type: Int) {
        sortType = type
    }

    fun setSortOption(type: Int) {
        sortType = type
    }

    /** A new type restarts without the previous sort and filter. */
    fun reloadProducts() {
        sortType = 0
        filterParams?.clear()
    }

    /**
     * Copying keeps "size" and "begin" out of the caller's map. For example, filterParams {sell=1,
     * input=abc} with pageBegin 1 goes out as {sell=1, input=abc, size=48, begin=1}.
     */
    private fun loadProducts(params: Map<String, Any>, more: Boolean) {
        val tempParams = HashMap(params)
        tempParams["size"] = PAGE_SIZE
        tempParams["begin"] = pageBegin
        val subscribeResult = productModel!!.queryProductList(tempParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ProductListCallback(this@DesignProductActivity, more, contextM))
        subscriptionList!!.add(subscribeResult)
    }

    private fun updateLoadMore(isLoadMore: Boolean) {
        this@DesignProductActivity.loadMore = isLoadMore
        // Logged at error level, so it shows under default logcat filters.
        Log.e("isLoadMore", "" + this@DesignProductActivity.loadMore)
    }

    /**
     * The selection flags are set only when something is selected, by equality through contains;
     * otherwise each product's isSelect stays as received. The first call creates the adapter and
     * scroll listener. Later calls scroll back to the top, replace the whole list and re-enable
     * loadMore.
     */
    private fun applyProducts(data: MutableList<ProductBeanV4>?) {
        productList = data
        if (selectedProducts!!.size > 0) {
            for (i in productList!!.indices) {
                data!![i].isSelect = selectedProducts!!.contains(data[i])
            }
        }
        if (productAdapter == null) {
            productAdapter = DesignProductAdapter(contextM, data!!)
            binding3.productRv.adapter = productAdapter
            binding3.productRv.setOnScrollListener(ProductScrollListener(this@DesignProductActivity))
        } else {
            binding3.productRv.smoothScrollToPosition(0)
            productAdapter!!.setProducts(data!!)
            productAdapter!!.notifyDataSetChanged()
            loadMore = true
        }
    }

    private fun bindEditorAction(inputEdit: EditText) {
        // A new listener is created for each field, holding the field it was made for.
        inputEdit.setOnEditorActionListener(SearchActionListener2(this@DesignProductActivity, inputEdit))
    }


    /**
     * canSearch is the sort code (5, 7 or 9) and becomes sortType before the popup is built. On a
     * 1080-pixel-wide screen the width is 1080 × 0.4 × 0.7 = 302; on a 1920-pixel-high screen the
     * height is 1920 × 0.48 × 0.8 = 737.
     */
    private fun showSortPopup(view: View, canSearch: Int) {
        setPopupOffset(0)
        this.sortType = canSearch
        val priceOrProperties = layoutInflater.inflate(R.layout.popupwindow_design, null)
        val fromValueInput = priceOrProperties.findViewById<EditText>(R.id.from_et)
        val toValueInput = priceOrProperties.findViewById<View>(R.id.to_et) as EditText
        bindEditorAction(fromValueInput)
        bindEditorAction(toValueInput)
        val densityFactor = (ScreenUtil.getScreenWidth(contextM) * 0.4 * 0.7).toInt()
        setPopupWidth(densityFactor)
        val popupHeightFactor =
            (ScreenUtil.getScreenHeight(contextM) * 0.48 * 0.8).toInt()
        setPopupHeight(popupHeightFactor)
        tipPopup = PopupWindow(priceOrProperties, getPopupWidth(), getPopupHeight())
        val percent = 0.8
        val ascLayout = priceOrProperties.findViewById<ConstraintLayout>(R.id.asc_layout)
        val descLayout = priceOrProperties.findViewById<ConstraintLayout>(R.id.desc_layout)
        val ascTv = priceOrProperties.findViewById<View>(R.id.asc_tv) as TextView
        val descTv = priceOrProperties.findViewById<View>(R.id.desc_tv) as TextView
        val ascIv = priceOrProperties.findViewById<View>(R.id.asc_iv) as ImageView
        val descIv = priceOrProperties.findViewById<View>(R.id.desc_iv) as ImageView
        val cancelTv = priceOrProperties.findViewById<View>(R.id.cancel_tv) as TextView
        val queryTv = priceOrProperties.findViewById<View>(R.id.query_tv) as TextView
        // Both the ascending and descending listeners get the sort code as it stands now, not a
        // live reference to the field.
        ascLayout.setOnClickListener(
            SortClickListener(
                this@DesignProductActivity,
                ascTv,
                ascIv,
                descTv,
                descIv,
                sortType
            )
        )
        descLayout.setOnClickListener(
            SortOptionClickListener(
                this@DesignProductActivity, ascTv,
                ascIv, descTv, descIv, sortType
            )
        )
        cancelTv.setOnClickListener(ProductInputClickListener(this@DesignProductActivity))
        // The query listener gets both range fields to read when it is tapped.
        queryTv.setOnClickListener(
            SizeFilterClickListener(
                this@DesignProductActivity,
                fromValueInput,
                toValueInput
            )
        )
        tipPopup!!.isFocusable = true // 是否具有获取焦点的能力
        // Together with focusability, this lets the popup's EditTexts take keyboard input and lets
        // a touch outside dismiss the popup.
        tipPopup!!.isOutsideTouchable = true
        tipPopup!!.setOnDismissListener(KeyboardHideOnDismissListener(this@DesignProductActivity, priceOrProperties))
        // The x offset moves the popup left by 80% of its width: -302 × 0.8 = -241.6, and toInt
        // truncates this toward zero to -241. It is shown 40 pixels below the anchor.
        tipPopup!!.showAsDropDown(view,  (-getPopupWidth()*percent).toInt(),40)
    }

    /**
     * Does nothing when either argument is null; the close_keybord button uses it with the main
     * search field.
     */
    fun hideKeyboard(inputEdit: EditText?, context: Context?) {
        if (inputEdit == null || context == null) {
            return
        }
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(inputEdit.windowToken, 0)
    }
}
