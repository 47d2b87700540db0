/*
 * One serializable image entry: path, sort value and integer flags.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

data class ProductImgItem(
        val isBaseImage: Int = 0,
        val isShow: Int = 0,
        var path: String = "",
        val sort: Int = 0) : Serializable
