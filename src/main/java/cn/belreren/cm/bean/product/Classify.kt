/*
 * Represents a category node whose sublist nests child categories of the same type.
 */
package cn.belreren.cm.bean.product

data class Classify(val id: String = "", val name: String = "", val value: String = "", val sublist: MutableList<Classify> = mutableListOf(), var isSelect: Boolean = false)
