/*
 * Runs a decoration-request form. On creation it creates the CustomerApi service, sets the screen
 * title, wires three click targets and requests dictionary data through an observer that is given
 * this activity. The house and construction option lists are never filled by this class itself,
 * but the companion accessors return them. Until they hold items, tapping a row only shows a
 * toast. Submitting checks four fields in order before posting them through addCustomer.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.base2.ViewIds
import app.api.CustomerApi
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.PopupBane
import cn.belreren.cm.widget.BanePopupWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class ToDecorateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first lookup by getCachedView; it maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var popupWindow: BanePopupWindow? = null
    private lateinit var decorateService: CustomerApi
    private val houseOptions = mutableListOf<PopupBane>()
    private val constructOptions = mutableListOf<PopupBane>()
    /**
     * This is written only through setPopupBane. Because it is lateinit, getPopupBane throws if it
     * runs before any value is set.
     */
    private lateinit var popupBane: PopupBane

    /**
     * The order matters: the layout must be set before any view lookup, and initData must create
     * decorateService before loadDecorateInfo uses it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_to_decorate, BaseActivity.LayoutMode.DEFAULT)
        initData()
        bindClickListeners()
        loadDecorateInfo()
    }

    private fun initData() {
        decorateService = ServiceFactory().createService(CustomerApi::class.java)
        view<TextView>(ViewIds.tv_name).text = getString(R.string.tv_to_decorate)
        view<TextView>(ViewIds.tv_title_tip).text = getString(R.string.tv_to_decorate_us)
    }

    private fun bindClickListeners() {
        view<RelativeLayout>(ViewIds.rl_house).setOnClickListener(this)
        view<RelativeLayout>(ViewIds.rl_construct).setOnClickListener(this)
        view<ImageView>(ViewIds.iv_begin_decorate).setOnClickListener(this)
    }

    private fun loadDecorateInfo() {
        // The loading dialog is attached at subscription. Subscription and results both run on the
        // main thread.
        decorateService.getDictionary()
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ToDecorateObserver2(this@ToDecorateActivity, activity, loadingDialog))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The type code passed on is 1 for the house row and 2 for the construction row.
            // ToDecorateSelectListener receives it along with this activity.
            R.id.rl_house -> {
                if (houseOptions.isNotEmpty()) {
                    showPopupWindow(getCachedView(ViewIds.rl_house), houseOptions, 1)
                } else {
                    showToast("暂无可选数据！")
                }
            }
            R.id.rl_construct -> {
                if (constructOptions.isNotEmpty()) {
                    showPopupWindow(getCachedView(ViewIds.rl_construct), constructOptions, 2)
                } else {
                    showToast("暂无可选数据！")
                }
            }
            R.id.iv_begin_decorate -> {
                submitForm()
            }
        }
    }

    private fun submitForm() {
        val apartment = view<TextView>(ViewIds.tv_house_value).text.toString()
        val constructionType = view<TextView>(ViewIds.tv_construction_value).text.toString()
        val area = view<EditText>(ViewIds.et_house_area).text.toString()
        val phone = view<EditText>(ViewIds.et_phone_number).text.toString()
        // Checks stop at the first failure, and each one shows its own message. For example, with
        // a blank area only the area toast appears and the phone is never checked. When
        // validatePhone returns false it has already shown a toast, so this when needs no else
        // branch.
        when {
            apartment.isBlank() -> showToast(getString(R.string.please_choice_apartment))
            constructionType.isBlank() -> showToast(getString(R.string.please_choice_way))
            area.isBlank() -> showToast(getString(R.string.please_writ_area))
            validatePhone() -> {
                val params = mapOf(
                    "apartment" to apartment,
                    "constructionType" to constructionType,
                    "area" to area,
                    "phoneNum" to phone
                )
                decorateService.addCustomer(params)
                    .doOnSubscribe(loadingDialog)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ToDecorateObserver(this@ToDecorateActivity, activity, loadingDialog))
            }
        }
    }

    /**
     * Each tap builds a new popup over the given list and stores it in popupWindow, which
     * onDestroy later dismisses.
     */
    private fun showPopupWindow(view: View?, popupBanes: MutableList<PopupBane>, type: Int) {
        popupWindow = if (view != null) BanePopupWindow(activity, view, popupBanes as ArrayList<PopupBane>) else null
        popupWindow!!.showAsDropDown(view, 0, 0, 5)
        popupWindow!!.setListener(ToDecorateSelectListener(this@ToDecorateActivity, type))
    }

    /**
     * Any open popup is dismissed before the activity is torn down, and then the reference is
     * cleared.
     */
    override fun onDestroy() {
        popupWindow?.dismiss()
        super.onDestroy()
        popupWindow = null
    }

    private fun showTipDialog() {
        val dialog = CustomDialog(activity, R.layout.dialog_decorate_tip)
        dialog.show()
        // The dialog width is 60% of the screen width, so a 1080 px screen gives 648. The height
        // wraps its content.
        val windowWidth = (DeviceUtils.getScreenWidth() * 0.6).toInt()
        dialog.setWindowSize(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setChildClickListener(R.id.tv_sure, DismissClickListener(dialog))
    }

    /**
     * Returns true only when the trimmed number is non-empty, exactly 11 characters long, and is a
     * 1 followed by ten digits. For example, 12345678901 passes, while 22345678901 fails the
     * pattern check. Each failing case shows its own toast.
     */
    fun validatePhone(): Boolean {
        when {
            TextUtils.isEmpty(view<EditText>(ViewIds.et_phone_number).text.toString().trim()) -> {
                showToast(getString(R.string.please_write_phone))
            }
            view<EditText>(ViewIds.et_phone_number).text.toString().trim().length != 11 -> {
                showToast("您的电话号码位数不正确")
            }
            !view<EditText>(ViewIds.et_phone_number).text.toString().trim().matches(Regex("^1[0-9]{10}$")) -> {
                showToast("请输入正确的手机号码")
            }
            else -> return true
        }
        return false
    }

    private fun <T : View> view(id: Int): T {
        return getCachedView(id) as T
    }

    /**
     * A null from findViewById is stored, but a null entry looks the same as a missing one, so the
     * lookup runs again on the next call.
     */
    override fun <T : View?> getCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * These return the live lists and popup rather than copies, so changes made through them
         * show up directly in onClick's emptiness checks.
         */
        @JvmStatic fun getPopupBane(a: ToDecorateActivity) = a.popupBane
        @JvmStatic fun setPopupBane(a: ToDecorateActivity, bane: PopupBane) { a.popupBane = bane }
        @JvmStatic fun getHouseOptions(a: ToDecorateActivity) = a.houseOptions
        @JvmStatic fun getConstructOptions(a: ToDecorateActivity) = a.constructOptions
        @JvmStatic fun getPopupWindow(a: ToDecorateActivity) = a.popupWindow
        @JvmStatic fun triggerTipDialog(a: ToDecorateActivity) = a.showTipDialog()
    }
}
