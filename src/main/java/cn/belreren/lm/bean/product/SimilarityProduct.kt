/*
 * Holds one product record; every parameter has a default, so an instance can be built with no
 * arguments.
 */
package cn.belreren.lm.bean.product

/**
 * Loosely typed fields default to a fresh Any() rather than null, and Any() compares by identity,
 * so two default-built instances are never equal.
 */
data class SimilarityProduct(val deliveryDate: Any? = Any(), val goodsImage: Any? = Any(),
                             val goodsJson: Any? = Any(), val goodsStatus: Any? = Any(),
                             val productId: String = "", val productName: String = "",
                             val productNum: String = "", val productPicUrls: String = "", val productPrice: Float = 0f,
                             val productStock: Any? = Any(), val sameSeriesGoods: Any? = Any(), val seriesShowName: Any? = Any(),
                             val skuSpecJson: Any? = Any(), val spuSpecJson: Any? = Any(), val type: Any? = Any(),
                             val actStatus: String = "", val actIconImg: String = "")
