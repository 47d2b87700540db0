/*
 * One serializable image entry; path is its only mutable field, so it can be reassigned.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class ProductImgItem(
    val isBaseImage: Int = 0,
    val isShow: Int = 0,
    var path: String = "",
    val sort: Int = 0
) : Serializable
