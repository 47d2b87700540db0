/*
 * Base observer that reports errors through ErrorToastRunnable on the UI thread of its Activity
 * context. The optional LoadingDialogController is dismissed on completion, on error and through
 * hideLoading.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import cn.belreren.cm.widget.LoadingDialogController
import cn.belreren.cm.widget.RefreshDialog
import com.google.gson.Gson
import io.reactivex.observers.DisposableObserver

abstract class ProgressErrorObserver<T> : DisposableObserver<T> {

    private val TAG = "etb_exception"
    /**
     * Internal so ErrorToastRunnable can read it, along with dialog and gson.
     */
    internal val context: Context?
    private var lastMessage = ""
    internal var dialog: RefreshDialog? = null
    internal val gson: Gson? = Gson()
    private var listener: LoadingDialogController? = null

    constructor(listener: LoadingDialogController?, mContext: Context) {
        if (listener != null) {
            this.listener = listener
        }
        this.context = mContext
    }

    constructor(mContext: Context) {
        this.context = mContext
    }


    override fun onComplete() {
        dispose()
        listener?.dismiss()
    }

    @SuppressLint("ApplySharedPref")
    override fun onError(e: Throwable) {
        Log.e("e", TAG)
        listener?.dismiss()
        // With a non-Activity context the error is only logged, and the observer is not disposed.
        if (context !is Activity) {
            return
        }
        val activity = context
        activity.runOnUiThread(ErrorToastRunnable(this, e))
    }

    fun hideLoading() {
        listener?.dismiss()
    }
}
