/*
 * Describes one product in a brand's listing. `skuImagePath` returns the stored path with
 * `waterMark` appended whenever `waterMark` is non-empty, and returns the bare path otherwise.
 */
package cn.belreren.lm.bean.product

import android.text.TextUtils

class BrandProductDetail {
    var mallSalePrice = 0f
        private set
    val productId: String = ""
    val skuName: String = ""

    /** 带水印时返回图片地址加水印 */
    val skuImagePath: String = ""
        get() = if (TextUtils.isEmpty(waterMark)) {
            field
        } else {
            field + waterMark
        }

    /** 水印  */
    val waterMark : String = ""

    /** 营销活动状态 */
    val actStatus : String = ""
    /** 营销活动图标 */
    val actIconImg : String = ""


}
