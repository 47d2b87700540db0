/*
 * Binds a list of product image paths to RecyclerView rows and loads each path as a thumbnail into
 * the row's ImageView. The context must be a DesignActivity, because binding casts it to one for
 * the image loader. A row tap goes to a DesignLetterClickListener built from this adapter and the
 * holder. That listener can read the registered callback back through the static
 * getItemClickListener.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.bean.buy.ProductBeanV4

class DesignProductPicAdapter(mData: MutableList<ProductBeanV4.DimagePathsBean>, mContext: Context) : RecyclerView.Adapter<DesignProductPicAdapter.ProductPicViewHolder>() {

    private var itemClickListener : ProductPicClickListener? = null
    private val context = mContext
    private val pics = mData

    override fun onBindViewHolder(holder: ProductPicViewHolder, position: Int) {
        val imagePath = pics[position].path
        ImageLoader.INSTANCE.loadThumbnailWithSuffix(imagePath, holder.image, context as DesignActivity, null)

        // The click handler is attached only if a listener is set at bind time. Rows bound before
        // setItemClickListener get no handler until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(DesignLetterClickListener(this,holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPicViewHolder {
        // Inflating with a null root means the layout_ attributes on the item's root are not
        // applied against the RecyclerView.
        val view = View.inflate(context, R.layout.item_design_detail_product_pic, null)
        return ProductPicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return pics.size
    }

    fun setItemClickListener(itemClickListener: ProductPicClickListener)  {
        this.itemClickListener = itemClickListener
    }

    interface ProductPicClickListener {
        fun onItemClick(view: View, position: Int)
    }


    companion object {
        @JvmStatic
        fun getItemClickListener(adapter: DesignProductPicAdapter): ProductPicClickListener? {
            return adapter.itemClickListener
        }
    }

    inner class ProductPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image : ImageView = itemView.findViewById<View>(R.id.product_iv) as ImageView
    }
}
