/*
 * Displays scene thumbnails in an AdapterView and overlays two selection views on scenes whose
 * isSelect is set. The scene list is held by reference: setScenes or setTimes replace it,
 * addScenes appends to it, and each of these asks the view to redraw. Rows are recycled through a
 * ViewHolder kept in the view's tag. Every getView rebinds the overlay and thumbnail from the
 * scene at that position.
 */
package cn.belreren.cm.adapter.design

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.base.util.ImageLoader
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.belreren.cm.R
import cn.belreren.cm.activity.design.DesignSceneActivity
import cn.belreren.cm.bean.design.SceneListsBean

class DesignSceneAdapter(
        mData: MutableList<SceneListsBean>,
        mContext: Context) : BaseAdapter() {

    private var scenes: MutableList<SceneListsBean>
    private var context: Context?

    init {
        this.scenes = mData
        context = mContext
    }

    fun getScenes(): List<SceneListsBean> {
        return scenes
    }

    /** The scenes under the names the scene screen uses. */
    fun getTimes(): List<SceneListsBean> = getScenes()

    fun setTimes(sceneListsBeen: List<SceneListsBean>) = setScenes(sceneListsBeen)

    fun setScenes(sceneListsBeen: List<SceneListsBean>) {
        // The cast requires the list to be a MutableList at runtime. addScenes later appends to
        // this same object, so an immutable list would fail there.
        this.scenes = sceneListsBeen as MutableList<SceneListsBean>
        notifyDataSetChanged()
    }

    fun addScenes(sceneListsBeen: List<SceneListsBean>) {
        scenes!!.addAll(sceneListsBeen)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return scenes!!.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val cv: View
        if (convertView == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_design_scene, parent, false)!!
            holder = ViewHolder(cv)
            cv.tag = holder
        } else {
            cv = convertView
            holder = convertView.tag as ViewHolder
        }
        // GONE removes both overlays from the layout for unselected scenes. Both branches are
        // needed because a recycled row carries the previous scene's visibility.
        if (scenes!![position].isSelect) {
            holder.selectSceneIv.visibility = View.VISIBLE
            holder.selectSceneIconIv.visibility = View.VISIBLE
        } else {
            holder.selectSceneIv.visibility = View.GONE
            holder.selectSceneIconIv.visibility = View.GONE
        }
        val bean = scenes!![position]
        val imgUrl = bean.path!!
        val imageView = holder.sceneIv
        // Requires the adapter's context to be a DesignSceneActivity and the scene path to be
        // non-null; otherwise the cast or the !! throws.
        ImageLoader.INSTANCE.loadThumbnail(imgUrl, imageView, context as DesignSceneActivity)
        return cv
    }

    override fun getItem(position: Int): SceneListsBean {
        return scenes!![position]
    }

    override fun getItemId(position: Int): Long {
        // Positions double as ids, so an id names a slot and not a particular scene.
        return position.toLong()
    }

    class ViewHolder(view: View) {
        lateinit var sceneIv: ImageView
        lateinit var selectSceneIv: ImageView
        lateinit var selectSceneIconIv: ImageView

        init {
            ViewHolder_ViewBinding(this, view)
        }
    }

    // Found by ButterKnife through its class name; fills the holder's views.
    class ViewHolder_ViewBinding(private var target: ViewHolder?, view: View) : Unbinder {
        init {
            target!!.sceneIv = Utils.findRequiredViewAsType(view, R.id.scene_iv, "field 'sceneIv'", ImageView::class.java)
            target!!.selectSceneIv = Utils.findRequiredViewAsType(view, R.id.select_scene_iv, "field 'selectSceneIv'", ImageView::class.java)
            target!!.selectSceneIconIv = Utils.findRequiredViewAsType(view, R.id.select_scene_icon_iv, "field 'selectSceneIconIv'", ImageView::class.java)
        }

        override fun unbind() {
            target = null
        }
    }

}
