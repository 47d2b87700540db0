package app.ui.adapter2

import android.view.View

/**
 * Click on a row of a LoadMoreAdapter (also used for its load-more row): the clicked view, its
 * position and the item bound there (null for rows without an item).
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int, item: Any?)
}
