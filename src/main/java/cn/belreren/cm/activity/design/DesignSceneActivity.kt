package cn.belreren.cm.activity.design

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.DesignSchemeApi
import app.api.ShopApi
import app.base.util.StringUtils.INSTANCE as StringUtils
import app.http.ServiceFactory
import app.ui.binding.DeliveryTimeBaseBinding
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignSceneAdapter
import cn.belreren.cm.adapter.design.DesignTagAdapter
import cn.belreren.cm.adapter.design.DesignTypeAdapter
import cn.belreren.cm.bean.buy.ProductBean
import cn.belreren.cm.bean.design.ClassifyBean
import cn.belreren.cm.bean.design.DesignSceneBean
import cn.belreren.cm.bean.design.SceneListsBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/*
        选择场景
*/

class DesignSceneActivity : DesignBaseActivity(R.layout.activity_design_scene) {

    //场景分类ItemView
    private var tagAdapter: DesignTagAdapter? = null

    //场景类型标签ItemView
    private var typeAdapter: DesignTypeAdapter? = null

    private var tags : MutableList<String>? = null
    /**
     * All list fields are created in initView and later dereferenced with !!. They must not be
     * touched before initView runs.
     */
    private var subsets : MutableList<ClassifyBean.SubsetBean>? = null
    private var scenes : MutableList<DesignSceneBean>? = null
    private var classifies : List<ClassifyBean>? = null
    private var products : List<ProductBean>? = null
    private var selectedScenes : MutableList<SceneListsBean>? = null
    private var selectedProducts : List<ProductBean>? = null
    private var service : DesignSchemeApi? = null
    private var productService : ShopApi? = null


    lateinit var binding: DeliveryTimeBaseBinding

    /** Binding views under the names this screen uses. */
    private val DeliveryTimeBaseBinding.tagRv get() = productRv
    private val DeliveryTimeBaseBinding.sceneListView get() = productGrid
    private val DeliveryTimeBaseBinding.sortArrow get() = closeIcon
    private val DeliveryTimeBaseBinding.filterLayout get() = tagLayout

    override fun initView() {
        binding = getDataBinding() as DeliveryTimeBaseBinding
        DesignSceneActivity_ViewBinding(this, window.decorView)
        window.setBackgroundDrawable(ColorDrawable())
        filterParams = HashMap()
        requestParams = HashMap()
        classifyParams = HashMap()
        extraParams = HashMap()
        setContext(this)
        service = ServiceFactory().createService(DesignSchemeApi::class.java)
        tags = ArrayList()
        subsets = ArrayList()
        classifies = ArrayList()
        products = ArrayList()
        selectedProducts = ArrayList()
        selectedScenes = ArrayList()
        productService = ServiceFactory().createService(ShopApi::class.java)

        binding.tagLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                binding.tagLayout.visibility = View.GONE
                // Hiding the tag bar drops every filter and reloads from page 1 with empty
                // parameters.
                filterParams!!.clear()
                requestParams!!.clear()
                page = 1
                loadScenes(requestParams!!,false)
            }
        })
    }

    private fun setupAdapters() {
        // Create new SceneClassifyAdapter using scenes list
        tagAdapter = SceneClassifyAdapter(this, scenes!!)

        // Get subset info from first scene (used for filter panel)
        val first = scenes!![0]
        val subset = first.subset!!

        // Create filter adapter
        typeAdapter = DesignSceneFilterCallback(this, subset)

        // RecyclerView for tags
        binding.tagRv.adapter = tagAdapter
        binding.tagRv.layoutManager = LinearLayoutManager(getContext())

        // RecyclerView for filters
        binding.typeRv.adapter = typeAdapter
        binding.typeRv.layoutManager = LinearLayoutManager(getContext())

        // Initial filter params come from the first type of the first scene
        filterParams!!.putAll(scenes!![0].subset!![0].subset!![0].paramsOb!!)

        // Copy filter params to request params
        requestParams!!.putAll(filterParams!!)

        // First scene load
        loadScenes(requestParams!!,false)

        // Scene selection handler
        binding.productGrid.setOnItemClickListener(SceneItemSelectListener(this))
    }


    override fun onResume() {
        super.onResume()

        // Get the intent that launched this activity
        val intent = intent

        // Extract bundle data (may be null)
        val bundle = intent.extras

        // Create Gson instance (for JSON serialization/deserialization)
        gson = Gson()

        // Retrieve previously selected scenes (if any) from the bundle
        // "selectSceneListsStr" is the key, and if it doesn't exist, it returns null
        val productsStr = bundle?.getString("selectSceneListsStr")
        intent.removeExtra("selectSceneListsStr")

        // Create a type token so Gson knows how to deserialize a JSON string into List<SceneListsBean>
        val type = object : TypeToken<MutableList<SceneListsBean>>() {}.type

        // If the scene string is not blank, convert the JSON string back to List<SceneListsBean>
        if (StringUtils.isNotBlank(productsStr)) {
            // This runs on the first resume only and replaces selectedScenes with the list passed
            // in at launch. A blank or missing string keeps the current list.
            selectedScenes = gson!!.fromJson<List<SceneListsBean>>(productsStr, type) as MutableList<SceneListsBean>?
        }

        // Load the scene classification via network request
        loadClassify()
    }


    fun onClick(view: View) {
        // If the popup exists and is currently shown, dismiss it.
        if (mPopupWindow != null) {
            // Any click first dismisses an open popup, even for ids the when block ignores.
            if (mPopupWindow!!.isShowing) {
                mPopupWindow!!.dismiss()
            }
        }

        // Handle click events based on the view ID
        when (view.id) {
            R.id.close -> {
                // Close the current activity
                finish()
            }

            R.id.time_tv -> {
                // "Time" sort/filter action

                // Get the scene adapter
                val adapter = sceneAdapter

                // Sorting only reverses the current list. Reversing a copy leaves the adapter's
                // old list untouched. The ascending flag only decides which icon is shown.
                if (adapter != null) {
                    // Get the scenes currently in the adapter
                    val list = adapter.getTimes()

                    // Create a new list from existing list (ArrayList constructor copies items)
                    val list1 = ArrayList(list)

                    // Reverse the order of the copied list
                    Collections.reverse(list1)

                    // Store the reversed list in the variable `displayedScenes`
                    displayedScenes = list1

                    // Update adapter with the new reversed list
                    sceneAdapter!!.setTimes(list1)

                    // Change the icon based on sorting order state
                    if (ascending) {
                        // Descending order icon
                        binding.closeIcon.setImageResource(R.drawable.black_triangle_desc)
                    } else {
                        // Ascending order icon
                        binding.closeIcon.setImageResource(R.drawable.orange_triangle_asc)
                    }

                    // Toggle the sorting order state variable
                    ascending = !ascending
                }
            }
        }
    }


    /**
     * Back and the close button both end here. The selection is always returned as RESULT_OK under
     * the same key that onResume reads, so the caller can pass it back unchanged.
     */
    override fun finish() {
        val intent = Intent()
        val bundle = Bundle()
        //创建一个gson
        gson = GsonBuilder().create()
        val type = object : TypeToken<MutableList<SceneListsBean>>() {}.type
        val productStr = gson!!.toJson(selectedScenes,type)
        bundle.putString("selectSceneListsStr", productStr)
        bundle.putString("type","1")
        intent.putExtras(bundle)
        setResult(android.app.Activity.RESULT_OK,intent)
        super.finish()
    }

    private var sceneAdapter: DesignSceneAdapter? = null

    // To store currently selected filter parameters
    private var filterParams: MutableMap<String, Any>? = null

    // To store request parameters for loading scenes
    private var requestParams: MutableMap<String, Any>? = null

    // To store the currently selected classifications
    private var classifyParams: Map<String, Any>? = null

    // Loading flag when fetching data
    private var loading = false

    // Paging parameters used in API requests
    private val pageSize = 48    // items per page
    private var page = 1         // current page number
    private var firstLoad = true // flag for first page load

    // Other misc parameters
    private var extraParams: Map<String, Any>? = null
    private var ascending = false
    private var keyword: String? = null

    // Scenes currently shown in the grid
    private var displayedScenes: List<SceneListsBean>? = null


    //加载场景数据
    private fun loadScenes(parameters : Map<String, Any>,filter : Boolean){
        // Copy the caller's map so that "size" and "begin" are added only to this request and
        // never stored in requestParams.
        val params = HashMap<String, Any>(parameters)
        params["size"] = pageSize
        // "begin" is sent the page number, not an item offset. Page 3 sends begin=3 with size=48.
        params["begin"] = page
        val subscription = service!!.getSceneList(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DesignSceneLoadObserver(this,filter,getContext()))
        subscriptions!!.add(subscription)
    }

    class DesignSceneScrollListener(private val activity: DesignSceneActivity) :
        AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        }

        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // 可以加载且滑动到了最后一个item时加载下一页
            if (activity.loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                activity.loading = false
                // Increment before the call, because loadScenes reads page when it builds the
                // request.
                activity.page++
                activity.loadScenes(activity.requestParams!!, true)
            }
        }
    }




    //场景数据
    private fun showScenes(productBeans: MutableList<SceneListsBean>) {
        // 将传入的列表赋值给成员变量 displayedScenes，方便后续使用
        displayedScenes = productBeans

        // 检查场景列表是否非空（至少有一个元素）
        if (productBeans.size > 0) {
            // 获取列表大小，避免多次调用 size()，提升效率
            val size = productBeans.size

            // 遍历列表，使用传统 for 循环，i 从 0 到 size-1
            for (i in 0 until size) {
                // 检查当前场景 SceneListsBean 是否存在于已选中的列表 selectedScenes 中
                if (selectedScenes!!.contains(productBeans[i])) {
                    // 如果存在，将场景对象的 select 字段设置为 true，表示选中
                    productBeans[i].isSelect = true
                } else {
                    // 否则，将 select 字段设置为 false，表示未选中
                    productBeans[i].isSelect = false
                }
            }
        }

        // 检查 sceneAdapter 是否为 null（未初始化或未设置）
        if (sceneAdapter == null) {
            // 将 displayedScenes 转换为 MutableList 类型
            val list = displayedScenes as MutableList<SceneListsBean>
            val context = getContext()

            // The adapter and the scroll listener are attached only on the first result. Later
            // results swap the data in and scroll back to the top.
            sceneAdapter = DesignSceneAdapter(list, context)

            // 将适配器设置给列表控件实现数据绑定展示
            binding.productGrid.adapter = sceneAdapter

            // 为列表添加滚动监听器，实现“加载更多”功能
            binding.productGrid.setOnScrollListener(
                DesignSceneScrollListener(
                    this
                )
            )
        } else {
            // 如果适配器已存在，先将列表滚动到顶部，提升用户体验
            binding.productGrid.smoothScrollToPosition(0)
            // 调用适配器的 setTimes 方法，更新数据显示
            sceneAdapter!!.setTimes(productBeans)
        }
    }

    private var gson : Gson? = null

    private fun loadClassify(){
        val subscription = service!!.getSceneTabs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DesignSceneListObserver(this,getContext()))
        subscriptions!!.add(subscription)
    }

    //场景列表点击，切换选中状态
    private class SceneItemSelectListener(
        private val activity: DesignSceneActivity
    ) : AdapterView.OnItemClickListener {

        override fun onItemClick(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // 获取当前场景适配器
            val adapter = parent.adapter as DesignSceneAdapter

            // 获取当前点击的场景
            val scene = adapter.getItem(position) as SceneListsBean

            // 判断当前场景是否被选中
            if (!activity.selectedScenes!!.contains(scene)) {
                // 如果未选中，则加入已选列表
                activity.selectedScenes!!.add(scene)
                // The flag and the membership in selectedScenes change together. showScenes
                // rebuilds isSelect from contains, which uses SceneListsBean equality. So beans
                // from a new page show as selected only if they compare equal to the stored ones.
                scene.isSelect = true
            } else {
                // 如果已选中，则移除
                activity.selectedScenes!!.remove(scene)
                scene.isSelect = false
            }

            // 更新适配器
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Static access for the helper classes (listeners, observers) to this screen's state and
     * actions.
     */
    companion object {
        @JvmStatic fun getPage(a: DesignSceneActivity) = a.page
        @JvmStatic fun setPage(a: DesignSceneActivity, page: Int) { a.page = page }
        @JvmStatic fun getFilterParams(a: DesignSceneActivity) = a.filterParams
        @JvmStatic fun getRequestParams(a: DesignSceneActivity) = a.requestParams
        @JvmStatic fun setAscending(a: DesignSceneActivity, ascending: Boolean) { a.ascending = ascending }
        @JvmStatic fun isLoading(a: DesignSceneActivity) = a.loading
        @JvmStatic fun setLoading(a: DesignSceneActivity, loading: Boolean) { a.loading = loading }
        @JvmStatic fun setFirstLoad(a: DesignSceneActivity, first: Boolean) { a.firstLoad = first }
        @JvmStatic fun getScenes(a: DesignSceneActivity) = a.scenes
        @JvmStatic fun setScenes(a: DesignSceneActivity, list: MutableList<DesignSceneBean>?) { a.scenes = list }
        @JvmStatic fun getSceneAdapter(a: DesignSceneActivity) = a.sceneAdapter
        @JvmStatic fun getTypeAdapter(a: DesignSceneActivity) = a.typeAdapter
        @JvmStatic fun getDisplayedScenes(a: DesignSceneActivity) = a.displayedScenes
        @JvmStatic fun getSelectedScenes(a: DesignSceneActivity) = a.selectedScenes
        @JvmStatic fun setKeyword(a: DesignSceneActivity, keyword: String?) { a.keyword = keyword }
        @JvmStatic fun getGson(a: DesignSceneActivity) = a.gson
        @JvmStatic fun setGson(a: DesignSceneActivity, gson: Gson?) { a.gson = gson }
        @JvmStatic fun loadScenes(a: DesignSceneActivity, params: Map<String, Any>, filter: Boolean) = a.loadScenes(params, filter)
        @JvmStatic fun showScenes(a: DesignSceneActivity, list: MutableList<SceneListsBean>) = a.showScenes(list)
        @JvmStatic fun refreshAdapters(a: DesignSceneActivity) = a.setupAdapters()
    }

    /** The binding under the name the helper classes use. */
    val binding5: DeliveryTimeBaseBinding get() = binding

    /** Empties the scene grid before a new first page is loaded. */
    fun clearSceneList() {
        sceneAdapter?.setScenes(ArrayList())
    }
}
