/*
 * Base Rx observer for network requests. Construction registers it with DisposableManager against
 * the owning activity. onNext inspects RespMsg results for session codes, and onError maps the
 * exception type to a toast or closes the screen. Both onError and onComplete dismiss the optional
 * loading dialog, and onComplete also disposes the observer.
 */
package app.request

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.util.Log
import app.resources.AppResources
import app.ui.holder.DisposableManager
import app.ui.holder.PrefsUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.LoadingDialogHelper
import cn.belreren.lm.activity.HomeActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class RequestSubscriber<T> : DisposableObserver<T>{
    /**
     * Stays null unless the second constructor receives a non-null dialog; every dismiss call is
     * guarded.
     */
    private var loadingDialog: LoadingDialogHelper? = null
    private val rxManager: DisposableManager
    private var activity:BaseActivity?=null
    constructor(mContext: BaseActivity){
        this.activity= mContext
        this.rxManager = DisposableManager.getInstance()
        // The observer is handed to DisposableManager together with the activity.
        this.rxManager.addDisposable(this, mContext)
    }
    constructor(mContext: BaseActivity, loadingDialog: LoadingDialogHelper?) : this(mContext){
        if (loadingDialog != null) {
            this.loadingDialog = loadingDialog
        }
    }

    companion object {
        private val TAG = "Request Error"
    }

    private fun isNetworkAvailable(): Boolean {
        // Both constructors set activity, so the !! relies on that assignment.
        val manager = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkinfo = manager.activeNetworkInfo ?: return false
        val state = networkinfo.state
        // CONNECTING counts as available, so such errors go on to the exception-type checks below.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
    }

    override fun onStart() {

        super.onStart()
    }

    override fun onComplete() {
        dispose()
        if(loadingDialog!=null){
            loadingDialog?.dismiss()
        }

    }
    override fun onError(e: Throwable) {

        Log.e(TAG, "onError: ", e)
        // Being offline takes priority: any error while offline shows network_exception, whatever
        // its type.
        if (!isNetworkAvailable()) {
//            网络不可用
            activity!!.showToastRes(AppResources.network_exception)
        }else{
            if (e is ConnectException || e is UnknownHostException) {
                //连接错误
                activity!!.showToastRes(AppResources.network_busyness)
            } else if (e is HttpException) {
                //返回码错误
                val gson = Gson()
                try {
                    val body = e.response()?.errorBody()
                   var errorBody = body?.string()
                    // The HTTP error body is parsed as a RespMsg and its message is shown.
                    // Malformed JSON shows the gson toast, and a failure reading the body shows
                    // network_exception.
                    val msg = gson.fromJson<RespMsg<*>>(errorBody!!, RespMsg::class.java)
                    if (msg != null) {
                        activity!!.showToast(msg.message)
                    }

                } catch (e1: JsonSyntaxException) {
                    activity!!.showToastRes(AppResources.network_gson_exception)
                } catch (e2: IOException) {
                    activity!!.showToastRes(AppResources.network_exception)
                }
            } else if (e is SocketTimeoutException|| e is SocketException) {
                activity!!.showToastRes(AppResources.network_connect_time_out)
            }else if(e is RuntimeException){
                if (activity !is HomeActivity) {
                    activity!!.finish()
                }
            }
        }

        // Runs after every error branch, so the dialog never outlives a failed request.
        if(loadingDialog!=null){
            loadingDialog?.dismiss()
        }

    }
    override fun onNext(t: T & Any) {
        // Only RespMsg results are examined. Codes 666 and 403 run identical steps, while other
        // non-200 codes and non-RespMsg values trigger nothing here. A subclass override that
        // skips super loses this check.
        if(t is RespMsg<*>){
            val respMsg:RespMsg<*> =   t
            if(respMsg.code!=200){
                if(respMsg.code== 666){
                    // The stored token is cleared before the new screen starts.
                    PrefsUtils.putStringAndCommit("login", "token", "")
                    val launchIntent = Intent()
                    val uri = Uri.parse("sampleapp://payresult/mobile?jsonData=123")
                    launchIntent.action = Intent.ACTION_VIEW
                    launchIntent.data = uri
                    // NEW_TASK together with CLEAR_TASK clears the existing task before the view
                    // intent's target starts.
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity!!.startActivity(launchIntent)
                }else if(respMsg.code== 403){
                    PrefsUtils.putStringAndCommit("login", "token", "")
                    val launchIntent = Intent()
                    val uri = Uri.parse("sampleapp://payresult/mobile?jsonData=123")
                    launchIntent.action = Intent.ACTION_VIEW
                    launchIntent.data = uri
                    launchIntent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity!!.startActivity(launchIntent)
                }
            }
        }

    }
}
