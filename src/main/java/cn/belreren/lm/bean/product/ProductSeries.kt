/*
 * Serializable record of one product series: IDs, picture URLs, names, activity status and icon,
 * and SpuItem entries.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
data class ProductSeries(val goodsSeries : String = "",
                         val productId : String = "",
                         val productPicUrls : String = "",
                         val seriesShowName : String = "",
                         val productName : String = "",
                         val actStatus : String = "",
                         val actIconImg : String = "" ,
                         val skuSpecJson : MutableList<SpuItem> = mutableListOf()
                    ) : Serializable
