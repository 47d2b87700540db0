/*
 * Abstract base for the design screens, which sets up a fullscreen landscape window, an optional
 * data binding, a list of Rx subscriptions, an idle timer and a refresh dialog, and then hands
 * over to the subclass's initView. Touch and key events cancel, schedule or restart the idle timer
 * while the "switch" flag in the "sv_switch" preferences is true (it is true when unset), and
 * onDone opens the screen-saver activity when the timer runs out. onResume shows a finish popup
 * and a network-state popup only for classes whose names are not in fixed name lists, and onPause
 * dismisses the popups and stops the timer and the Wi-Fi panel. Popup runnables read the private
 * popups through the companion getters.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dialog.LoadingDialogConsumer
import app.messaging.ActionListener
import app.messaging.IdleTimer
import app.base.util.ScreenUtil
import cn.belreren.base.wedget.dialog.ConvertDialog
import cn.belreren.cm.R
import cn.belreren.cm.sys.AppGlobals
import cn.belreren.cm.widget.RefreshDialog
import cn.belreren.cm.widget.WifiStatusPanel
import dmax.dialog.SpotsDialog
import io.reactivex.disposables.Disposable

/**
 * 设计器基类
 */
abstract class DesignBaseActivity @JvmOverloads constructor(private var layoutId:Int =
                                                                    0):DesignContextActivity(),
        ActionListener{
    /**
     * Built lazily by showFinishPopup and reused on later resumes, and dismissed in onPause.
     */
    private var finishPopup:PopupWindow?=null
    private var extraPopup: PopupWindow?=null
    /**
     * Set in onCreate around a ConvertDialog, so it must not be read before onCreate runs.
     */
    lateinit var loadingConsumer: LoadingDialogConsumer
    /**
     * Internal so that ProductInputClickListener can dismiss it; mPopupWindow exposes it to other
     * code.
     */
    internal var tipPopup=null as PopupWindow?
    private var netStatePopup=null as PopupWindow?
    protected var progressDialog=null as SpotsDialog?
    private var dialogHelper: RefreshDialog?=null
    /**
     * Keeps the last toast so that showToast can cancel it before showing the next one.
     */
    private var toast: Toast?=null
    /**
     * Set only when layoutId is non-zero; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewDataBinding
    protected lateinit var mContext: Context
    /**
     * Created in onCreate, and every entry is disposed in onDestroy through drainItems.
     */
    protected var items:MutableList<Disposable>?=null
    /**
     * onKeyDown swallows the back key only when this value is 1.
     */
    private var backPolicy=BACK_NORMAL
    private var screenMonitor:IdleTimer?=null
    private var wifiPanel:WifiStatusPanel?=null
    private val className=javaClass.name
    protected var enabled=true

    /**
     * The first call only builds the popup at 6% of the screen width by 5% of the screen height
     * (115 by 54 pixels on a 1920 by 1080 screen) and does not show it; only later calls post
     * ShowPopupAtOriginRunnable.
     */
    private fun showNetStatePopup()
    {
        val decorView=window.decorView
        // Posting to the content view runs the runnable later from the UI thread's queue, after
        // the current lifecycle callback has returned.
        val fm=decorView.findViewById<View>(android.R.id.content)
        if(netStatePopup==null)
        {
            val contentView=layoutInflater.inflate(R.layout.popupwindow_netstate,null)
            // popupWidth and popupHeight are shared with showFinishPopup and hold the size of
            // whichever popup was built last.
            popupWidth=(ScreenUtil.getScreenWidth(mContext)*0.06).toInt()
            popupHeight=(ScreenUtil.getScreenHeight(mContext)*0.05).toInt()
            netStatePopup=PopupWindow(contentView,popupWidth,popupHeight)
        }else{
            fm.post(ShowPopupAtOriginRunnable(this,fm))
        }
    }
    /**
     * Key events of any action restart the idle timer, and the preference is read again on each
     * event.
     */
    override fun dispatchKeyEvent(event:KeyEvent?):Boolean
    {
        val sharedPreferences = this.getSharedPreferences("sv_switch",
                AppCompatActivity.MODE_PRIVATE)
        val isSwitch = sharedPreferences.getBoolean("switch", true)
        if(isSwitch){
            screenMonitor!!.restartTimer()
        }
        return super.dispatchKeyEvent(event)
    }
    /**
     * ACTION_DOWN cancels the timer so it cannot fire during a gesture, and ACTION_UP schedules it
     * again; moves and other actions leave the timer alone.
     */
    override fun dispatchTouchEvent(ev:MotionEvent?):Boolean{
        if(ev!!.action == MotionEvent.ACTION_DOWN) {
            val sharedPreferences = this.getSharedPreferences("sv_switch",
                    AppCompatActivity.MODE_PRIVATE)
            val isSwitch = sharedPreferences.getBoolean("switch", true)
            if (isSwitch)
            {
                screenMonitor!!.cancelTimer()
            }
        }else if (ev.action == MotionEvent.ACTION_UP) {
                val sharedPreferences = this.getSharedPreferences("sv_switch",
                        AppCompatActivity.MODE_PRIVATE)
                val isSwitch = sharedPreferences.getBoolean("switch", true)
                if (isSwitch)
                {
                    screenMonitor!!.scheduleTimeout()
                }
            }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * The cast is unchecked, so asking for the wrong binding type fails with ClassCastException
     * where the caller uses the result.
     */
    public fun <T:ViewDataBinding>getBindingAs():T
    {
        if(binding!=null)
        {
            return binding as T
        }else{
            throw NullPointerException("没有绑定layout，绑定后再获取")
        }
    }

    fun getDataBinding(): ViewDataBinding = binding

    /** The request subscriptions of the screen, disposed in onDestroy. */
    val subscriptionList: MutableList<Disposable>? get() = items
    /**
     * Returns the same list as subscriptionList.
     */
    val subscriptions: MutableList<Disposable>? get() = items

    /** The open popup of the screen (the sort popup). */
    val mPopupWindow: PopupWindow? get() = tipPopup

    /**
     * Looks the view up again through findViewById on every call.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before any content view is set, so this comes ahead
        // of the binding below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        mContext=this
        val dialog = ConvertDialog.create()
        loadingConsumer = LoadingDialogConsumer(this, dialog)
        // Subclasses that pass 0 must set their own content and must not call getBindingAs or
        // getDataBinding.
        if(layoutId!=0)
        {
            binding=DataBindingUtil.setContentView<ViewDataBinding>(this,layoutId)
        }
        if(items==null)
        {
            items=ArrayList<Disposable>()
        }
        if(screenMonitor==null)
        {
            // The activity itself is the timer's ActionListener, so onDone is called when the
            // timer expires.
            screenMonitor=IdleTimer(this)
        }else{
            screenMonitor!!.setView(this)
        }
        if(dialogHelper==null)
        {
            // A new helper gets DesignPopupCallbackOne, and a helper that already exists is
            // switched to DesignPopupCallbackTwo.
            dialogHelper=RefreshDialog(DesignPopupCallbackOne(this),mContext)
        }else{
            dialogHelper!!.setListener(DesignPopupCallbackTwo(this))
        }
        // Called last so that the binding, the lists and the timer are ready when the subclass
        // builds its views.
        initView()
    }
    override fun onDestroy()
    {
        super.onDestroy()
        progressDialog?.cancel()
        // The disposed subscriptions stay in the list, because drainItems does not clear it.
        drainItems()
    }

    abstract fun initView()
    override fun onKeyDown(keyCode:Int,event:KeyEvent?):Boolean
    {
        // 返回键策略为 1 时拦截返回键
        return if (keyCode === KeyEvent.KEYCODE_BACK && backPolicy == 1) true else super.onKeyDown(keyCode, event)
    }
    /**
     * The pause steps mirror onResume: the timer is cancelled and every popup is dismissed, so
     * none stays attached to this window while the screen is hidden.
     */
    override fun onPause()
    {
        super.onPause()
        if(!javaClass.toString().contains("DesignProductActivity")
                && !javaClass.toString().contains("DesignSceneActivity")
                && !javaClass.toString().contains("DesignShoppingCartActivityV4")
                && !javaClass.toString().contains("RzqCollectionProjectActivity")
                && !javaClass.toString().contains("RzqAllProductActivity"))
        {
        }
        val sharedPreferences = this.getSharedPreferences("sv_switch", AppCompatActivity.MODE_PRIVATE)
        val isSwitch = sharedPreferences.getBoolean("switch", true)
        if(isSwitch)
        {
            screenMonitor!!.cancelTimer()
        }
        if(tipPopup!==null)
        {
            tipPopup!!.dismiss()
        }
        if(netStatePopup!==null)
        {
            netStatePopup!!.dismiss()
        }
        if(finishPopup!=null)
        {
            finishPopup!!.dismiss()
        }
        if(extraPopup!=null)
        {
            extraPopup!!.dismiss()
        }
        if(dialogHelper!=null)
        {
            dialogHelper!!.dismiss()
        }
        wifiPanel?.stopMonitoring()
    }
    override fun onResume()
    {
        super.onResume()
        // The match is a substring test on "class " plus the fully qualified name, so any class
        // whose name contains one of these strings also skips the finish popup.
        if(!javaClass.toString().contains("DesignProductActivity")
    && !javaClass.toString().contains("DesignSceneActivity")
    && !javaClass.toString().contains("DesignShoppingCartActivityV4")
    && !javaClass.toString().contains("HomeActivity")
    && !javaClass.toString().contains("IndexActivity")
    && !javaClass.toString().contains("LoginActivity")
    && !javaClass.toString().contains("DesignActivity")
    && !javaClass.toString().contains("RzqCollectionProjectActivity")
    && !javaClass.toString().contains("RzqAllProductActivity"))
        {
            try
            {
                showFinishPopup()
            } catch (e:Exception)
            {
                e.printStackTrace()
                showToast(e.message ?: e.toString())
            }
        }
        val sharedPreferences = this.getSharedPreferences("sv_switch", AppCompatActivity.MODE_PRIVATE)
        val isSwitch = sharedPreferences.getBoolean("switch", true)
        if(isSwitch)
        {
            screenMonitor!!.scheduleTimeout()
        }
        try
        {
            // This list is shorter than the one above, so a screen such as DesignActivity gets the
            // network-state popup but not the finish popup.
            if(!javaClass.toString().contains("DesignProductActivity")
                    && !javaClass.toString().contains("DesignSceneActivity")
                    && !javaClass.toString().contains("DesignShoppingCartActivityV4")
                    && !javaClass.toString().contains("RzqCollectionProjectActivity")
                    && !javaClass.toString().contains("RzqAllProductActivity"))
            {
                showNetStatePopup()
                if(wifiPanel==null)
                {
                    // The panel uses the application context and the network-state popup, and on
                    // later resumes the same panel is bound to the current popup and is not
                    // rebuilt.
                    wifiPanel=
                            WifiStatusPanel(AppGlobals.instance.getContext(),netStatePopup!!)
                    wifiPanel!!.stopMonitoring()
                    wifiPanel!!.startMonitoring()
                }else{
                    wifiPanel!!.bindView(netStatePopup!!)
                    wifiPanel!!.stopMonitoring()
                    wifiPanel!!.startMonitoring()
                }
            }
        }catch(ex:Exception)
        {
            ex.printStackTrace()
        }
    }
    /**
     * The finish popup is square, 5% of the screen width per side (96 pixels on a 1920-pixel-wide
     * screen); the first call posts PopupShowRunnable with the new content view, and later calls
     * post ShowPopupAtCenterRunnable.
     */
    open fun showFinishPopup()
    {
        val decorView=window.decorView
        val fm=decorView.findViewById<View>(android.R.id.content)
        //第一步，设置装载布局
        if(finishPopup==null)
        {
            val contentView=layoutInflater.inflate(R.layout.popupwindow_finish,null)
            popupWidth=(ScreenUtil.getScreenWidth(mContext)*0.05).toInt()
            popupHeight=(ScreenUtil.getScreenWidth(mContext)*0.05).toInt()
            finishPopup=PopupWindow(contentView,popupWidth,popupHeight)
            fm.post(PopupShowRunnable(this,fm,contentView))
        }else{
            fm.post(ShowPopupAtCenterRunnable(this,fm))
        }
    }
    /**
     * 页面加载数据
     */
    open fun onLoadData()
    {
    }
    /**
     * Disposes each subscription but keeps it in the list, so calling this twice disposes the same
     * items again.
     */
    fun drainItems()
    {
        if(!items!!.isEmpty())
        {
            for(item in items!!)
            {
                item.dispose()
            }
        }
    }
    /**
     * Cancelling the previous toast makes quick messages replace each other rather than queue up.
     */
    fun showToast(msg:String)
    {
        if(toast!=null)
        {
            toast!!.cancel()
        }
        toast=Toast.makeText(mContext,msg,Toast.LENGTH_SHORT)
        toast?.show()
    }
    /**
     * The idle timer ran out (600 s without a touch or key): the screen saver, as on the other
     * screens.
     */
    override fun onDone(){
        startActivity(android.content.Intent(this, cn.belreren.cm.activity.ScreenProtectionActivity::class.java))
    }

    companion object{
        /**
         * The default back policy, under which onKeyDown passes the back key on to the superclass.
         */
        private const val BACK_NORMAL=0
        /**
         * getPopup2, getPopup4 and getPopup5 return the same fields as getNetStatePopup,
         * getFinishPopup and getExtraPopup.
         */
        fun getPopup2(activity:DesignBaseActivity):PopupWindow?
        {
            return activity.netStatePopup
        }
        fun getPopup4(activity:DesignBaseActivity):PopupWindow?
        {
            return activity.finishPopup
        }
        fun getPopup5(activity:DesignBaseActivity):PopupWindow?
        {
            return activity.extraPopup
        }

        /* The same popups under the names the popup runnables use. */
        @JvmStatic fun getNetStatePopup(activity: DesignBaseActivity) = activity.netStatePopup
        @JvmStatic fun getFinishPopup(activity: DesignBaseActivity) = activity.finishPopup
        @JvmStatic fun getExtraPopup(activity: DesignBaseActivity) = activity.extraPopup
    }
}
