/*
 * Holds two serializable lists of product images, both empty by default.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable
import java.util.ArrayList

data class ProductImg(
        val mimgPath: List<ProductImgItem> = ArrayList(),
        val dimagePath: List<ProductImgItem> = ArrayList()) : Serializable
