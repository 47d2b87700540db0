/*
 * A tree node with an id, name, value and child list; only `isSelect` is mutable.
 */
package cn.belreren.lm.bean.product

data class Classify(val id: String = "", val name: String = "", val value: String = "", val sublist: List<Classify> = ArrayList(), var isSelect: Boolean = false)
