/*
 * Home screen that shows a company logo, name and menu images from a home-data request, and opens
 * one screen per tapped image. Data flows from onResume to loadHomeData, which hands the
 * main-thread response to HomeDataObserver. setData stores a HomeData in the data field, and
 * refreshHomeViews redraws the views from it through showHomeData. onResume also starts a
 * one-second timer feeding BindTimeConsumer, and onPause disposes it, so the timer runs only while
 * the screen is in the foreground. Leaving by the back key takes two presses within two seconds.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.http.ServiceFactory
import app.base2.ViewIds
import app.api.MainApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.bean.store.HomeData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 首页
 */
class HomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Time in ms of the last back press that showed the toast; 0 means none yet, so the first
     * press always shows it.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Subscription of the per-second timer; replaced on each onResume and disposed in onPause.
     */
    private var timerDisposable2: Disposable? = null
    /**
     * Null until setData is called; showHomeData then passes null to the logo loader and the
     * company name, clearing both.
     */
    private var data: HomeData? = null
    private lateinit var userService: MainApi
    fun setData(data: HomeData) {
        this.data = data
    }

    fun refreshHomeViews() {
        showHomeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setClickListeners()
        // Created here in onCreate, which runs before onResume, so loadHomeData can use it.
        userService = ServiceFactory().createService(MainApi::class.java)
        // Default image for the center tile; a "qdb_company" menu entry in showHomeData replaces
        // it.
        ImageLoader.display(findViewById<ImageView>(ViewIds.iv_center), R.drawable.bg_person)
    }

    private fun loadHomeData() {
        // Delivery is switched to the main thread so HomeDataObserver can work with views.
        val homeDataRequest = userService.getHomeData(2).observeOn(AndroidSchedulers.mainThread())
        homeDataRequest.subscribe(HomeDataObserver(this, activity, loadingDialog))
    }

    private fun setClickListeners() {
        findViewById<View>(ViewIds.iv_decorate_case).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_decorate).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_process_standard).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_vr).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_pro).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_center).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_shopping).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_screen).setOnClickListener(this)
        findViewById<View>(ViewIds.iv_company_logo).setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        if (timerDisposable2 != null) {
            timerDisposable2!!.dispose()
        }
    }

    override fun onResume() {
        // Runs on each return to the foreground, so home data is reloaded every time and a new
        // timer replaces the one disposed in onPause.
        super.onResume()
        //加载首页数据
        loadHomeData()
        //绑定定时任务
        timerDisposable2 = Observable.interval((1).toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BindTimeConsumer<Any>(this))
    }

    /**
     * Reads only the data field, so it shows new content only after setData has stored it.
     */
    private fun showHomeData() {
        //企业logo
        ImageLoader.load(findViewById<ImageView>(ViewIds.iv_company_logo),
                if (data == null) null else data!!.companyLogo)
        //企业名称
        findViewById<TextView>(ViewIds.tv_company_name).text = if (data == null) null else data!!.companyName
        //菜单
        if (data != null && data!!.menu != null) for (item in data!!.menu!!) {
            // The scene of each menu entry picks the tile its image path goes to; unknown scenes
            // are skipped. If two entries share a scene, the later one wins because it is
            // displayed last. For example, a "qdb_vr" entry sets iv_vr, while iv_screen and
            // iv_company_logo never get menu images.
            when (item.scene) {
                "qdb_company" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_center),
                        item.path)
                "qdb_vr" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_vr), item.path)
                "qdb_case" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_decorate_case),
                        item.path)
                "qdb_toDecorate" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_decorate),
                        item.path)
                "qdb_process" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_pro),
                        item.path)
                "qdb_standard" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_process_standard), item.path)
                "qdb_materialScience" -> ImageLoader.display(findViewById<ImageView>(ViewIds.iv_shopping), item.path)
            }
        }
    }

    override fun onBackPressed() {
        // Example: the first press at any time shows the toast and stores the time. A second press
        // 1500 ms later gives 1500, not above 2000, so the screen exits. At 2500 ms later the
        // toast shows again and the timer restarts.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出渠道宝")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            openExitActivity()
        }
    }

    override fun onClick(view: View) {
        // Builds an explicit intent whose target depends on the tapped view; for example, iv_vr
        // leads to DesignActivity and iv_center to PersonalCenterActivity.
        val intent = Intent()
        when (view.id) {
            R.id.iv_center -> intent.setClass(activity, PersonalCenterActivity::class.java)
            R.id.iv_company_logo -> intent.setClass(activity, CompanyActivity::class.java)
            R.id.iv_decorate -> intent.setClass(activity, ToDecorateActivity::class.java)
            R.id.iv_decorate_case -> intent.setClass(activity, DecorationActivity::class.java)
            R.id.iv_pro -> intent.setClass(activity, ConstructionActivity::class.java)
            R.id.iv_process_standard -> intent.setClass(activity, ProcessActivity::class.java)
            R.id.iv_screen -> intent.setClass(activity, ScreenProtectionActivity::class.java)
            R.id.iv_shopping -> intent.setClass(activity, ShopActivity::class.java)
            R.id.iv_vr -> intent.setClass(activity, DesignActivity::class.java)
        }
        // Called for every click, after the target was chosen above.
        startActivity(intent)
    }
}
