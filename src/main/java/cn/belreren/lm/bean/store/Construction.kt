/*
 * Describes one construction entry, its images and its sort order.
 */
package cn.belreren.lm.bean.store

/**
 * Equality and hashCode include the mutable isSelect, so toggling it changes both.
 */
data class Construction(
    val constructionDescribe: String = "",
    val constructionTitle: String = "",
    val constructionType: String = "",
    val imgList: MutableList<ConstructionImg> = mutableListOf(),
    val sort: Int = 0,
    var isSelect: Boolean = false
)
