/*
 * Serializable named spec group: a proid plus its list of SpuItem options.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class Spu(
    val data: MutableList<SpuItem> = mutableListOf(),
    val name: String = "",
    val proid: String = ""
) : Serializable
