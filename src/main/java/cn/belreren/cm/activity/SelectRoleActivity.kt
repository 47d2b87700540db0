/*
 * A role-picking screen. onCreate builds the MainApi service first and then starts two requests:
 * one for the app version, handled by RoleVersionObserver, and one for the role list, handled by
 * RoleListObserver. showRoles fills a horizontal list whose item clicks go to
 * RoleItemClickListener, and bindRole saves the chosen role through saveCharacter and
 * SelectRoleObserver. openQdbApp starts a separate app by its component name. If that throws, it
 * downloads an installer from version.url and shows progress in a notification. The companion lets
 * outside helpers reach private state.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RoleAdapter
import app.api.MainApi
import app.http.ServiceFactory
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.cm.R
import cn.belreren.cm.bean.Version
import cn.belreren.cm.bean.store.CharacterData
import kotlinx.android.synthetic.main.activity_select_role.*

/**
 * 选择角色
 */
class SelectRoleActivity : IdleCartActivity() {
    private lateinit var userService: MainApi
    private lateinit var mRoleAdapter: RoleAdapter
    private lateinit var mLinearLayout: LinearLayoutManager
    // lateinit and set only through setDataList, so reading it through getDataList before that
    // throws.
    private lateinit var mData: List<CharacterData>
    // Set only through setVersion. openQdbApp's download fallback needs it to be non-null.
    private var version: Version? = null
    private var role = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_role)

        val storeName = intent.getStringExtra("storeName")
        val bindTip = "渠道宝已成功绑定到您的店铺“$storeName”"

        // Must run before both loads, because userService and mLinearLayout are lateinit.
        initServices()
        loadVersion()
        loadCharacters()
    }

    private fun loadCharacters() {
        userService.getCharacterList()
            .doOnSubscribe(loadingDialog)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(RoleListObserver(this@SelectRoleActivity, mContext, loadingDialog))
    }

    /**
     * 选择角色
     * @param id 角色ID
     * @param position 当前位置
     */
    private fun bindRole(id: Int, position: Int) {
        userService.saveCharacter(id)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SelectRoleObserver(this@SelectRoleActivity, id, position, mContext, loadingDialog))
    }

    /**
     * 展示所有角色
     * @param list 角色集合
     */
    private fun showRoles(list: List<CharacterData>?) {
        // Uses !!, so a null list throws here.
        mRoleAdapter = RoleAdapter(mContext, list!!)
        // Uses the horizontal layout manager made in initServices.
        rv_select.layoutManager = mLinearLayout
        rv_select.adapter = mRoleAdapter
        // The listener gets the same list the adapter shows, so clicked positions line up with its
        // items.
        mRoleAdapter.setOnItemClickListener(RoleItemClickListener(this@SelectRoleActivity, list))
    }

    fun initServices() {
        userService = ServiceFactory().createService(MainApi::class.java)

        mLinearLayout = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 加载新版本
     */
    private fun loadVersion() {
        userService.getQdbVersion()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(RoleVersionObserver(this@SelectRoleActivity, this@SelectRoleActivity))
    }

    /**
     * 打开渠道宝3.0，打开失败时下载安装包
     */
    fun openQdbApp() {
        val intent = Intent()
        // An explicit component; if that activity cannot be found, startActivityForResult throws
        // and the catch block below runs.
        intent.component = ComponentName("cn.channelmachine.cm", "cn.channelmachine.cm.activity.MainActivity")
        intent.data = Uri.parse("cn.channelmachine.cm.activity.MainActivity")
        try {
            // A negative request code means no result comes back. The activity then finishes only
            // if the launch succeeded.
            startActivityForResult(intent, -1)
            finish()
        } catch (e: Exception) {
            showToast("正在下载渠道宝3.0,请稍后~~")
            val notification = NotificationHelper(mContext)
            notification.setup("渠道宝3.0", "正在下载", R.drawable.logo_start_v3)
            // This local userService is a download service tied to the notification and hides the
            // field of the same name.
            val userService = ServiceFactory().createDownloadService(MainApi::class.java, notification, "")
            // version!! throws if the version has not been set yet.
            userService.downloadFile(version!!.url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(ApkDownloadConsumer<Any>(this@SelectRoleActivity, notification), ErrorDismissConsumer<Any>(notification))
        }
    }

    // Members that this screen's Java helpers call.
    companion object {
        @JvmStatic fun getContext(a: SelectRoleActivity): BaseActivity = a
        @JvmStatic fun getDataList(a: SelectRoleActivity): List<CharacterData> = a.mData
        @JvmStatic fun setDataList(a: SelectRoleActivity, list: List<CharacterData>) { a.mData = list }
        @JvmStatic fun showRoles(a: SelectRoleActivity, list: List<CharacterData>?) = a.showRoles(list)
        @JvmStatic fun bindRole(a: SelectRoleActivity, id: Int, position: Int) = a.bindRole(id, position)
        @JvmStatic fun setVersion(a: SelectRoleActivity, version: Version?) { a.version = version }
    }
}
