/*
 * Reads the role list by id from an Activity on each access.
 */
package kotlinx.android.synthetic.main.activity_select_role

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.rv_select: RecyclerView get() = findViewById(R.id.rv_select)
