/*
 * Home screen: it shows the company logo, name and menu icons, and opens a feature screen for each
 * tapped icon. onCreate sets the layout, attaches click handlers and builds the StoreApi service.
 * Every onResume requests the home data again and starts a one-second ticker delivered to
 * BindTimeConsumer, and onPause disposes that ticker. updateHomeViews draws from homeData, which
 * within this class is assigned only through the companion's setHomeData; HomeDataObserver is
 * handed this activity when the request is made.
 */
package cn.belreren.lm.activity

import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.http.ServiceFactory
import cn.belreren.cm.R
import app.api2.StoreApi
import cn.belreren.base.image.ImageLoader
import cn.belreren.lm.bean.store.HomeData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeActivity : IdleTimeoutActivity(), View.OnClickListener {

    /**
     * Starts at 0, so the first back press always shows the toast, because the current time minus
     * 0 exceeds 2000.
     */
    private var lastBackPressTime: Long = 0

    /**
     * A new subscription is made on each onResume and disposed in onPause, so only one ticker runs
     * while the screen is resumed.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Assigned in onCreate, which runs before onResume, where loadHomeData first uses it.
     */
    private lateinit var userService: UserService

    /**
     * Null until set. updateHomeViews then passes null to the loaders and to the name text.
     */
    var homeData : HomeData?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_lm)
        setMenuClick()
        // Must come before onResume, because loadHomeData depends on this service.
        userService = RetrofitManager().createService(UserService::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Home data is fetched again each time the screen returns to the foreground.
        loadHomeData()
        // Emits 0, 1, 2 and so on, one per second, timed on the io scheduler and delivered on the
        // main thread.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BindTimeConsumer(this))
    }

    override fun onPause() {
        super.onPause()
        timerDisposable?.dispose()
    }

    /**
     * Each of the seven icons routes to onClick. iv_screen has no menu entry in updateHomeViews,
     * so its image is never replaced.
     */
    private fun setMenuClick() {
        val mall = findViewById<ImageView>(R.id.iv_mall)
        mall.setOnClickListener(this)
        val company = findViewById<ImageView>(R.id.iv_company)
        company.setOnClickListener(this)
        val business = findViewById<ImageView>(R.id.iv_store)
        business.setOnClickListener(this)
        val classify = findViewById<ImageView>(R.id.iv_classify)
        classify.setOnClickListener(this)
        val coupon = findViewById<ImageView>(R.id.iv_coupon)
        coupon.setOnClickListener(this)
        val person = findViewById<ImageView>(R.id.iv_person)
        person.setOnClickListener(this)
        val screen = findViewById<ImageView>(R.id.iv_screen)
        screen.setOnClickListener(this)
    }

    private fun loadHomeData() {
        // Results are observed on the main thread so the observer can update views directly.
        val observable = userService
                .getMachineIndex(2)
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(HomeDataObserver(this, mContext, loadingDialog))
    }

    fun updateHomeViews() {
        val logo = this.findViewById<ImageView>(R.id.iv_logo)
        val ivMall = this.findViewById<ImageView>(R.id.iv_mall)
        val ivCompany = this.findViewById<ImageView>(R.id.iv_company)
        val ivStore = this.findViewById<ImageView>(R.id.iv_store)
        val ivClassify = this.findViewById<ImageView>(R.id.iv_classify)
        val ivCoupon = this.findViewById<ImageView>(R.id.iv_coupon)
        val ivPerson = this.findViewById<ImageView>(R.id.iv_person)
        val name = this.findViewById<TextView>(R.id.tv_name)
        ImageLoader.loadLogo(logo, homeData?.companyLogo)
        name.text = homeData?.companyName
        // Each menu entry's scene picks one icon, and unknown scenes are ignored. If two entries
        // share a scene, the later one's image is loaded last.
        if (homeData?.menu != null) {
            val homeMenuList = homeData?.menu!!
            for (menu in homeMenuList) {
                if (menu.scene == "lmb_commodity") {
                    ImageLoader.loadImage(ivMall, menu.path)
                } else if (menu.scene == "lmb_Discount") {
                    ImageLoader.loadImage(ivCoupon, menu.path)
                } else if (menu.scene == "lmb_personal") {
                    ImageLoader.loadImage(ivPerson, menu.path)
                } else if (menu.scene == "lmb_company") {
                    ImageLoader.loadImage(ivCompany, menu.path)
                } else if (menu.scene == "lmb_search") {
                    ImageLoader.loadImage(ivClassify, menu.path)
                }else if (menu.scene == "lmb_unionShop") {
                    ImageLoader.loadImage(ivStore, menu.path)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Example: a press at 10,000 ms shows the toast and records 10,000. A press at 11,500
        // (1,500 later) exits, while a press at 12,500 (2,500 later) shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出联盟宝")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            openExitActivity()
        }
    }

    override fun onClick(view: View) {
        // Each icon id maps to one target activity. Only the classify icon also adds the extra
        // scene=home.
        val intent = Intent()
        val id = view.id
        if (id == R.id.iv_mall) {
            intent.setClass(mContext, ShopActivity::class.java)
        } else if (id == R.id.iv_company) {
            intent.setClass(mContext, CompanyActivity::class.java)
        } else if (id == R.id.iv_store) {
            intent.setClass(mContext, BusinessActivity::class.java)
        } else if (id == R.id.iv_classify) {
            intent.putExtra("scene", "home")
            intent.setClass(mContext, ClassifyActivity::class.java)
        } else if (id == R.id.iv_coupon) {
            intent.setClass(mContext, CouponActivity::class.java)
        } else if (id == R.id.iv_person) {
            intent.setClass(mContext, PersonalCenterActivity::class.java)
        } else if (id == R.id.iv_screen) {
            intent.setClass(mContext, ScreenProtectionActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Hooks for outside callers to store new home data and redraw the screen.
     */
    companion object{
        fun setHomeData(homeActivity: HomeActivity, homeData: HomeData) {homeActivity.homeData = homeData}

        fun refreshViews(homeActivity: HomeActivity) = homeActivity.updateHomeViews()
    }
}
