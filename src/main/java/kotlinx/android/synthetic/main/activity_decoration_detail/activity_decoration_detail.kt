/*
 * Looks up the decoration detail screen's case lists, big picture, previous and next arrows, case
 * count and title texts, and four container layouts by id on an Activity. Each read is a fresh
 * findViewById, so code that touches one view many times pays for a tree search each time.
 */
package kotlinx.android.synthetic.main.activity_decoration_detail

import android.app.Activity
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.widget.VpRecyView
import cn.belreren.cm.R

/**
 * rv_main_case and rv_main_case_other are declared as VpRecyView, so reading either casts to that
 * class and throws ClassCastException if the layout puts a plain RecyclerView under the id.
 */
val Activity.rv_main_case: VpRecyView get() = findViewById(R.id.rv_main_case)
val Activity.rv_main_case_other: VpRecyView get() = findViewById(R.id.rv_main_case_other)
val Activity.rv_other_case: RecyclerView get() = findViewById(R.id.rv_other_case)
val Activity.iv_big_pc: ImageView get() = findViewById(R.id.iv_big_pc)
val Activity.iv_open_main_case_other: ImageView get() = findViewById(R.id.iv_open_main_case_other)
val Activity.iv_previous: ImageView get() = findViewById(R.id.iv_previous)
val Activity.iv_next: ImageView get() = findViewById(R.id.iv_next)
val Activity.tv_case_num: TextView get() = findViewById(R.id.tv_case_num)
val Activity.tv_case_title: TextView get() = findViewById(R.id.tv_case_title)
val Activity.tv_case_project: TextView get() = findViewById(R.id.tv_case_project)
val Activity.tv_case_title_one: TextView get() = findViewById(R.id.tv_case_title_one)
val Activity.tv_case_project_one: TextView get() = findViewById(R.id.tv_case_project_one)
val Activity.cl_container_right: ConstraintLayout get() = findViewById(R.id.cl_container_right)
val Activity.cl_container_bottom: ConstraintLayout get() = findViewById(R.id.cl_container_bottom)
val Activity.cl_container_detail: ConstraintLayout get() = findViewById(R.id.cl_container_detail)
val Activity.cl_container_other: ConstraintLayout get() = findViewById(R.id.cl_container_other)
