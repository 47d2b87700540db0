/*
 * Describes one brand product whose image path, when read, gets the watermark appended if one is
 * present.
 */
package cn.belreren.cm.bean.product

import android.text.TextUtils

class BrandProductDetail {
    val productId: String = ""
    val skuName: String = ""
    val waterMark: String = ""
    var mallSalePrice: Float = 0f
        private set
    val actStatus = ""
    val actIconImg = ""

    // 有水印时拼接水印参数
    val skuImagePath: String = ""
        get() = if (TextUtils.isEmpty(waterMark)) {
            field
        } else {
            // Plain concatenation with no separator, so path "p" and watermark "w" give "pw".
            field + waterMark
        }
}
