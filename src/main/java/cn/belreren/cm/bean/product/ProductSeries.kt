/*
 * Serializable record of one series entry; every field defaults to empty, so a no-argument
 * instance is valid, and skuSpecJson holds its SpuItem options.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class ProductSeries(
        val goodsSeries: String = "",
        val productId: String = "",
        val productPicUrls: String = "",
        val seriesShowName: String = "",
        val productName: String = "",
        val actStatus: String = "",
        val actIconImg: String = "",
        val mallSalePrice: String = "",
        val skuSpecJson: MutableList<SpuItem> = mutableListOf()
) : Serializable
