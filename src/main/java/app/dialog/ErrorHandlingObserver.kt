/*
 * Reacts to the outcome of an Rx request made from a BaseActivity by showing a toast for each kind
 * of failure, dismissing an optional loading dialog, and sending the user to LoginActivity when a
 * RespMsg reply carries code 666 or 403. Each instance registers itself with DisposableManager,
 * together with its activity, when it is built. onNext, onError and onComplete are the only
 * callbacks that act, and each of them dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import app.ui.holder.DisposableManager
import app.ui.holder.PrefsUtils
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.LoadingDialogHelper
import cn.belreren.cm.R
import cn.belreren.cm.activity.HomeActivity
import cn.belreren.cm.activity.LoginActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 请求异常处理
 */

// 泛型error
abstract class ErrorHandlingObserver<T>(mContext: BaseActivity) : DisposableObserver<T>() {

    private val activity: BaseActivity = mContext
    private var loadingDialog: LoadingDialogHelper? = null
    private val busManager = DisposableManager.getInstance()

    /**
     * The init block has already run when this body executes, so both constructors register the
     * observer. A null dialog leaves the field null, and every later dismiss call then does
     * nothing.
     */
    constructor(mContext: BaseActivity, loadingDialog: LoadingDialogHelper?) : this(mContext) {
        if (loadingDialog != null)
            this.loadingDialog = loadingDialog
    }

    init {
        busManager.addDisposable(this, mContext)
    }

    // 检测网络连接是否可用
    private fun isNetworkAvailable(): Boolean {
        // CONNECTING counts as available, so an error raised while a connection is still coming up
        // is classified by its exception type rather than as offline.
        val mgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = mgr.activeNetworkInfo
        if (networkInfo != null) {
            val state = networkInfo.state
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
        }
        return false
    }

    override fun onStart() {
        super.onStart()
    }

    // 请求完成
    override fun onComplete() {
        dispose()   // 解除
        loadingDialog?.dismiss()
    }

    // 请求error
    override fun onError(e: Throwable) {
        Log.e(TAG, "onError: ", e)
        // 无网
        if (!isNetworkAvailable()) {
            activity.showToastRes(R.string.network_exception)
        } else if (e is ConnectException || e is UnknownHostException) {
            activity.showToastRes(R.string.network_busyness)
        } else if (e is HttpException) {    // 接口错误
            try {
                // The error body is parsed as JSON in the RespMsg shape and its message is shown.
                // Malformed JSON and failures while reading the body map to their own toasts
                // below.
                val body = e.response()?.errorBody()!!
                val json = body.string()
                val respMsg = Gson().fromJson(json, RespMsg::class.java)
                if (respMsg != null) {
                    activity.showToast(respMsg.message)
                }
            } catch (e1: JsonSyntaxException) {
                activity.showToastRes(R.string.network_gson_exception)
            } catch (e1: IOException) {
                activity.showToastRes(R.string.network_exception)
            }
        } else if (e is SocketTimeoutException || e is SocketException) {
            activity.showToastRes(R.string.network_connect_time_out)
        } else {
            // Any other RuntimeException closes the current screen unless it is HomeActivity.
            // Checked exceptions outside the cases above show no toast.
            if (e is RuntimeException) {
                if (activity !is HomeActivity) {
                    activity.finish()
                }
            }
        }
        loadingDialog?.dismiss()    // 解除进度条
    }

    // 请求成功
    override fun onNext(respMsg: T & Any) {
        loadingDialog?.dismiss()
        // Only RespMsg payloads are inspected, and code 200 does nothing here. Codes 666 and 403
        // both overwrite the saved "login"/"token" preference and start LoginActivity with
        // NEW_TASK|CLEAR_TASK, which removes the existing activities from the task.
        if (respMsg is RespMsg<*>) {
            if (respMsg.code == 200) {
                // success
            } else if (respMsg.code == 666) {
                PrefsUtils.putStringAndCommit("login", "token", "")
                val intent = Intent()
                intent.setClass(activity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            } else if (respMsg.code == 403) {
                PrefsUtils.putStringAndCommit("login", "token", "")
                // 退出登陆当前用户
                val intent = Intent()
                intent.setClass(activity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        private var TAG = "Request Error"
    }
}
