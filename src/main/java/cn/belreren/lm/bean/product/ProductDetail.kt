/*
 * Describes one product in detail: identity, media, spu and sku specifications, price, stock and
 * same-series goods. Fields carry empty, zero or null defaults, and the picture URL gains the
 * watermark on each read. It is Serializable for Java object serialization.
 */
package cn.belreren.lm.bean.product

import android.text.TextUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * 商品模型
 */
class ProductDetail:Serializable{
    val productId: String = ""                                  // 商品id
    val productName: String = ""                               // 商品名
    val productNum: String = ""                                 // 商品编号
    val deliveryDate: String = ""                               // 供货日期
    val seriesShowName: String = ""                             // 系列展示名称
    val video: List<ProductImgItem> = ArrayList()               // 视频商品
    val spuSpecJson: List<Spu> = ArrayList()                    // 当前spu的规格信息
    val skuSpecJson: List<SpuItem> = ArrayList()                // 规格下的子级
    val type = 1
    val productPicUrls: String = ""
        get() {
            // With field "a.jpg" and watermark "x" this returns "a.jpgx"; an empty or null
            // watermark leaves the field unchanged.
            return if (!TextUtils.isEmpty(watermark)) field + watermark else field
        }
    val watermark: String = ""
    val actStatus: String = ""
    val actIconImg: String = ""

    /**
     * Outside code can read but not assign these.
     */
    var goodsImage: ProductImg? = null
        private set
    var goodsJson: Properties? = null
        private set
    var goodsStatus = 0
        private set
    var productPrice = 0f
        private set
    var productStock = 0
        private set
    var sameSeriesGoods: List<ProductSeries>? = null
        private set

}
