/*
 * Similar-product record; many fields are typed Any and need casting before use, and
 * productPicUrls is computed from the stored URL plus waterMark.
 */
package cn.belreren.cm.bean.product

import android.text.TextUtils

class SimilarityProduct {
    val deliveryDate: Any = Any()

    val goodsImage: Any = Any()

    val goodsJson: Any = Any()

    val goodsStatus: Any = Any()

    val productId: String = ""

    val productName: String = ""

    val productNum: String = ""

    // Returns the picture URL with the watermark suffix appended when one is set
    val productPicUrls: String = ""
        get() {
            // For example, a stored "p.jpg" with waterMark "_w" yields "p.jpg_w"; a null or empty
            // waterMark returns the stored value alone.
            return if (TextUtils.isEmpty(waterMark)) field else field + waterMark
        }

    val waterMark: String = ""

    val productPrice = 0f

    val productStock: Any = Any()

    val sameSeriesGoods: Any = Any()

    val seriesShowName: Any = Any()

    val skuSpecJson: Any = Any()

    val spuSpecJson: Any = Any()

    val type: Any = Any()

    val actStatus: String = ""

    val actIconImg: String = ""
}
