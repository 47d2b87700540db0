/*
 * Lists alliance stores in a four-column grid, loaded once from ShopApi.unionStoreList when the
 * screen is created. initView sets up the service, an empty-state view, the StoreAdapter and the
 * click hooks. loadUnionStores then subscribes BusinessObserver, which receives this activity.
 * Item taps go to BusinessStoreClickListener, and the detail button opens BusinessDetailActivity
 * with the store id.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.resources.DrawableIds
import app.shop.adapter.StoreAdapter
import app.api2.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.BlankView
import cn.belreren.lm.bean.product.UnionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

/**
 * 类描述：联盟商家列表
 *
 */
class BusinessActivity : BaseActivity3(), StoreAdapter.OnCouponsClickListener,
        StoreAdapter.OnDetailClickListener {

    /**
     * Handed to StoreAdapter as its backing list, so the activity and the adapter see the same
     * entries.
     */
    var stores: MutableList<UnionStore> = ArrayList()
    private lateinit var productService: ShopApi
    private var adapter: StoreAdapter? = null
    private lateinit var manager: GridLayoutManager
    private lateinit var emptyView: BlankView

    /**
     * Kept in a field after subscribing, and replaced by a new instance on every loadUnionStores
     * call.
     */
    private var observer: DisposableObserver<RespMsg<MutableList<UnionStore>>>? = null //商家列表观察者

    private fun loadUnionStores() {

        // Built before the chain so that the same instance is both stored and subscribed.
        observer = BusinessObserver(this, mContext, loadingDialog)
        productService.unionStoreList
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer!!)
    }

    private fun initView() {
        findViewById<TextView>(CartResIds.tv_name).text = "联盟商家"

        productService = ServiceFactory().createService(ShopApi::class.java)
        // Four spans per row; BusinessSpanSizeLookup, which is given this activity, decides how
        // many of them each position takes.
        manager = GridLayoutManager(mContext, 4,GridLayoutManager.VERTICAL,false)
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无相关商家", DrawableIds.ic_empty_stor)
        adapter = StoreAdapter(mContext, stores)
        adapter!!.setEmptyView(emptyView)
        manager.setSpanSizeLookup(BusinessSpanSizeLookup(this))
        adapter?.setOnItemClickListener(BusinessStoreClickListener(this))
        adapter!!.setOnCouponsClickListener(this)
        adapter!!.setOnDetailClickListener(this)
        findViewById<RecyclerView>(CartResIds.rv_content).layoutManager = manager
        findViewById<RecyclerView>(CartResIds.rv_content).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(LayoutIds.activity_business_lm, BaseActivity.LayoutMode.DEFAULT)

        initView()
        // Runs after initView because it needs productService. It is called only here, so the list
        // is not refreshed on resume, unlike the address list.
        loadUnionStores()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCouponsClick() {

    }

    /**
     * Passes storeId to the detail screen as the "storeId" extra.
     */
    override fun onDetailClick(storeId: String) {
        val intent = Intent()
        intent.putExtra("storeId", storeId)
        intent.setClass(mContext, BusinessDetailActivity::class.java)
        startActivity(intent)
    }
}
