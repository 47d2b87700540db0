/*
 * Serializable spec option value; isSelect is the only mutable field, tracking selection.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class SpuItem(
    val proid: String = "",
    val value: String = "",
    val vid: String = "",
    var isSelect:Boolean=false
) : Serializable
