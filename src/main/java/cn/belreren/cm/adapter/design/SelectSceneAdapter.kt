/*
 * Shows the scenes already selected on the design page, each row with a large image and a delete
 * button, bound by position against sceneList. The list is held as given and typed read-only, and
 * there is no setter, so the owner must notify the adapter after changing it. Item clicks go
 * through DesignGridClickListener3 and delete clicks through HolderClickListener. Each is attached
 * only if its listener was registered before the row was bound, and each reads that listener back
 * through the companion getters.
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
import cn.belreren.cm.bean.design.SceneListsBean

class SelectSceneAdapter(mContext: Context, selectSceneLists: List<SceneListsBean>) :
    RecyclerView.Adapter<SelectSceneAdapter.SceneSelectViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private var deleteClickListener: DeleteClickListener? = null
    private val context = mContext
    val sceneList = selectSceneLists

    inner class SceneSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectImage: ImageView = itemView.findViewById<View>(R.id.iv_design_select_view) as ImageView
        val deleteButton: Button = itemView.findViewById<View>(R.id.delete_btn) as Button
    }

    override fun onBindViewHolder(holder: SceneSelectViewHolder, position: Int) {
        // The same context is passed twice, once as a Context and once cast to DesignActivity; any
        // other context type throws ClassCastException.
        ImageLoader.INSTANCE.loadLargeImage(
            sceneList[position].path, holder.selectImage,
            context, context as DesignActivity
        )
        // The item listener is attached only if setItemClickListener ran before this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(
                DesignGridClickListener3(
                    this,
                    holder
                )
            )
        }
        // The delete listener is attached only if setDeleteClickListener ran before this bind.
        if (deleteClickListener != null) {
            holder.deleteButton.setOnClickListener(HolderClickListener(this, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneSelectViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_design_select_scene_view,
            parent, false)
        return SceneSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is read from sceneList on each call, so it reflects the list's size at layout
        // time.
        return sceneList.size
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface DeleteClickListener {
        fun onDeleteClick(view: View, position: Int)
    }

    fun setItemClickListener(mOnItemClickLitener : ItemClickListener) {
        itemClickListener = mOnItemClickLitener
    }

    fun setDeleteClickListener(mOnDeleteClickLitener : DeleteClickListener) {
        deleteClickListener = mOnDeleteClickLitener
    }

    /** Static access for the row click listeners to this adapter's listeners. */
    companion object {
        @JvmStatic fun getItemClickListener(adapter: SelectSceneAdapter) = adapter.itemClickListener
        @JvmStatic fun getDeleteClickListener(adapter: SelectSceneAdapter) = adapter.deleteClickListener
    }
}
