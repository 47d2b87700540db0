/*
 * Creates or edits a delivery address. An incoming "address" extra puts the screen into edit mode
 * and prefills the form; without it a blank Address is used. Region choice runs through one dialog
 * whose RecyclerView shows currentAreas. onClick swaps that list for each level, province 1 to
 * town 4, either from the kept cityAreas, countyAreas and townAreas lists or by searching the
 * allAreas tree for the stored code. Region codes and names live on the shared address object,
 * which submit validates and turns into a parameter map for the add or edit request. Separate
 * observer classes that receive this activity handle the network results.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.shop.adapter.AreaAdapter
import app.api2.StoreApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.lm.bean.store.Address
import cn.belreren.lm.bean.store.Area
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_add_address_lm.*

class AddAddressActivity : BaseActivity3(), View.OnClickListener {

    private lateinit var manager: LinearLayoutManager
    lateinit var areaDialog: CustomDialog
    var areaAdapter: AreaAdapter? = null
    var address: Address? = null
    private lateinit var userService: UserService
    // The list the area dialog shows. Each tv_* click in onClick replaces it before showAreaDialog
    // runs.
    private var currentAreas: List<Area> = mutableListOf()
    private var provinceAreas: List<Area> = mutableListOf()
    // City, county and town lists for the current pick. When one is empty, onClick falls back to
    // findAreasByCode on allAreas.
    var cityAreas: List<Area> = mutableListOf()
    var countyAreas: List<Area> = mutableListOf()
    var townAreas: List<Area> = mutableListOf()
    // Root of the area tree. It serves as the province-level list and as the search root for
    // findAreasByCode, whose children come from edsAddrList.
    val allAreas = mutableListOf<Area>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_add_address_lm, BaseActivity.LayoutMode.DEFAULT)
        // A missing extra means add mode. deladdrId later decides whether saving adds or updates.
        address = intent.getSerializableExtra("address") as Address?
        if (address == null) {
            address = Address()
        } else {
            edit_user_name.setText(address!!.receiver)
            edit_user_phone.setText(address!!.mobilePhone)
            tv_province.text = address!!.areaProvincesName
            tv_city.text = address!!.areaCityName
            tv_county.text = address!!.areaCountyName
            // An empty town name shows the town prompt, because submit never requires a town.
            tv_town.text = if (TextUtils.isEmpty(address!!.areaTownName)) "请选择镇" else address!!.areaTownName
            edit_detail_address.setText(address!!.address)
        }
        initView()
    }

    private fun initView() {
        tv_name.text = "收货地址"
        tv_title_tip.text = "Receiving Address"
        userService = ServiceFactory().createService(StoreApi::class.java)
        tv_save.setOnClickListener(this)
        tv_province.setOnClickListener(this)
        tv_city.setOnClickListener(this)
        tv_county.setOnClickListener(this)
        tv_town.setOnClickListener(this)
        manager = LinearLayoutManager(mContext)
        areaDialog = CustomDialog(mContext, R.layout.layout_select_address_lm)
        // loadUserInfo relies on userService, so it must be assigned above before these requests
        // start.
        loadAreas()
        loadUserInfo()
    }

    private fun submit(submitType: Int) {
        val name = edit_user_name.text.toString()
        if (TextUtils.isEmpty(name)) {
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
        }
        // Province, city and county must carry codes. The town may stay empty and is sent as it
        // stands.
        if (TextUtils.isEmpty(address!!.areaProvince)) {
            showToast("请选择省")
            return
        }
        if (TextUtils.isEmpty(address!!.areaCity)) {
            showToast("请选择市")
            return
        }
        if (TextUtils.isEmpty(address!!.areaCounty)) {
            showToast("请选择区")
            return
        }
        address!!.receiver = name
        address!!.mobilePhone = phone
        address!!.address = detailAddress
        // Sets areaName on the local object too, so it matches the areaName parameter sent below.
        address!!.areaName = address!!.areaNameStr
        val params = mutableMapOf<String, Any>()
        params["address"] = detailAddress
        params["areaCity"] = address!!.areaCity
        params["areaCounty"] = address!!.areaCounty
        params["areaName"] = address!!.areaNameStr
        params["areaProvince"] = address!!.areaProvince
        params["areaTown"] = address!!.areaTown
        params["mobilePhone"] = phone
        params["receiver"] = name
        // Type 1 adds. Any other value edits, so deladdrId must be sent to name the stored record.
        if (1 == submitType) {
            addAddress(params)
        } else {
            params["deladdrId"] = address!!.deladdrId
            updateAddress(params)
        }
    }

    private fun loadUserInfo() {
        userService.getAddressQrcode()
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QrCodeObserver(this, mContext))
    }

    private fun loadAreas() {
        // Area data comes from a separately built cached service backed by the app cache
        // directory, not from userService.
        RetrofitManager().createCachedService(UserService::class.java, mContext.cacheDir)
                .getAddressSource()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AreaListObserver(this, mContext, loadingDialog))
    }

    // Depth-first search that returns the whole sibling list holding the code, not the single
    // Area. A level is scanned fully before any child list, so a match at a higher level wins. For
    // example, with a stored county code the search misses the provinces, then descends into each
    // province's cities and their children, and returns the county list of the city containing it.
    // A null or empty list, or a code found nowhere, yields an empty list.
    private fun findAreasByCode(areas1: List<Area>?, code: String?): List<Area> {
        if (!areas1.isNullOrEmpty()) {
            for (area in areas1) {
                if (code == area.code) {
                    return areas1
                }
            }

            for (area in areas1) {
                val areas = findAreasByCode(area.edsAddrList, code)
                if (!areas.isNullOrEmpty()) {
                    return areas
                }
            }
        }
        return mutableListOf()
    }

    private fun showAreaDialog() {
        areaDialog.show()
        // The dialog's views are wired only on the first call; later calls reuse the adapter and
        // just swap its list. The window is 60% of screen width by 80% of height, e.g. 648 by 1536
        // on a 1080 by 1920 display.
        if (areaAdapter == null) {
            val screenWidth = DeviceUtils.getScreenWidth()
            val screenHeight = DeviceUtils.getScreenHeight()
            areaDialog.setWindowSize((screenWidth * 0.6).toInt(), (screenHeight * 0.8).toInt())
            areaDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { areaDialog.dismiss() }
            val rvArea = areaDialog.findViewById<RecyclerView>(R.id.rv_address)
            areaAdapter = AreaAdapter(mContext, currentAreas)
            rvArea?.layoutManager = manager
            rvArea?.adapter = areaAdapter
            // The listener receives this activity and the RecyclerView so it can act on the picked
            // area.
            areaAdapter?.setOnItemClickListener(AreaPickClickListener(this, rvArea))

        } else {
            areaAdapter?.list = currentAreas
            areaAdapter!!.notifyDataSetChanged()
        }

    }

    // Level 1 clears city, county and town; 2 clears county and town; 3 clears only the town
    // label. Codes and names go together; the town is cleared at every level, since it always sits
    // below the changed one.
    fun resetAreaLevel(level: Int) {
        when (level) {
            1 -> {
                tv_city.text = "请选择市"
                tv_county.text = "请选择区"
                tv_town.text = "请选择镇"
                address!!.areaCity = ""
                address!!.areaCityName = ""
                address!!.areaCounty = ""
                address!!.areaCountyName = ""
            }
            2 -> {
                tv_county.text = "请选择区"
                tv_town.text = "请选择镇"
                address!!.areaCounty = ""
                address!!.areaCountyName = ""
            }
            // Level 3 has no code fields of its own here. Its town code and name, like those at
            // every other level, are cleared by the two lines after the when.
            3 -> tv_town.text = "请选择镇"
        }
        address!!.areaTown = ""
        address!!.areaTownName = ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            // An empty deladdrId means the record is new, so saving adds; otherwise it edits.
            R.id.tv_save -> if (TextUtils.isEmpty(address?.deladdrId)) {
                submit(1)
            } else {
                submit(2)
            }
            R.id.tv_province -> {
                currentAreas = allAreas
                showAreaDialog()
                // selected is set after showAreaDialog because the first click creates the adapter
                // there. It tells the adapter which level, 1 to 4, is being picked.
                areaAdapter?.selected = 1
            }
            R.id.tv_city -> {
                if (cityAreas.isEmpty()) {
                    // With no kept list, as when editing a loaded address, the dialog shows the
                    // list containing the saved city code.
                    currentAreas = findAreasByCode(allAreas, address!!.areaCity)
                } else {
                    currentAreas = cityAreas
                }
                showAreaDialog()
                areaAdapter?.selected = 2
            }
            R.id.tv_county -> {
                if (countyAreas.isEmpty()) {
                    currentAreas = findAreasByCode(allAreas, address!!.areaCounty)
                } else {
                    currentAreas = countyAreas
                }
                showAreaDialog()
                areaAdapter?.selected = 3
            }
            R.id.tv_town -> {
                if (townAreas.isEmpty()) {
                    currentAreas = findAreasByCode(allAreas, address!!.areaTown)
                } else {
                    currentAreas = townAreas
                }
                showAreaDialog()
                areaAdapter?.selected = 4
            }
        }
    }

    private fun addAddress(params: Map<String, Any>) {
        // loadingDialog is the subscribe action that runs when the request starts, and
        // AddAddressObserver receives it too.
        userService.addAddress(params)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddAddressObserver(this, mContext, loadingDialog))
    }

    private fun updateAddress(params: Map<String, Any>) {
        // Same flow as addAddress, but through editAddress and with AddAddressRetryObserver
        // handling the result.
        userService.editAddress(params)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddAddressRetryObserver(this, mContext, loadingDialog))
    }

    companion object
}
