/*
 * Holds a name, a proid and a list of SpuItem entries; Serializable, like SpuItem.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

data class Spu(val data: MutableList<SpuItem> = mutableListOf(), val name: String = "",
               val proid: String = ""): Serializable
