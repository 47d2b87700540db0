/*
 * Shows the user's saved delivery addresses in a RecyclerView and reloads them from StoreApi every
 * time the screen resumes. onCreate reads the incoming requestCode and builds the views, the
 * adapter and the service. onResume then clears the shared addresses list and starts the list
 * request, whose result goes to AddressListObserver. Item taps and per-item actions go to separate
 * listener classes that receive this activity, and deletion runs through deleteAddress with its
 * own observer.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.resources.DrawableIds
import app.shop.adapter.AddressAdapter
import app.api2.StoreApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.BlankView
import cn.belreren.lm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers

class AddressListActivity : BaseActivity3(), View.OnClickListener {

    /**
     * Assigned in initView; until then the safe calls in setListeners do nothing.
     */
    var adapter: AddressAdapter? = null
    private lateinit var userService: StoreApi
    private lateinit var manager: LinearLayoutManager
    private lateinit var emptyView: BlankView
    /**
     * Taken from the "requestCode" intent extra, or 0 when that extra is absent.
     */
    var requestCode = 0
    /**
     * The same list instance is handed to AddressAdapter, so clearing or filling it changes what
     * the adapter holds.
     */
    val addresses: MutableList<Address> = ArrayList()

    /**
     * 加载用户地址列表
     */
    private fun loadAddresses() {
        val addressListResult = userService.addressList

        // loadingDialog runs as the doOnSubscribe action and is also given to the observer.
        // Subscription and delivery both happen on the main thread, and AddressListObserver
        // receives this activity so it can act on the result.
        addressListResult.doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressListObserver(this, mContext, loadingDialog))
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        findViewById<TextView>(CartResIds.tv_name).text = "收货地址"
        findViewById<TextView>(CartResIds.tv_title_tip).text = "Receiving Address"

        emptyView = BlankView(mContext)
        emptyView.showTip("暂无可用地址", DrawableIds.ic_no_addr)
        manager = LinearLayoutManager(mContext)

        findViewById<TextView>(CartResIds.tv_new_address).setOnClickListener(this)

        // Created here in onCreate, which runs before onResume, so loadAddresses can use this
        // lateinit field.
        userService = ServiceFactory().createService(StoreApi::class.java)
        adapter = AddressAdapter(mContext, addresses)
        adapter?.setEmptyView(emptyView)
        findViewById<RecyclerView>(CartResIds.rv_address).layoutManager = manager
        findViewById<RecyclerView>(CartResIds.rv_address).adapter = adapter
    }

    fun setListeners() {
        adapter?.setOnItemClickListener(AddressItemClickListener(this))
        adapter?.listener = AddressActionListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            CartResIds.tv_new_address -> startActivity(Intent(mContext, AddAddressActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_address_lm, BaseActivity.LayoutMode.DEFAULT)
        requestCode = intent.getIntExtra("requestCode", 0)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before each reload, so coming back from AddAddressActivity or another screen
        // does not append the fresh results to the old entries.
        addresses.clear()
        loadAddresses()
    }

    /**
     * 删除地址
     *
     * @param addressId 待删除地址ID
     */
    fun deleteAddress(addressId: String) {
        val deleteResult = userService.deleteAddress(addressId)

        // The observer also receives addressId, so its handling can refer to the entry being
        // removed.
        deleteResult.doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressDeleteObserver(this, addressId, mContext, loadingDialog))
    }

}
