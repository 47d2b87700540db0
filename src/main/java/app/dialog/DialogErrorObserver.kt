/*
 * Reports a failed RxJava stream to the user. onError sorts the throwable into one of these cases
 * and shows a toast and the optional RefreshDialog for it: no network, refused connection, HTTP
 * error, socket failure, or a message containing Chinese text. HTTP error bodies are parsed with
 * Gson into ResponseMessage. An authorization failure clears the stored token and restarts at
 * LoginActivity. Each instance registers itself with the shared SubscriptionRegistry instance as
 * soon as it is built, and the optional LoadingDialogConsumer is dismissed on completion and at
 * the end of a handled error.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Toast
import app.base.util.ActivityStack
import app.base.util.NetworkUtil
import app.base.util.ScreenUtil
import cn.belreren.cm.activity.LoginActivity
import cn.belreren.cm.bean.ResponseMessage
import cn.belreren.cm.widget.RefreshDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class DialogErrorObserver<T>(mContext: Context) : DisposableObserver<T>() {

    private val subscriptionHolder = SubscriptionRegistry.InstanceHolder
    private var context: Context? = mContext
    private var gson: Gson? = Gson()
    private var dialogConsumer: LoadingDialogConsumer? = null
    private var dialog: RefreshDialog? = null

    init {
        // The secondary constructor delegates to the primary one, so every observer is registered
        // here whichever constructor is used.
        subscriptionHolder.instance.subscribe(this)
    }

    /**
     * Without this consumer, hideDialog does nothing.
     */
    constructor(mContext: Context, dialogConsumer: LoadingDialogConsumer) : this(mContext) {
        this.dialogConsumer = dialogConsumer
    }

    fun hideDialog() {
        dialogConsumer?.dismissDialog()
    }

    override fun onComplete() {
        hideDialog()
    }

    @SuppressLint("ApplySharedPref")
    override fun onError(e: Throwable) {
        try {
            // Errors delivered off the main thread return here with no toast and the loading
            // dialog left open, because the toasts and dialog below are UI work.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return
            }

            // Connectivity is checked before the exception type, so while offline every error
            // takes this branch and gets no toast.
            if (!NetworkUtil.isNetworkAvailable(context!!)) {
                if (dialog != null) {
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
            } else if (e is ConnectException) {
                if (dialog != null) {
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
                Toast.makeText(context, "服务器忙", Toast.LENGTH_SHORT).show()
            } else if (e is HttpException) {
                // If the body is missing, Gson receives null and returns null, so the block is
                // skipped; reading the body can throw the IOException caught below.
                val body = e.response()?.errorBody()
                try {
                    val error = gson?.fromJson(body?.string(), ResponseMessage::class.java)
                    if (error != null) {
                        // Either a 401 status or a message containing "登录" is treated as an
                        // expired login.
                        if (e.response()?.code() == 401 || error.message.contains("登录")) {
                            // Already on the login or index screen: no redirect
                            if (!(context as Activity).javaClass.toString().contains("LoginActivity") && !(context as Activity).javaClass.toString().contains("IndexActivity")) {
                                // Closes all tracked activities, then blanks accessToken in
                                // "shoptv_info" with commit so the write is on disk before
                                // LoginActivity starts.
                                ActivityStack.getInstance().finishAll()
                                val sharedPreferences = context!!.getSharedPreferences("shoptv_info", 0)
                                sharedPreferences.edit().putString("accessToken", "").commit()
                                val intent = Intent(context, LoginActivity::class.java)
                                context!!.startActivity(intent)
                                (context as Activity).finish()
                                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                            }
                        } else if (error.message=="无数据") {
                            hideDialog()
                            return
                        }
                        try {
                            // Shows the text after the first colon, so "E1:token bad" gives "token
                            // bad"; with no colon, indexOf is -1 and the whole message shows. The
                            // login case also reaches this line, so it gets a second toast.
                            Toast.makeText(context, error.message.substring(error.message.indexOf(":") + 1), Toast.LENGTH_SHORT).show()
                        } catch (ee: java.lang.Exception) {
                        }
                    }

                } catch (exception: JsonSyntaxException) {
                    if (dialog != null) {
                        if (!dialog!!.isShowing) {
                            dialog!!.show()
                        }
                    }
                    Toast.makeText(context, "出错了", Toast.LENGTH_SHORT).show()
                } catch (exception: IOException) {
                    if (dialog != null) {
                        if (!dialog!!.isShowing) {
                            dialog!!.show()
                        }
                    }
                    Toast.makeText(context, "好像发生了点什么", Toast.LENGTH_SHORT).show()
                }
            } else if (e is SocketTimeoutException || e is SocketException) {
                if (dialog != null) {
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
                Toast.makeText(context, "网络链接超时", Toast.LENGTH_SHORT).show()
            } else if (e?.message != null && ScreenUtil.containsChinese(e.message!!)) {
                if (dialog != null) {
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
                Toast.makeText(context, e?.message, Toast.LENGTH_SHORT).show()
            }
            e.printStackTrace()
            hideDialog()
        } catch (e: Exception) {
            // Any exception raised while handling, for example a ClassCastException when context
            // is not an Activity, is printed here and hideDialog is skipped.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "RX_ERROR"
    }
}
