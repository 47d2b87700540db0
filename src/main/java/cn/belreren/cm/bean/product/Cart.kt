/*
 * Models one cart line: the product, its quantity, selection and discount flags, price and goods
 * type, and an image path built on read from the stored path plus any watermark.
 */
package cn.belreren.cm.bean.product

import android.text.TextUtils

class Cart {
    val actIconImg = ""
    val cartAddList: Any = Any()
    val cartId: String = ""
    val companyId: Any = Any()
    val actStatus: String = ""
    var egoodsStatus = 0
        private set
    var isSelect: Boolean = false
    var hasDiscount: Boolean = false
    val productId: String = ""
    val productName: String = ""
    var productQty = 0
    val productRule: String = ""
    var watermark: String? = null
        private set

    var price: Float = 0.toFloat()
        private set

    val type: Int = 1

    /**
     * 1 普通，2 积分
     */
    var goodsType: Int = 0

    // 有水印时拼接水印参数
    val productImg: String = ""
        get() = if (!TextUtils.isEmpty(watermark)) {
            // Only reached when watermark is neither null nor empty, since TextUtils.isEmpty
            // treats null as empty, so a null watermark never adds "null".
            field + watermark
        } else {
            field
        }
}
