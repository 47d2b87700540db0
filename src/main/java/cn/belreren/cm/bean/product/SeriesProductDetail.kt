package cn.belreren.cm.bean.product

import android.text.TextUtils

class SeriesProductDetail {

    val productId: String = ""

    val productName: String = ""

    // Returns the picture URL with the watermark suffix appended when one is set
    val productPicUrls: String = ""
        get() {
            // For example, "a.jpg" with waterMark "?wm" gives "a.jpg?wm"; a null or empty
            // waterMark returns the stored URL.
            return if (TextUtils.isEmpty(waterMark)) field else field + waterMark
        }

    val waterMark: String = ""

    val mallSalePrice: Float = 0f

    val actStatus: String = ""

    val actIconImg: String = ""
}
