/*
 * A serializable product detail combining price, stock, spec lists, same-series goods and image
 * sets, whose picture URL getter reads watermark on every access.
 */
package cn.belreren.cm.bean.product

import android.text.TextUtils
import java.io.Serializable

class ProductDetail : Serializable {

    val productName: String = ""

    val productNum: String = ""

    val seriesShowName: String = ""

    val productId: String = ""

    val productStock = 0

    val deliveryDate: String = ""

    val video: List<ProductImgItem> = ArrayList()

    val productPrice: Float = 0.0f

    val spuSpecJson: List<Spu> = ArrayList()

    val skuSpecJson: List<SpuItem> = ArrayList()

    val goodsJson: Properties? = null

    val sameSeriesGoods: List<ProductSeries>? = null

    val type:Int =1


    // Appends the watermark suffix to the stored URL when one is set
    val productPicUrls: String = ""
        get() = if (!TextUtils.isEmpty(watermark)) {
            // A stored "a.jpg" with watermark "?w=1" reads back as "a.jpg?w=1"; the suffix is
            // added per read, never stored.
            field + watermark
        } else {
            field
        }

    /**
     * Non-null, so only the empty check skips the suffix.
     */
    val watermark: String = ""

    val actStatus: String = ""
    val actIconImg: String = ""

    val goodsStatus = 0

    val goodsImage: ProductImg? = null

}
