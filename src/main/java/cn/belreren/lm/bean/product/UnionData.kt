/*
 * Pairs a total count with a list of Product; total is set separately from the list size.
 */
package cn.belreren.lm.bean.product

data class UnionData(val total: Int = 0, val list: MutableList<Product> = mutableListOf())
