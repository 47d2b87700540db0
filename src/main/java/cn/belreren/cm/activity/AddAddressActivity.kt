/*
 * Runs a screen for adding or editing a delivery address: an address passed in the intent
 * pre-fills the form, and otherwise a blank Address is used. Province, city, county and town
 * labels each open one shared dialog whose list is swapped in through currentList. Results of the
 * area, QR code and save requests reach observer objects that get this activity. Those observers
 * and the pick listeners reach the private state through the companion's static accessors. On
 * save, the form is checked, copied into address and sent as an add when deladdrId is empty, or as
 * an edit when it is set.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.adapter.AreaAdapter
import app.api.MainApi
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Address
import cn.belreren.cm.bean.store.Area
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_add_address.*

/** The area names of an address in one line, as the form saves them. */
private val Address.areaNameStr: String get() = getAreaNameStr()

class AddAddressActivity : BaseActivity(), View.OnClickListener {

    // Static accessors to private members, so code outside this class that holds the activity can
    // read the form state and change the child lists and labels.
    companion object
    {
        @JvmStatic fun getAddress(activity: AddAddressActivity) = activity.address
        @JvmStatic fun getAllAreas(activity: AddAddressActivity) = activity.allAreas
        @JvmStatic fun getAreaDialog(activity: AddAddressActivity) = activity.areaDialog
        @JvmStatic fun getAreaAdapter(activity: AddAddressActivity) = activity.adapter
        @JvmStatic fun setCityList(activity: AddAddressActivity, list: List<Area>) { activity.cityList = list }
        @JvmStatic fun setCountyList(activity: AddAddressActivity, list: List<Area>) { activity.countyList = list }
        @JvmStatic fun setTownList(activity: AddAddressActivity, list: List<Area>) { activity.townList = list }
        @JvmStatic fun updateAreaLabels(activity: AddAddressActivity, type: Int) = activity.resetAreaLabels(type)
    }

    private lateinit var userService: MainApi
    private lateinit var areaDialog: CustomDialog
    private lateinit var manager: LinearLayoutManager
    // The list the area dialog shows next; each label click sets it before showAreaDialog runs.
    private var currentList: List<Area> = ArrayList()
    // Null until the first showAreaDialog call builds it, so calls made through it before then do
    // nothing.
    private var adapter: AreaAdapter? = null
    // Non-null once onCreate has run, which the later address!! uses depend on.
    private var address: Address? = null
    private var provinceList: List<Area> = ArrayList()
    // Child lists set through the companion setters; while one is empty, its label click falls
    // back to findAreaByCode.
    private var cityList: List<Area> = ArrayList()
    private var countyList: List<Area> = ArrayList()
    private var townList: List<Area> = ArrayList()
    private val allAreas: List<Area> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_add_address, LayoutMode.DEFAULT)
        val addressObj = intent.getSerializableExtra("address")
        if (addressObj != null) {
            address = addressObj as Address?
        }
        // A missing extra leaves address null, so a blank Address is made and the fields stay
        // empty.
        if (address == null) {
            address = Address()
        } else {
            edit_user_name.setText(address!!.receiver)
            edit_user_phone.setText(address!!.mobilePhone)
            tv_province.text = address!!.areaProvincesName
            tv_city.text = address!!.areaCityName
            tv_county.text = address!!.areaCountyName
            // An empty town name shows the placeholder prompt instead of a blank label.
            tv_town.text =
                if (TextUtils.isEmpty(address!!.areaTownName)) "请选择镇" else address!!.areaTownName
            edit_detail_address.setText(address!!.address)
        }
        initViews()
    }

    private fun initViews() {
        tv_name.text = "收货地址"
        tv_title_tip.text = "Receiving Address"

        userService = ServiceFactory().createService(MainApi::class.java)
        tv_save.setOnClickListener(this)
        tv_province.setOnClickListener(this)
        tv_city.setOnClickListener(this)
        tv_county.setOnClickListener(this)
        tv_town.setOnClickListener(this)

        manager = LinearLayoutManager(mContext)
        areaDialog = CustomDialog(mContext, R.layout.layout_select_address)
        loadAreas()
        loadUserData()
    }

    private fun loadAreas() {
        ServiceFactory().createCachedService(
            MainApi::class.java,
            mContext.cacheDir
        ).getAddressSources()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AreaListObserver(this, mContext, loadingDialog))
    }

    private fun loadUserData() {
        userService.getAddressQrcode()
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QrCodeObserver(this, mContext))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_save -> {
                // A null address or an empty deladdrId both count as empty, so the save becomes an
                // add (1); otherwise it is an edit (2).
                if (TextUtils.isEmpty(address?.deladdrId)) {
                    saveAddress(1)
                } else {
                    saveAddress(2)
                }
            }
            R.id.tv_province -> {
                currentList = allAreas
                // showAreaDialog runs first because it builds the adapter on the first click, and
                // only then can the selected level be set.
                showAreaDialog()
                this.adapter?.setSelectedPosition(1)
            }
            R.id.tv_city -> {
                // With no city list set yet, such as when an existing address is edited, the list
                // holding the saved city code is found in the area tree.
                currentList = if (cityList.isNullOrEmpty()) findAreaByCode(
                    allAreas,
                    address!!.areaCity
                ) else cityList
                showAreaDialog()
                this.adapter?.setSelectedPosition(2)
            }
            R.id.tv_county -> {
                currentList = if (countyList.isNullOrEmpty()) findAreaByCode(
                    allAreas,
                    address!!.areaCounty
                ) else countyList
                showAreaDialog()
                this.adapter?.setSelectedPosition(3)
            }
            R.id.tv_town -> {
                currentList = if (townList.isNullOrEmpty()) findAreaByCode(
                    allAreas,
                    address!!.areaTown
                ) else townList
                showAreaDialog()
                this.adapter?.setSelectedPosition(4)
            }
        }
    }

    private fun saveAddress(act: Int) {
        val recipient = edit_user_name.text.toString()
        // Checks run in order: name, phone, detail, province, city, county; the first empty one
        // shows its prompt and stops. The town is never required.
        if (TextUtils.isEmpty(recipient)) {
            showToast("请输入收货人姓名")
            return
        }
        val phone = edit_user_phone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入收货人手机号码")
            return
        }
        val detailAddress = edit_detail_address.text.toString()
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址")
            return
        } else if (TextUtils.isEmpty(address!!.areaProvince)) {
            showToast("请选择省")
            return
        } else if (TextUtils.isEmpty(address!!.areaCity)) {
            showToast("请选择市")
            return
        } else if (TextUtils.isEmpty(address!!.areaCounty)) {
            showToast("请选择区")
            return
        }
        address!!.receiver = recipient
        address!!.mobilePhone = phone
        address!!.address = detailAddress
        address!!.areaName = address!!.areaNameStr
        // LinkedHashMap keeps the fields in the order they are put in.
        val paramMap: MutableMap<String, Any?> = LinkedHashMap()
        paramMap["address"] = address!!.address
        paramMap["areaCity"] = address!!.areaCity
        paramMap["areaCounty"] = address!!.areaCounty
        paramMap["areaName"] = address!!.areaNameStr
        paramMap["areaProvince"] = address!!.areaProvince
        paramMap["areaTown"] = address!!.areaTown
        paramMap["mobilePhone"] = phone
        paramMap["receiver"] = recipient
        //添加地址
        if (1 == act) {
            addAddress(paramMap)
        } else {
            //修改地址
            paramMap["deladdrId"] = address!!.deladdrId
            updateAddress(paramMap)
        }
    }

    private fun showAreaDialog() {
        areaDialog.show()
        // The first call sizes the window and wires the list; for example, a 1080x1920 screen
        // gives a 648x1536 dialog. Later calls only swap in currentList and redraw it.
        if (adapter == null) {
            val width = DeviceUtils.getScreenWidth().toDouble()
            val height = DeviceUtils.getScreenHeight().toDouble()
            areaDialog.setWindowSize((width * 0.6).toInt(), (height * 0.8).toInt())
            areaDialog.findViewById<TextView>(R.id.tv_cancel)
                ?.setOnClickListener(AddressDismissClickListener(this))
            val recyclerView = areaDialog.findViewById<RecyclerView>(R.id.rv_address)
            adapter = AreaAdapter(mContext, currentList)
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter
            adapter?.setOnItemClickListener(AreaPickListener(this,recyclerView))
        } else {
            adapter?.setAreas(currentList)
            adapter!!.notifyDataSetChanged()
        }
    }

    // Clears the levels below the one that changed: 1 clears the city, county and town labels and
    // codes, 2 clears county and town, and 3 only the town label. Every type, including any other
    // value, clears areaTown. The province code is never cleared here.
    private fun resetAreaLabels(type: Int) {
        when (type) {
            1 -> {
                tv_city.text = "请选择市"
                tv_county.text = "请选择区"
                tv_town.text = "请选择镇"
                address!!.areaCity = ""
                address!!.areaCounty = ""
            }
            2 -> {
                tv_county.text = "请选择区"
                tv_town.text = "请选择镇"
                address!!.areaCounty = ""
            }
            3 -> {
                tv_town.text = "请选择镇"
            }
        }
        address!!.areaTown = ""
    }

    // Depth-first search that returns the sibling list containing the code, not the matching area.
    // Each level is checked before its children, in list order. For example, a county code returns
    // all counties under that city. Null or empty input, or no match, gives an empty list, and a
    // null code matches an area whose code is null.
    private fun findAreaByCode(areas: List<Area>?, code: String?): List<Area> {
        if (areas.isNullOrEmpty()) {
            return ArrayList()
        }
        for (area in areas) {
            if (code == area.code) {
                return areas
            }
        }
        for (area in areas) {
            val result = findAreaByCode(area.edsAddrList, code)
            if (result.isNotEmpty()) {
                return result
            }
        }
        return ArrayList()
    }

    // Sends the edit and shows loadingDialog on subscribe. Unlike addAddress, it hands the result
    // to AddAddressSubmitObserver.
    private fun updateAddress(paramMap: Map<String, Any?>) {
        userService.editAddress(paramMap)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddAddressSubmitObserver(this, mContext, loadingDialog))
    }

    private fun addAddress(paramMap: Map<String, Any?>) {
        userService.addAddress(paramMap)
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddAddressObserver(this, mContext, loadingDialog))
    }
}
