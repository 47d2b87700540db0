/*
 * Reads the virtual detail screen's list of other items, pictures, go icon, case and container
 * layouts, and title and description texts by id from an Activity. Every read searches the current
 * view tree again and casts to the declared class.
 */
package kotlinx.android.synthetic.main.activity_virtual_detail

import android.app.Activity
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.rv_other_vr: RecyclerView get() = findViewById(R.id.rv_other_vr)
val Activity.iv_big_pc: ImageView get() = findViewById(R.id.iv_big_pc)
val Activity.iv_go_vr: ImageView get() = findViewById(R.id.iv_go_vr)
val Activity.iv_main_case: ImageView get() = findViewById(R.id.iv_main_case)
val Activity.cl_case: ConstraintLayout get() = findViewById(R.id.cl_case)
val Activity.cl_container_right: ConstraintLayout get() = findViewById(R.id.cl_container_right)
val Activity.cl_container_bottom: ConstraintLayout get() = findViewById(R.id.cl_container_bottom)
val Activity.cl_container_detail: ConstraintLayout get() = findViewById(R.id.cl_container_detail)
val Activity.tv_virtual_title: TextView get() = findViewById(R.id.tv_virtual_title)
val Activity.tv_virtual_desc: TextView get() = findViewById(R.id.tv_virtual_desc)
