/*
 * Shows a company profile with two tabs: an introduction with pictures, and a team grid. onCreate
 * builds views and the MainApi service. onResume and the intro tab request the company detail, and
 * the team tab requests the member list. Each load is skipped once its data exists: `company`
 * being non-null, or `teamUsers` being non-empty. CompanyObserver and TeamUserObserver receive
 * this activity. showCompanyInfo and showTeamList render from `company` and `teamUsers` and build
 * new adapters on each call.
 */
package cn.belreren.cm.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.base2.ViewIds
import app.adapter.ProductPicAdapter
import app.adapter.TeamUserAdapter
import app.api.MainApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.ProductImgItem
import cn.belreren.cm.bean.store.Company
import cn.belreren.cm.bean.store.TeamUser
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 公司简介
 */
class CompanyActivity : BaseActivity(), View.OnClickListener{

    /**
     * A vertical layout for the company picture list.
     */
    private lateinit var layoutManager : LinearLayoutManager
    /**
     * The team members are shown in a grid of 4 columns.
     */
    private lateinit var teamLayoutManager : GridLayoutManager
    private lateinit var userService : MainApi

    private var imgAdapter : ProductPicAdapter? = null
    private var teamAdapter : TeamUserAdapter? = null

    val teamUsers: MutableList<TeamUser> = ArrayList()
    /**
     * Null means the company detail has not been loaded yet.
     */
    var company : Company? =null

    /**
     * The null check makes repeated onResume calls and intro taps free once data has arrived.
     * While `company` stays null, each call sends the request again.
     */
    private fun loadCompany(){
        if (null!=company){
            return
        }
        userService.companyDetail
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompanyObserver(this,mContext,loadingDialog))
    }

    /**
     * The guard is the list size, so an empty member list is requested again on every team tab
     * tap. This chain has no loading dialog and no subscribeOn.
     */
    private fun loadTeamUsers(){
        if (teamUsers.size>0){
            return
        }
        userService.teamUsers
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TeamUserObserver(this,mContext))
    }

    private fun initViews(){
        findViewById<TextView>(ViewIds.tv_name).text = "公司简介"
        findViewById<TextView>(ViewIds.tv_title_tip).text = "Company Profile"

        layoutManager = LinearLayoutManager(mContext)
        teamLayoutManager = GridLayoutManager(mContext,4)
        userService = ServiceFactory().createService(MainApi::class.java)

        findViewById<View>(ViewIds.tv_intro).setOnClickListener(this)
        findViewById<View>(ViewIds.tv_team).setOnClickListener(this)
    }

    /**
     * 显示公司信息
     */
    fun showCompanyInfo(){
        // While `company` is null, both TextViews receive null text.
        findViewById<TextView>(ViewIds.tv_company).text = company?.companyName
        findViewById<TextView>(ViewIds.tv_intro_detail).text = company?.companyIntroduction
        val imgList = ArrayList<ProductImgItem>()
        // Each company image becomes a ProductImgItem with only its path set. With no images, the
        // adapter gets an empty list.
        company?.companyImg?.let {
            for(img in it){
                imgList.add(ProductImgItem().apply {
                    this.path = img.imgPath
                })
            }
        }
        // A fresh adapter replaces any earlier one on every call.
        imgAdapter = ProductPicAdapter(mContext,imgList)
        findViewById<RecyclerView>(ViewIds.rv_pic).apply {
            // The qualifier is needed because, inside apply, a plain `layoutManager` would refer
            // to the RecyclerView's own property.
            layoutManager = this@CompanyActivity.layoutManager
            adapter = imgAdapter
        }
    }

    fun showTeamList(){
        // The adapter is given the same `teamUsers` list object that loadTeamUsers checks.
        teamAdapter = TeamUserAdapter(mContext,teamUsers)
        findViewById<RecyclerView>(ViewIds.rv_team).apply {
            layoutManager = teamLayoutManager
            adapter = teamAdapter
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            // Highlights the intro tab, clears the team tab, hides the team grid, shows the
            // company views, and loads the company if it is still missing.
            R.id.tv_intro->{
                findViewById<TextView>(ViewIds.tv_intro).setBackgroundResource(R.drawable.btn_fill_white)
                findViewById<TextView>(ViewIds.tv_team).setBackgroundColor(Color.TRANSPARENT)
                findViewById<RecyclerView>(ViewIds.rv_team).visibility = View.GONE
                findViewById<TextView>(ViewIds.tv_intro_detail).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tv_company).visibility = View.VISIBLE
                findViewById<RecyclerView>(ViewIds.rv_pic).visibility = View.VISIBLE
                loadCompany()
            }
            // Mirrors the intro branch: it highlights the team tab, hides the company views, and
            // loads members only if the list is empty.
            R.id.tv_team->{
                findViewById<TextView>(ViewIds.tv_team).setBackgroundResource(R.drawable.btn_fill_white)
                findViewById<TextView>(ViewIds.tv_intro).setBackgroundColor(Color.TRANSPARENT)
                findViewById<RecyclerView>(ViewIds.rv_team).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tv_intro_detail).visibility = View.GONE
                findViewById<TextView>(ViewIds.tv_company).visibility = View.GONE
                findViewById<RecyclerView>(ViewIds.rv_pic).visibility = View.GONE
                loadTeamUsers()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company,BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }

    /**
     * Loading here covers the first display and any later return to the screen.
     */
    override fun onResume() {
        super.onResume()
        loadCompany()
    }
}
