/*
 * Wraps one item view and caches its child views by id, so a repeated findView for the same id
 * skips findViewById.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.View

class ViewHolder(private var view: View) {

    private var views = SparseArray<View>()

    fun getItemView(): View {
        return view
    }

    private fun <T : View> findView(id: Int): T {
        // 先从缓存中查找, 没有找到再从 View 中查找
        var view = views[id]
        if (view == null) {
            view = this.view.findViewById<View>(id)
            views.put(id, view)
        }
        // The cast is unchecked, so T must match the real view class, or the failure appears at
        // the caller.
        return view as T
    }

    fun setOnClickListener2(id: Int, clickListener: View.OnClickListener) {
        findView<View>(id).setOnClickListener(clickListener)
    }

    companion object {
        fun from(view: View): ViewHolder {
            return ViewHolder(view)
        }
    }

}
