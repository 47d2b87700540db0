/*
 * Shows a full-screen dialog whose refresh button calls a RefreshListener and whose back button
 * finishes the host Activity; onCreate reads mContext, so the dialog must be built with the
 * two-argument constructor.
 */
package cn.belreren.cm.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView

import app.base.util.ScreenUtil

import cn.belreren.cm.R

class RefreshDialog(context: Context) : AlertDialog(context) {

    lateinit var mContext: Context
        private set
    lateinit var refreshBtn: Button
    lateinit var backBtn: ImageView

    var listener: RefreshListener? = null
        private set

    /**
     * Only this constructor assigns mContext, which onCreate uses to inflate the layout and size
     * the window.
     */
    constructor(listerener: RefreshListener, context: Context) : this(context) {
        mContext = context
        this.listener = listerener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_refresh, null)
        setContentView(view)
        refreshBtn = view.findViewById(R.id.refresh_btn) as Button
        refreshBtn.setOnClickListener { listener?.onRefresh() }

        backBtn = view.findViewById(R.id.back_btn) as ImageView
        backBtn.setOnClickListener { (mContext as? Activity)?.finish() }

        // A ColorDrawable with no color is transparent, and the layout then spans the full screen
        // width and height.
        window!!.setBackgroundDrawable(ColorDrawable())
        window!!.setLayout((1.0f * ScreenUtil.getScreenWidth(mContext)).toInt(), (1.0f * ScreenUtil.getScreenHeight(mContext)).toInt())
    }

    fun setListener(listerener: RefreshListener) {
        this.listener = listerener
    }

    interface RefreshListener {
        /**
         * update listener
         */
        fun onRefresh()
    }

}
