/*
 * Runs on the UI thread after ProgressErrorObserver.onError posts it, and picks a toast by
 * connectivity first and then by exception type. HTTP error bodies are parsed with the observer's
 * Gson. A login failure clears the stored token and restarts at LoginActivity. Except for the
 * "无数据" case, every branch ends by logging the stack trace and disposing the owning observer.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.base.util.ActivityStack
import app.base.util.NetworkUtil
import cn.belreren.cm.R
import cn.belreren.cm.activity.LoginActivity
import cn.belreren.cm.bean.ResponseMessage
import com.google.gson.JsonSyntaxException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.adapter.rxjava2.HttpException

internal class ErrorToastRunnable(outer: ProgressErrorObserver<*>, e: Throwable?) : Runnable {

    private val outer: ProgressErrorObserver<*>
    private val error: Throwable?

    init {
        this.outer = outer
        this.error = e
    }

    override fun run() {
        // The observer posts this runnable only when its context is an Activity, so this assertion
        // and the Activity cast below hold.
        val context = outer.context!!
        if (NetworkUtil.isNetworkAvailable(context).not()) {
            Toast.makeText(context, R.string.network_break, Toast.LENGTH_SHORT).show()
        } else {
            // ConnectException is a subclass of SocketException, so it is matched here before the
            // SocketException branch; both branches show network_busyness.
            if (error is ConnectException) {//没有网络连接
                Toast.makeText(context, R.string.network_busyness, Toast.LENGTH_SHORT).show()
            } else if (error is HttpException) {
                val body = error.response()?.errorBody()
                try {
                    val responseMessage = if (body != null) {//出现http错误
                        outer.gson?.fromJson(body.string(), ResponseMessage::class.java)
                    } else {
                        throw NullPointerException()
                    }
                    if (responseMessage != null) {
                        // A 401 status or a message containing "请重新登陆" counts as an expired login.
                        // The redirect is skipped on LoginActivity and HomeActivity, and other
                        // messages get no toast.
                        if (responseMessage.message.contains("请重新登陆") || error.code() == 401) {
                            // Already on the login or home screen: no redirect
                            if (!context.javaClass.toString().contains("LoginActivity") && !context.javaClass.toString().contains("HomeActivity")) {
                                ActivityStack.getInstance().finishAll()
                                val sharedPreferences = context.getSharedPreferences("shoptv_info", 0)
                                // commit writes synchronously, so the blank token is stored before
                                // LoginActivity starts.
                                sharedPreferences.edit().putString("accessToken", "").commit()
                                val intent = Intent(context, LoginActivity::class.java)
                                context.startActivity(intent)
                                (context as Activity).finish()
                                Toast.makeText(context, responseMessage.message, Toast.LENGTH_SHORT).show()
                            }
                        } else if (responseMessage.message=="无数据") {
                            // This early return skips the log and the dispose at the end of run.
                            outer.hideLoading()
                            return
                        }
                    }
                } catch (exception: JsonSyntaxException) {//Gson解析错误
                    Toast.makeText(context, R.string.network_gson_exception, Toast.LENGTH_SHORT).show()
                }

            } else if (error is SocketTimeoutException) {//服务器连接超时
                // Timeouts and other socket errors also show the observer's dialog when one is
                // set.
                if (outer.dialog != null) {
                    if (!outer.dialog!!.isShowing) {
                        outer.dialog!!.show()
                    }
                }
                Toast.makeText(context, R.string.network_connect_time_out, Toast.LENGTH_SHORT).show()
            } else if (error is SocketException) {//其他socket
                if (outer.dialog != null) {
                    if (!outer.dialog!!.isShowing) {
                        outer.dialog!!.show()
                    }
                }
                Toast.makeText(context, R.string.network_busyness, Toast.LENGTH_SHORT).show()
            } else if (error is UnknownHostException) { //域名解析失败
                Toast.makeText(context, R.string.dns_exception, Toast.LENGTH_SHORT).show()
            } else {//未知情况
                if (error != null) {
                    if (outer.dialog != null) {
                        if (!outer.dialog!!.isShowing) {
                            outer.dialog!!.show()
                        }
                    }
                }
                if (error != null) {
                    val msg = StringWriter()
                    val pw = PrintWriter(msg)
                    val e = error as Throwable
                    e.printStackTrace(pw)
                    // Unknown errors are toasted as "状态异常：" followed by the throwable's toString,
                    // which is its class name plus its message.
                    Toast.makeText(context, "状态异常：" + error.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        val e = StringWriter()
        error!!.printStackTrace(PrintWriter(e))
        Log.e("exceptionTag", e.toString())
        // Disposing here ends the subscription once the error has been reported.
        outer.dispose()
    }
}
