/*
 * Serializable pair of image lists, both empty by default, used as ProductDetail.goodsImage.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class ProductImg(
    val mimgPath: List<ProductImgItem> = ArrayList(),
    val dimagePath: List<ProductImgItem> = ArrayList()
) : Serializable
