/*
 * Binds each saved design project to an item_project_save_design row. It loads the project image
 * from lookPath with any query string removed, fills the info and remark texts, attaches five
 * click listeners, and builds a horizontal nested list of the project's products with
 * SaveProjectProductAdapter. The row binding is read back from the item view with
 * DataBindingUtil.getBinding, so rows must be inflated through data binding, or the !! throws. The
 * context is cast to DesignSaveProjectListActivity, so the adapter must be created from that
 * activity.
 */
package cn.belreren.cm.adapter.design

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.util.ImageLoader
import app.ui.binding.DesignProjectBaseBinding2
import cn.belreren.cm.widget.ItemViewHolder
import app.ui.adapter2.LoadMoreAdapter
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignSaveProjectListActivity
import cn.belreren.cm.bean.design.DesignProjectBeanV2

class ProjectSaveAdapter(mContext: Context, list: MutableList<DesignProjectBeanV2>)
        : LoadMoreAdapter<DesignProjectBeanV2>(list) {
    private val context = mContext
    /**
     * Refers to the same list instance that was handed to LoadMoreAdapter, so changes made through
     * it are changes to the adapter's data.
     */
    val projectList = list

    override fun getLayoutId(position: Int) : Int {
        return R.layout.item_project_save_design
    }

    /**
     * Every data row reports the same view type, -10, so any row view can be recycled for any
     * other project.
     */
    override fun getDataViewType(position: Int) : Int {
        return -10
    }

    @SuppressLint("WrongConstant")
    override fun convert(baseViewHolder: ItemViewHolder, egbProduct: DesignProjectBeanV2, position: Int) {
        val binding = DataBindingUtil.getBinding<DesignProjectBaseBinding2>(baseViewHolder.itemView)
        val query = egbProduct.lookPath
        // Only the first '?' counts. For example "a/b.jpg?w=1" gives index 7 and the path
        // "a/b.jpg"; a path without '?' gives -1 and is used unchanged.
        val lastIndex1 = query.indexOf("?")
        // 去掉路径中的查询参数
        val decodedQuery = if (lastIndex1 >= 0) query.substring(0, lastIndex1) else query
        // The context is passed both as a plain Context and cast to DesignSaveProjectListActivity;
        // any other context type throws ClassCastException here.
        ImageLoader.INSTANCE.loadLargeImageWithSuffix(decodedQuery, binding!!.saveImage, context, (context as DesignSaveProjectListActivity), null)

        // The format string's placeholders are filled with title, style and space in that order,
        // so the resource must expect them in that order.
        binding.infoText.text = String.format(context.getString(R.string.design_project_info),
                egbProduct.title, egbProduct.style, egbProduct.space)
        binding.remarkText.text = egbProduct.remark

        // New listener objects are created on each bind; each one receives this adapter and the
        // holder rather than a fixed position.
        binding.toolbarLayout.setOnClickListener(DesignSaveTypeClickListener1(this, baseViewHolder))
        binding.rootLayout.setOnClickListener(DesignSaveTypeClickListener2(this, baseViewHolder))
        binding.cardLayout.setOnClickListener(DesignSaveTypeClickListener3(this, baseViewHolder))
        binding.iconLayout.setOnClickListener(DesignSaveTypeClickListener4(this, baseViewHolder))
        binding.saveImage.setOnClickListener(DesignSaveTypeClickListener5(this, baseViewHolder))

        // The manager is created vertical and then switched, so the nested list always scrolls
        // horizontally.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.designList.layoutManager = linearLayoutManager
        // A new layout manager is set on every bind. When productV3Details is null, the nested
        // list is cleared so it shows no products.
        if(egbProduct.productV3Details != null) {
            // toMutableList copies the details, so the nested adapter works on its own list and
            // not on the project's collection.
            val adapter = SaveProjectProductAdapter(context, egbProduct.productV3Details!!.toMutableList())
            binding.designList.adapter = adapter
        } else {
            binding.designList.adapter = null
        }
    }

    override fun getFooterLayoutId(): Int? {
        return null
    }
}
