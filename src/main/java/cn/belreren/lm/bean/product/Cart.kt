/*
 * Describes one cart line: product identity, price, quantity, selection and promotion state.
 * Outside code can read `price`, `watermark` and `egoodsStatus` but cannot assign them.
 * `productImg` appends `watermark` to the stored path only when `watermark` is neither null nor
 * empty.
 */
package cn.belreren.lm.bean.product

import android.text.TextUtils

class Cart {
    val cartAddList: Any = Any()

    val cartId: String = ""
    val companyId: Any = Any()
    var price: Float = 0f
        private set
    var productQty = 0
    val productId: String = ""
    /** 水印  */
    var watermark: String? = null
        private set
    val productName: String = ""
    val productRule: String = ""
    val type: Int = 1
    /**
     * 营销活动状态
     */
    val actStatus: String = ""
    /**
     * 营销活动图标
     */
    val actIconImg: String = ""

    /** 是否选中   */
    var isSelect = false
    /** e购商品 是否下架  */
    var egoodsStatus = 0
        private set
    /** 是否有可领取的促销优惠券  */
    var hasDiscount = false
    /** 商品类型  */
    var goodsType = 0
    /** 带水印时返回图片地址加水印 */
    val productImg: String = ""
        get() = if (!TextUtils.isEmpty(watermark)) field + watermark else field

}
