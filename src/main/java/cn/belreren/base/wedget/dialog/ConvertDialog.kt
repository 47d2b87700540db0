/*
 * Builds a dialog whose layout id and content binding are supplied from outside, through a chained
 * setLayoutResId and a DialogConvertListener. The listener is saved and restored as a Parcelable
 * under the base class's listener key. The layout id survives recreation through the base class's
 * own saved state.
 */
package cn.belreren.base.wedget.dialog

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ui.holder.ViewHolder
import cn.belreren.base.contract.DialogConvertListener
import java.util.HashMap

class ConvertDialog : BaseDialog() {

    companion object {
        fun create(): ConvertDialog {
            return ConvertDialog()
        }
    }

    private var convertListener: DialogConvertListener? = null

    private var cachedViews: HashMap<*, *>? = null

    override fun convert(holder: ViewHolder, dialog: BaseDialog) {
        convertListener?.convert(holder, dialog)
    }

    fun setLayoutResId(@LayoutRes layoutResId: Int): ConvertDialog {
        setLayoutId(layoutResId)
        return this
    }

    /**
     * Returns the id set through setLayoutResId; the base onCreate then overrides it with any
     * saved value.
     */
    override fun getLayoutResId(): Int = this.getLayoutId()

    /**
     * The listener is restored after super.onCreate, so it is in place before onCreateView calls
     * convert.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            convertListener = it.getParcelable(getListenerKey())
        }
    }

    /**
     * Releases the listener when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        convertListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(getListenerKey(), convertListener)
    }

    fun setConvertListener(convertListener: DialogConvertListener): ConvertDialog {
        this.convertListener = convertListener
        return this
    }


    override fun clearCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
