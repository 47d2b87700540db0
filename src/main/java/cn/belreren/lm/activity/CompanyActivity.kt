/*
 * Shows a company profile screen with two tabs: an introduction tab (company name, description and
 * a picture list) and a team tab (a grid of team users). Data is fetched lazily: onResume and the
 * intro tab call loadCompany, and the team tab calls loadTeamUsers; each returns early once its
 * data is present. The nested observers receive the responses and, on code 200, store the data on
 * the activity and bind it into RecyclerViews. initView must run before any load or bind, because
 * it creates userService and both layout managers.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.StoreApi as UserService
import app.resources.LayoutIds
import app.resources.CartResIds
import app.request.RequestSubscriber
import cn.belreren.base.activity.BaseActivity
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.resources.DrawableIds
import app.shop.adapter.ProductPicAdapter
import app.shop.adapter.TeamUserAdapter
import app.api2.StoreApi
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.LoadingDialog
import cn.belreren.lm.bean.product.ProductImgItem
import cn.belreren.lm.bean.store.Company
import cn.belreren.lm.bean.store.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 公司信息
 */
class CompanyActivity: BaseActivity3(), View.OnClickListener {

    /**
     * Assigned in initView; being lateinit, any bind before initView throws.
     */
    private lateinit var manager: LinearLayoutManager
    private lateinit var teamManger: GridLayoutManager

    private var productPicAdapter: ProductPicAdapter? = null
    private var teamUserAdapter: TeamUserAdapter? = null

    /**
     * The same list instance is handed to TeamUserAdapter and refilled in place by
     * TeamUserObserver; being empty is what marks the team as not loaded.
     */
    private val teamUsers: MutableList<TeamUser> = ArrayList()
    /**
     * Null means not loaded: loadCompany requests only while this is null, so a company set
     * earlier through setCompany suppresses the request.
     */
    private var company: Company? = null

    private lateinit var userService: UserService

    companion object {
        /**
         * showCompany binds straight away and so needs initView to have run; otherwise the
         * lateinit manager is read before it is set.
         */
        @JvmStatic fun setCompany(activity: CompanyActivity, company: Company?) { activity.company = company }
        @JvmStatic fun showCompany(activity: CompanyActivity) = activity.bindCompany()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, whose findViewById calls need these views.
        setContentLayout(LayoutIds.activity_company_lm, LayoutMode.DEFAULT)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a failed or non-200 load is retried until a company is stored.
        loadCompany()
    }

    private fun loadCompany() {
        if (company != null) {
            return
        }
        // The same dialog goes to doOnSubscribe and to CompanyObserver, which shows it in onStart.
        val progressDlg = loadingDialog
        userService.companyDetail.doOnSubscribe(progressDlg).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompanyObserver(this, mContext, progressDlg))
    }

    private fun loadTeamUsers() {
        // An empty successful response leaves the list empty, so the next team-tab click requests
        // again.
        if (teamUsers.size > 0) {
            return
        }
        userService.teamDetail.observeOn(AndroidSchedulers.mainThread())
            .subscribe(TeamUserObserver(this, mContext))
    }

    private fun initView() {
        findViewById<TextView>(CartResIds.tv_name).text = "公司简介"
        findViewById<TextView>(CartResIds.tv_title_tip).text = "Company Profile"
        manager = LinearLayoutManager(mContext)
        // Team users are laid out four per row.
        teamManger = GridLayoutManager(mContext, 4)
        userService = ServiceFactory().createService(StoreApi::class.java)

        findViewById<TextView>(CartResIds.tv_intro).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_team).setOnClickListener(this)
    }

    /**
     * With a null company both texts become null and the picture list is empty; each call builds a
     * new adapter.
     */
    private fun bindCompany() {
        findViewById<TextView>(CartResIds.tv_company).text = company?.companyName
        findViewById<TextView>(CartResIds.tv_intro_detail).text = company?.companyIntroduction
        val pictures = ArrayList<ProductImgItem>()
        // Only imgPath is copied into each ProductImgItem; for two company images, two items reach
        // ProductPicAdapter in the same order.
        company?.companyImg?.forEach { img ->
            val pic = ProductImgItem()
            pic.path = img.imgPath
            pictures.add(pic)
        }
        productPicAdapter = ProductPicAdapter(mContext, pictures)
        findViewById<RecyclerView>(CartResIds.rv_pic).run {
            layoutManager = manager
            adapter = productPicAdapter
        }
    }

    private fun bindTeamUsers() {
        teamUserAdapter = TeamUserAdapter(mContext, teamUsers)
        findViewById<RecyclerView>(CartResIds.rv_team).run {
            layoutManager = teamManger
            adapter = teamUserAdapter
        }
    }

    /**
     * Tab switching: the chosen tab gets the filled background and the other goes transparent, the
     * two sets of views swap visibility, and the matching load runs, doing nothing if its data is
     * already held.
     */
    override fun onClick(v: View) {
        if (v.id == CartResIds.tv_intro) {
            findViewById<TextView>(CartResIds.tv_intro).setBackgroundResource(DrawableIds.btn_fill_white)
            findViewById<TextView>(CartResIds.tv_team).setBackgroundColor(Color.TRANSPARENT)
            findViewById<RecyclerView>(CartResIds.rv_team).visibility = View.GONE

            findViewById<TextView>(CartResIds.tv_intro_detail).visibility = View.VISIBLE
            findViewById<TextView>(CartResIds.tv_company).visibility = View.VISIBLE
            findViewById<RecyclerView>(CartResIds.rv_pic).visibility = View.VISIBLE
            loadCompany()
        }  else if (v.id == CartResIds.tv_team) {
            findViewById<TextView>(CartResIds.tv_team).setBackgroundResource(DrawableIds.btn_fill_white)
            findViewById<TextView>(CartResIds.tv_intro).setBackgroundColor(Color.TRANSPARENT)
            findViewById<RecyclerView>(CartResIds.rv_team).visibility = View.VISIBLE

            findViewById<TextView>(CartResIds.tv_intro_detail).visibility = View.GONE
            findViewById<TextView>(CartResIds.tv_company).visibility = View.GONE
            findViewById<RecyclerView>(CartResIds.rv_pic).visibility = View.GONE
            loadTeamUsers()
        }
    }

    /**
     * 获取公司详情
     */
    private class CompanyObserver(private val activity: CompanyActivity?,
                                  private val context: BaseActivity, private val progressDlg: LoadingDialog) : RequestSubscriber<RespMsg<Company>>(context, progressDlg) {
        override fun onNext(t: RespMsg<Company>) {
            super.onNext(t)
            if (activity == null) {
                return
            }
            // A code other than 200 leaves company null, so the next resume or intro click
            // requests again; a 200 whose data is null also leaves it null and binds empty views.
            if (t.code == 200) {
                activity.company = t.data
                activity.bindCompany()
            }
        }

        override fun onStart() {
            super.onStart()
            progressDlg.setCanCancelPaging(200)
            // The dialog is shown when the subscription starts, before any response arrives.
            progressDlg.show("加载中，请稍后")
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    private class TeamUserObserver(private val activity: CompanyActivity?,
                                   private val context: BaseActivity) : RequestSubscriber<RespMsg<List<TeamUser>>>(context) {

        override fun onNext(t: RespMsg<List<TeamUser>>) {
            super.onNext(t)
            if (activity == null) {
                return
            }
            if (t.code == 200 && t.data != null) {
                // The users replace any already listed, so overlapping requests leave one copy
                // of each team member.
                activity.teamUsers.clear()
                activity.teamUsers.addAll(t.data!!)
                // A new adapter is made over the shared, just-refilled list on each successful
                // response.
                activity.bindTeamUsers()
            }
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

}
