/*
 * Declares the same ten names as package activity_add_address, in another order. Both read their
 * ids from the one cn.belreren.cm.R, so either accessor finds whichever view carries that id in
 * the current tree, and importing both packages into one file makes the names ambiguous.
 */
package kotlinx.android.synthetic.main.activity_add_address_lm

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import cn.belreren.cm.R

val Activity.edit_detail_address: EditText get() = findViewById(R.id.edit_detail_address)
val Activity.edit_user_name: EditText get() = findViewById(R.id.edit_user_name)
val Activity.edit_user_phone: EditText get() = findViewById(R.id.edit_user_phone)
val Activity.tv_city: TextView get() = findViewById(R.id.tv_city)
val Activity.tv_county: TextView get() = findViewById(R.id.tv_county)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_province: TextView get() = findViewById(R.id.tv_province)
val Activity.tv_save: TextView get() = findViewById(R.id.tv_save)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.tv_town: TextView get() = findViewById(R.id.tv_town)
