/*
 * Shows a list of PopupBane entries in a transparent popup and reports the tapped entry's name and
 * position to an OnBaneSelectListener. The content view, adapter and size are all set in the
 * constructor, so the window can be shown as soon as it exists. The listener is supplied
 * separately.
 */
package cn.belreren.cm.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.holder.DeviceUtils
import app.common.main.adapter.BaneAdapter

import cn.belreren.cm.R
import cn.belreren.cm.bean.PopupBane

class BanePopupWindow(mContext: Context, mView: View, mList: List<PopupBane>) : PopupWindow() {
    var adapter: BaneAdapter? = null
        private set
    private var layoutManager: LinearLayoutManager? = null
    var rvPopup: RecyclerView? = null
        private set
    private val parentView: View = mView
    private val context: Context = mContext
    val items: List<PopupBane> = mList

    init {
        initViews()
    }

    private fun initViews() {
        val popupView: View = LayoutInflater.from(context)
            .inflate(R.layout.popup, null)
        contentView = popupView
        rvPopup = popupView.findViewById(R.id.rv_popup)
        adapter = BaneAdapter(context, items)
        layoutManager = LinearLayoutManager(context)
        rvPopup!!.layoutManager = layoutManager
        rvPopup!!.adapter = adapter
        // Reading the lateinit listener before setListener throws, so setListener must be called
        // before any item can be tapped. The position indexes items, which is the same list the
        // adapter displays.
        adapter!!.setOnItemClickListener { itemView, position ->
            listener?.let { it ->
                val bane = items[position]
                it.onBaneSelected(bane.name, position)
            }
        }
        val screenWidth = DeviceUtils.getScreenWidth()
        // For example, a 1080 px wide screen gives a popup 140 px wide.
        width = (screenWidth * 0.13).toInt()
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun setListener(listener: OnBaneSelectListener) {
        this.listener = listener
    }

    lateinit var listener: OnBaneSelectListener
        private set

    interface OnBaneSelectListener {
        fun onBaneSelected(bane: String, position: Int)
    }
}
