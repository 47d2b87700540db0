/*
 * Lists the user's receiving addresses in a RecyclerView and reloads them from MainApi every time
 * the screen resumes. onCreate builds the views and the service once, and onResume then clears the
 * shared addresses list and requests it again, with AddressListObserver handling the reply.
 * AddressAdapter gets this same list object, so whatever fills the list is what the adapter shows.
 * Deletion goes through deleteAddress and AddressDeleteObserver. The new-address button opens
 * AddAddressActivity, and coming back from it reloads the list through onResume.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.adapter.AddressAdapter
import app.api.MainApi
import cn.belreren.base.wedget.BlankView
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Address
import io.reactivex.android.schedulers.AndroidSchedulers

class AddressListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Static accessors that give outside classes access to this activity's state; refreshListeners
     * forwards to bindListeners and removeAddress forwards to deleteAddress.
     */
    companion object {
        @JvmStatic fun getAdapter(activity: AddressListActivity) = activity.adapter
        @JvmStatic fun getAddresses(activity: AddressListActivity) = activity.addresses
        @JvmStatic fun getRequestCode(activity: AddressListActivity) = activity.requestCode
        @JvmStatic fun getContext(activity: AddressListActivity) = activity.pageContext
        @JvmStatic fun refreshListeners(activity: AddressListActivity) = activity.bindListeners()
        @JvmStatic fun removeAddress(activity: AddressListActivity, deleteId: String?) = activity.deleteAddress(deleteId)
    }

    var adapter: AddressAdapter? = null
    var requestCode = 0
    /**
     * It is a val that the adapter holds by reference, so every update is made in place on this
     * one instance.
     */
    val addresses: MutableList<Address> = ArrayList()
    private lateinit var manager: LinearLayoutManager
    private lateinit var emptyView: BlankView
    private lateinit var userService: MainApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_address, LayoutMode.DEFAULT)
        // Defaults to 0 when the starting intent carries no requestCode extra.
        requestCode = intent.getIntExtra("requestCode", 0)
        initViews()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_name).text = "收货地址"
        findViewById<TextView>(R.id.tv_title_tip).text = "Receiving Address"
        emptyView = BlankView(mContext)
        emptyView.showTip("暂无可用地址", R.drawable.ic_no_addr)
        manager = LinearLayoutManager(mContext)
        findViewById<TextView>(R.id.tv_new_address).setOnClickListener(this)
        // onCreate runs this before the first onResume, so the lateinit userService is already set
        // when fetchAddresses uses it.
        userService = ServiceFactory().createService(MainApi::class.java)
        adapter = AddressAdapter(mContext, addresses)
        adapter?.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.rv_address).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_address).adapter = adapter
    }

    /**
     * onCreate does not call this, so listeners are attached only when this method or
     * refreshListeners is invoked.
     */
    fun bindListeners() {
        adapter?.setOnItemClickListener(AddressItemClickListener(this))
        adapter?.setListener(AddressItemActionListener(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_new_address -> startActivity(Intent(mContext, AddAddressActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Emptied before each fetch, so the new request fills the list starting from empty.
        addresses.clear()
        fetchAddresses()
    }

    private fun fetchAddresses() {
        userService.addressList.doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressListObserver(this, mContext, loadingDialog))
    }

    fun deleteAddress(deleteId: String?) {
        // The id, which may be null, is passed unchanged to the service and to
        // AddressDeleteObserver, and the request is scheduled on the main thread as in
        // fetchAddresses.
        userService.deleteAddress(deleteId).doOnSubscribe(loadingDialog).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressDeleteObserver(this, deleteId, mContext, loadingDialog))
    }
}
