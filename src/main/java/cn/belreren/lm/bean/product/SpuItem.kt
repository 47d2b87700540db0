/*
 * One entry in an Spu list; only isSelect is var, so it can change in place.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

data class SpuItem(val proid: String = "", val value: String = "", val vid: String = "",
                   var isSelect: Boolean = false):Serializable
