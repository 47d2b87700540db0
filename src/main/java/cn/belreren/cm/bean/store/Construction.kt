/*
 * Holds one titled construction entry and its images; only isSelect can change after creation.
 */
package cn.belreren.cm.bean.store

data class Construction(
    val constructionDescribe: String = "",
    val constructionTitle: String = "",
    val constructionType: String = "",
    val imgList: MutableList<ConstructionImg> = mutableListOf(),
    val sort: Int = 0,
    var isSelect: Boolean = false,
)
