/*
 * Shows a grid of selectable parameter tags: each cell gets the parameter's name as text and marks
 * whether it is chosen through a view's activated state. Cells reuse views through a ViewHolder
 * kept in the view's tag. setParams replaces the whole list and triggers a redraw.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.DesignSaveTypeBean.ParamsBean

class DesignSaveGridViewAdapter(mContext: Context, list: MutableList<ParamsBean>) : BaseAdapter() {
    private var context: Context = mContext
    private var params: MutableList<ParamsBean>? = null

    init {
        this.params = list
    }

    fun setParams(list: MutableList<ParamsBean>) {
        this.params = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // The null check gives 0 for an unset list. The constructor always sets the list, so in
        // the code shown this is the list size.
        return if (params == null) 0 else params!!.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val cv: View
        // The bean is read before any inflation, so an out-of-range position fails before any view
        // work is done.
        val bean = params!![position]
        if (convertView == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_design_save_chlid, parent, false)!!
            holder = ViewHolder(cv)
            cv.tag = holder
        } else {
            cv = convertView
            holder = convertView.tag as ViewHolder
        }
        holder.tag.text = bean.name
        // This uses activated rather than selected or checked, so the choice shows through any
        // drawable or colour keyed on the activated state. It is set on every bind so that a
        // recycled cell drops the previous choice.
        holder.state.isActivated = bean.isChoice
        return cv
    }

    override fun getItem(position: Int): ParamsBean {
        return this.params!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(view: View) {
        lateinit var state: View
        lateinit var tag: TextView

        init {
            ViewHolder_ViewBinding(this, view)
        }
    }

    // Found by ButterKnife through its class name; fills the holder's views.
    class ViewHolder_ViewBinding(private var target: ViewHolder?, view: View) : Unbinder {
        init {
            target!!.tag = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tag'", TextView::class.java)
            target!!.state = Utils.findRequiredView(view, R.id.state, "field 'state'")
        }

        override fun unbind() {
            target = null
        }
    }
}
