/*
 * Lists the scenes offered in the design page's selection popup, one image per row, with a mark
 * shown when the scene's select flag is true. Rows are bound by position against sceneList, the
 * list passed in. Whoever changes that list must notify the adapter before the change shows. A
 * click listener is set on a row only if an ItemClickListener was registered before binding.
 * DesignSceneSelectClickListener gets this adapter, the holder and the position, and reads the
 * private listener back through the companion getter.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ImageLoader
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignActivity
import cn.belreren.cm.bean.design.SceneListsBean

class SceneSelectPopupAdapter(mContext: Context, mDesignPopupRvBeen: MutableList<SceneListsBean>) :
    RecyclerView.Adapter<SceneSelectPopupAdapter.SceneViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private val context = mContext
    val sceneList = mDesignPopupRvBeen

    inner class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both casts throw if the inflated layout lacks these ids or uses a different view type
         * for them.
         */
        val selectView: ImageView = itemView.findViewById<View>(R.id.iv_design_select_view) as ImageView
        val isSelectView: ImageView = itemView.findViewById<View>(R.id.iv_design_is_select) as ImageView
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {

        // Visibility is set in both branches, so a recycled row shows only the current scene's
        // select state.
        if (sceneList[position].select) {
            holder.isSelectView.visibility = View.VISIBLE
        } else {
            holder.isSelectView.visibility = View.GONE
        }

        // The context is cast to DesignActivity; any other context throws ClassCastException.
        ImageLoader.INSTANCE.loadSmallImage(sceneList[position].path, holder.selectView, context as DesignActivity)

        if (itemClickListener != null) {
            // The position is captured at bind time and passed to the listener as is; it is not
            // read again when the click happens.
            holder.itemView.setOnClickListener(
                DesignSceneSelectClickListener(
                    this,
                    holder,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_design_select_popup_scene_view,
            parent, false)
        return SceneViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows sceneList's current size; positions are valid only while the list is
        // not shrunk without a notify.
        return sceneList.size
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setItemClickListener(mOnItemClickLitener: ItemClickListener) {
        itemClickListener = mOnItemClickLitener
    }

    /** Static access for the row click listeners to this adapter's listeners. */
    companion object {
        @JvmStatic fun getItemClickListener(adapter: SceneSelectPopupAdapter) = adapter.itemClickListener
    }
}
