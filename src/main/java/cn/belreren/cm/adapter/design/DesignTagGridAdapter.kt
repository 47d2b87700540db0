/*
 * Feeds a grid of ClassifyBean subset tags and draws each tag's name in orange or black, depending
 * on that bean's isCheck flag. Each row's click goes to a SubsetClickListener that holds this
 * adapter and the row's bean. The check state lives on the beans themselves, so changing it only
 * shows once the adapter is told its data changed. selectedBean is a separate slot that only its
 * getter and setter touch. The two empty open hooks are there for subclasses to override.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import butterknife.BindView
import cn.belreren.cm.R
import cn.belreren.cm.bean.design.ClassifyBean

open class DesignTagGridAdapter(list: List<ClassifyBean.SubsetBean>, mContext: Context, private val name: String) : BaseAdapter() {
    open fun onParamsDetached(params: Map<String, Any>) {

    }

    open fun onParamsAttached(params: Map<String, Any>) {

    }

    private var subsets = list

    private var context = mContext
    private var selectedBean: ClassifyBean.SubsetBean? = null

    override fun getItem(position: Int): Any? {
        // 越界时返回最后一项
        val bean: ClassifyBean.SubsetBean? = if (position >= subsets.size) {
            subsets.get(subsets.size - 1)
        } else {
            subsets.get(position)
        }
        return bean
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return subsets.size
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        var viewHolder: ViewHolder
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the view's tag. Otherwise the holder is read back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_design_tag_grid, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }

        val bean = subsets[position]
        // A new listener is built on every bind, so a recycled row never keeps the bean of the
        // position it showed before.
        viewHolder.itemView.setOnClickListener(SubsetClickListener(this@DesignTagGridAdapter, bean))

        if (bean.isCheck) {
            viewHolder.tagTv.setTextColor(context.resources.getColor(R.color.theme_orange))
        } else {
            viewHolder.tagTv.setTextColor(context.resources.getColor(R.color.black_text))
        }

        viewHolder.tagTv.text = subsets[position].name
        return view
    }

    class ViewHolder(val itemView: View) {
        @BindView(R.id.tag_tv)
        lateinit var tagTv: TextView

        init {
            tagTv = itemView.findViewById(R.id.tag_tv)
        }
    }


    fun getSubsets(): List<ClassifyBean.SubsetBean> {
        return subsets
    }

    fun getSelectedBean(): ClassifyBean.SubsetBean? {
        return selectedBean
    }

    fun setSelectedBean(bean: ClassifyBean.SubsetBean?) {
        selectedBean = bean
    }

    /**
     * Clears isCheck on whatever list is passed, not only this adapter's subsets, and does not
     * notify the adapter itself.
     */
    fun clearChecks(list: List<ClassifyBean.SubsetBean>) {
        for (bean in list) {
            if (bean.isCheck) {
                bean.isCheck = false
            }
        }
    }
}
