/*
 * Shows the products currently chosen on the design page as thumbnail rows, each with a delete
 * button. Assigning a new productList through its setter calls notifyDataSetChanged and redraws
 * every row; changing items inside the same list does not notify. A null list counts as empty. The
 * row and the delete button each get a listener object only if the matching interface was
 * registered before binding. DesignGridClickListener1 and DesignGridClickListener2 read the
 * private listeners back through the companion getters.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.bean.buy.ProductBeanV4

class SelectProductAdapter(mContext: Context,
                           productList: MutableList<ProductBeanV4>?) : RecyclerView.Adapter<SelectProductAdapter.ProductSelectViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private var deleteClickListener: DeleteClickListener? = null

    /**
     * Assigning this property, including assigning null, stores the list and redraws all rows at
     * once.
     */
    var productList = productList
        set(selectProductList) {
            field = selectProductList
            this.notifyDataSetChanged()
    }

    private val context: Context = mContext

    inner class ProductSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectImage: ImageView = itemView.findViewById<View>(R.id.iv_design_select_view) as ImageView
        val deleteButton: Button = itemView.findViewById<View>(R.id.delete_btn) as Button
    }

    override fun onBindViewHolder(holder: ProductSelectViewHolder, position: Int) {
        // The !! cannot fail here for a null list, because getItemCount then returns 0 and no row
        // is bound; the context must be a DesignActivity.
        ImageLoader.INSTANCE.loadThumbnailWithSuffix(productList!![position].skuImagePath,
            holder.selectImage, context as DesignActivity, null)

        // Item clicks are wired only after setItemClickListener has been called; rows bound
        // earlier stay without a listener until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(
                DesignGridClickListener1(
                    this,
                    holder
                )
            )
        }
        // The delete button follows the same rule, depending on whether a DeleteClickListener was
        // registered before this bind.
        if (deleteClickListener != null) {
            holder.deleteButton.setOnClickListener(
                DesignGridClickListener2(
                    this,
                    holder
                )
            )
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface DeleteClickListener {
        fun onDeleteClick(view: View, position: Int)
    }

    fun setItemClickListener(mOnItemClickLitener: ItemClickListener) {
        itemClickListener = mOnItemClickLitener
    }

    fun setDeleteClickListener(mOnDeleteClickLitener: DeleteClickListener) {
        deleteClickListener = mOnDeleteClickLitener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSelectViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_design_select_view,
            parent, false)
        return ProductSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example a null list gives 0 rows, and a list of three products gives 3.
        return if (productList == null) 0 else productList!!.size
    }

    /** Static access for the row click listeners to this adapter's listeners. */
    companion object {
        @JvmStatic fun getItemClickListener(adapter: SelectProductAdapter) = adapter.itemClickListener
        @JvmStatic fun getDeleteClickListener(adapter: SelectProductAdapter) = adapter.deleteClickListener
    }
}
