/*
 * Configures and shows a fragment-hosted dialog whose window size, gravity, dim, animation and
 * cancelability are set by chained setters before showing. The settings are only stored in fields
 * until onStart calls updateWindow, which pushes them into the dialog window's attributes.
 * onSaveInstanceState and onCreate copy the same fields through a Bundle, so a recreated fragment
 * keeps them. Subclasses supply the layout via getLayoutResId and fill it in convert, which
 * onCreateView calls after inflating. They also release their own state in clearCache, which runs
 * on onDestroyView.
 */
package cn.belreren.base.wedget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.belreren.cm.R
import app.ui.holder.DeviceUtils
import app.ui.holder.ViewHolder

abstract class BaseDialog : DialogFragment() {

    /**
     * Bundle keys for saving and restoring each configuration field; listenerKey is exposed so
     * subclasses can store extra state under it.
     */
    companion object {
        private val marginKey = "margin"
        private val widthKey = "width"
        private val heightKey = "height"
        private val dimAmountKey = "dim_amount"
        private val bottomKey = "bottom"
        private val topKey = "top"
        private val cancelKey = "cancel"
        private val animStyleKey = "anim_style"
        private val layoutIdKey = "layout_id"

        private val listenerKey = "listener"

        fun getListenerKey(): String = BaseDialog.listenerKey
    }

    private var margin: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    private var dimAmount: Float = 0.5f
    private var bottomGravity: Boolean = false
    private var topGravity: Boolean = false
    private var cancelable: Boolean = false
    private var animStyle: Int = 0

    @LayoutRes
    private var layoutId = 0

    private var fragmentManager: FragmentManager? = null

    lateinit var dialogView: View

    /**
     * Runs from onStart, so it only takes effect once the dialog window exists; with no window
     * only cancelability is applied.
     */
    private fun updateWindow() {

        val dialogWindow = dialog?.window
        dialogWindow?.let {
            val dialogWindowAttr = it.attributes
            dialogWindowAttr.dimAmount = dimAmount
            if (bottomGravity) {
                dialogWindowAttr.gravity = Gravity.BOTTOM
            }
            // Checked after the bottom case, so if both flags are set the top gravity wins, with
            // the window offset 100 pixels from the top.
            if (topGravity) {
                dialogWindowAttr.y = 100
                dialogWindowAttr.gravity = Gravity.TOP
            }
            // A width of 0 means full screen width minus the dp margin on each side, converted to
            // pixels. For example, with margin 16 it is getScreenWidth() minus twice dpToPx(16). A
            // width of -1 means wrap content, and any other value is used as pixels.
            when (width) {
                -1 -> dialogWindowAttr.width = WindowManager.LayoutParams.WRAP_CONTENT
                0 -> dialogWindowAttr.width = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(margin.toFloat()) * 2
                else -> dialogWindowAttr.width = width
            }
            // Only 0 is remapped, to wrap content; other values, including the LayoutParams
            // constants such as MATCH_PARENT (-1), are passed through unchanged.
            when (height) {
                0 -> dialogWindowAttr.height = WindowManager.LayoutParams.WRAP_CONTENT
                else -> dialogWindowAttr.height = height
            }

            // 0 selects the default animation and stores it back into animStyle, so a saved state
            // carries the real style; -1 leaves the window animations untouched.
            when (animStyle) {
                0 -> {
                    animStyle = R.style.dialog_default_animation
                    it.setWindowAnimations(animStyle)
                }
                -1 -> {
                }
                else -> it.setWindowAnimations(animStyle)
            }
            it.attributes = dialogWindowAttr
        }
        setCancelable(cancelable)
    }

    fun setDimAmount(dimAmount: Float): BaseDialog {
        this.dimAmount = dimAmount
        return this
    }

    fun setHeight( height: Int): BaseDialog {
        this.height = height
        return this
    }

    protected fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setWidth( width: Int): BaseDialog {
        this.width = width
        return this
    }

    fun dismissDialog() {
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    abstract fun convert(holder: ViewHolder, dialog: BaseDialog)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    protected fun getLayoutId(): Int = this.layoutId

    /**
     * The layout id is read from getLayoutResId first and then overwritten by any saved value, so
     * a restored instance uses the id it had before recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_dialog)
        layoutId = getLayoutResId()

        savedInstanceState?.apply {
            margin = getInt(marginKey)
            width = getInt(widthKey)
            height = getInt(heightKey)
            dimAmount = getFloat(dimAmountKey)
            bottomGravity = getBoolean(bottomKey)
            topGravity = getBoolean(topKey)
            cancelable = getBoolean(cancelKey)
            animStyle = getInt(animStyleKey)
            layoutId = getInt(layoutIdKey)
        }
    }

    /**
     * convert runs on the freshly inflated view before it is returned, so subclasses can bind data
     * and listeners on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = inflater.inflate(layoutId, container, false)
        val holder = ViewHolder.from(dialogView)
        convert(holder, this)
        this.dialog?.setOnKeyListener(DialogKeyListener(this))
        return dialogView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(marginKey, margin)
        outState.putInt(widthKey, width)
        outState.putInt(heightKey, height)
        outState.putFloat(dimAmountKey, dimAmount)
        outState.putBoolean(bottomKey, bottomGravity)
        outState.putBoolean(topKey, topGravity)
        outState.putBoolean(cancelKey, cancelable)
        outState.putInt(animStyleKey, animStyle)
        outState.putInt(layoutIdKey, layoutId)
    }

    override fun onStart() {
        super.onStart()
        updateWindow()
    }

    fun setAnimStyle( animStyle: Int): BaseDialog {
        this.animStyle = animStyle
        return this
    }

    abstract fun clearCache()

    /**
     * Stores the manager, then either shows an already-added fragment or removes it and adds it
     * again through DialogFragment.show. Any exception falls back to a single add or show
     * committed with commitAllowingStateLoss, which does not throw once the host's state has been
     * saved.
     */
    fun showDialog(manager: FragmentManager, tag: String): BaseDialog {

        try {
            this.fragmentManager = manager

            if (dialog != null) {
                if (this.isAdded) {
                    manager.beginTransaction().show(this).commit()
                } else {
                    manager.beginTransaction().remove(this).commit()
                    super.show(manager, tag)
                }
            } else {
                if (!this.isAdded) {
                    manager.beginTransaction().remove(this).commitNow()
                    super.show(manager, tag)
                } else {
                    manager.beginTransaction().show(this).commit()
                }
            }
        } catch (e: Exception) {
            val transaction = manager.beginTransaction()
            if (this.isAdded) transaction.show(this) else transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
        return this
    }

    fun setDialogCancelable(cancelable: Boolean): BaseDialog {
        this.cancelable = cancelable
        return this
    }

    fun setBottomGravity(y: Boolean): BaseDialog {
        this.bottomGravity = y
        return this
    }

    fun setTopGravity(topGravity: Boolean): BaseDialog {
        this.topGravity = topGravity
        return this
    }

    /**
     * Lets subclasses drop view-related caches each time the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
