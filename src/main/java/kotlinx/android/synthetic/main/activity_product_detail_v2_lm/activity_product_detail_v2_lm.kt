/*
 * Reads the lm product detail screen's views by id from an Activity. Its names match those in
 * package activity_product_detail_v2 except product_detail_v2_act_price_im, which stands where
 * pic_act_price_im does there; since every id comes from one R class, an accessor finds whichever
 * view carries its id in the current tree.
 */
package kotlinx.android.synthetic.main.activity_product_detail_v2_lm

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.belreren.cm.R

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_cart: ImageView get() = findViewById(R.id.iv_cart)
val Activity.iv_pic: ImageView get() = findViewById(R.id.iv_pic)
val Activity.product_detail_v2_act_price_im: ImageView get() = findViewById(R.id.product_detail_v2_act_price_im)
val Activity.rg_product_tap: RadioGroup get() = findViewById(R.id.rg_product_tap)
val Activity.tv_add_cart: TextView get() = findViewById(R.id.tv_add_cart)
val Activity.tv_delivery_time: TextView get() = findViewById(R.id.tv_delivery_time)
val Activity.tv_pic_count: TextView get() = findViewById(R.id.tv_pic_count)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.tv_product_name: TextView get() = findViewById(R.id.tv_product_name)
val Activity.tv_stock: TextView get() = findViewById(R.id.tv_stock)
val Activity.vp_main_pic: ViewPager get() = findViewById(R.id.vp_main_pic)
