/*
 * Declares, inside an otherwise empty class, a RecyclerView holder for a product row with a
 * picture, name, count, format and two price fields. A nested binding class looks up those six
 * views by id and assigns them to the holder.
 */
package cn.belreren.cm.adapter.design

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.belreren.cm.R
import android.view.View

class DesignProductLikeAdapter {
    /**
     * The constructor does not build a binding, so a ViewHolder_ViewBinding must be created for
     * the holder before any field is read; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var productPic: ImageView
        lateinit var productName: TextView
        lateinit var productNum: TextView
        lateinit var productFormat: TextView
        lateinit var productPriceRetail: TextView
        lateinit var productPrice: TextView

    }

    // Found by ButterKnife through its class name; fills the holder's views.
    class ViewHolder_ViewBinding(  private var target: ViewHolder?, view: View) : Unbinder {
        init {
            // Each lookup throws if the id is missing from the view or the view has another type,
            // and the field description is used in the message.
            target!!.productPic = Utils.findRequiredViewAsType(view, R.id.iv_buy_productitem_pic, "field 'productPic'", ImageView::class.java)
            target!!.productName = Utils.findRequiredViewAsType(view, R.id.tv_buy_productitem_name, "field 'productName'", TextView::class.java)
            target!!.productNum = Utils.findRequiredViewAsType(view, R.id.tv_buy_productitem_num, "field 'productNum'", TextView::class.java)
            target!!.productFormat = Utils.findRequiredViewAsType(view, R.id.tv_buy_productitem_format, "field 'productFormat'", TextView::class.java)
            target!!.productPriceRetail = Utils.findRequiredViewAsType(view, R.id.tv_buy_productitem_price_retail, "field 'productPriceRetail'", TextView::class.java)
            target!!.productPrice = Utils.findRequiredViewAsType(view, R.id.tv_buy_productitem_price, "field 'productPrice'", TextView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }
}
