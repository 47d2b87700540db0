package cn.belreren.cm.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RoleAdapter
import app.api.UserService
import app.http.RetrofitManager
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.cm.R
import cn.belreren.cm.bean.Version
import cn.belreren.cm.bean.store.CharacterData
import kotlinx.android.synthetic.main.activity_select_role.*

/**
 * 选择角色
 */
class SelectRoleActivity : IdleCartActivity() {
    private lateinit var userService: UserService
    private lateinit var mRoleAdapter: RoleAdapter
    private lateinit var mLinearLayout: LinearLayoutManager
    private lateinit var mData: List<CharacterData>
    private var version: Version? = null
    private var role = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_role)

        val storeName = intent.getStringExtra("storeName")
        val bindTip = "渠道宝已成功绑定到您的店铺“$storeName”"

        // Must run before loadVersion and loadCharacters, which use userService. It also prepares
        // mLinearLayout, which showRoles needs.
        initServices()
        loadVersion()
        loadCharacters()
    }

    private fun loadCharacters() {
        userService.g()
            .a(loadingDialog)
            .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(RoleListObserver(this@SelectRoleActivity, mContext, loadingDialog))
    }

    /**
     * 选择角色
     * @param id 角色ID
     * @param position 当前位置
     */
    private fun bindRole(id: Int, position: Int) {
        userService.saveCharacter(id)
            .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(SelectRoleObserver(this@SelectRoleActivity, id, position, mContext, loadingDialog))
    }

    /**
     * 展示所有角色
     * @param list 角色集合
     */
    private fun showRoles(list: List<CharacterData>?) {
        // A null list throws NullPointerException here.
        mRoleAdapter = RoleAdapter(mContext, list!!)
        rv_select.layoutManager = mLinearLayout
        rv_select.adapter = mRoleAdapter
        mRoleAdapter.setOnItemClickListener(RoleItemClickListener(this@SelectRoleActivity, list))
    }

    fun initServices() {
        userService = RetrofitManager().getDefaultService(UserService::class.java)

        mLinearLayout = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 加载新版本
     */
    private fun loadVersion() {
        userService.h()
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(RoleVersionObserver(this@SelectRoleActivity, this@SelectRoleActivity))
    }

    /**
     * 打开渠道宝3.0，打开失败时下载安装包
     */
    fun setImmersiveMode() {
        val intent = Intent()
        intent.component = ComponentName("cn.channelmachine.cm", "cn.channelmachine.cm.activity.MainActivity")
        intent.data = Uri.parse("cn.channelmachine.cm.activity.MainActivity")
        try {
            // A negative request code means no result is returned to this activity.
            startActivityForResult(intent, -1)
            finish()
        } catch (e: Exception) {
            showToast("正在下载渠道宝3.0,请稍后~~")
            val notification = NotificationHelper(mContext)
            notification.setup("渠道宝3.0", "正在下载", R.drawable.logo_start_v3)
            val userService = RetrofitManager().createDownloadService(UserService::class.java, notification, "")
            // Requires loadVersion to have delivered a version first; otherwise version!! throws
            // NullPointerException.
            userService.downloadFile(version!!.url)
                .a(io.reactivex.schedulers.Schedulers.io())
                .a(ApkDownloadConsumer(this@SelectRoleActivity, notification), ErrorDismissConsumer(notification))
        }
    }
}
