package cn.belreren.cm.bean.product

import android.text.TextUtils

class Product {
    val productId: String = ""
    val productName: String = ""
    val goodsSpecifications: String = ""
    val productPrice: Float = 0.0f

    /**
     * A String here, unlike the Int actStatus in OrderDetailItem.
     */
    val actStatus: String = ""
    val actIconImg: String = ""

    /**
     * Nullable; both null and empty leave productPicUrls unchanged.
     */
    val watermark: String? = null

    // Appends the watermark suffix to the stored URL when one is set
    val productPicUrls: String = ""
        get() = if (!TextUtils.isEmpty(watermark)) {
            // Plain concatenation with no separator: "p.jpg" plus "_w" gives "p.jpg_w".
            field + watermark
        } else {
            field
        }

}
