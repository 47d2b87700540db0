/*
 * Image record whose four string fields all default to empty.
 */
package cn.belreren.cm.bean.store

data class ConstructionImg(
    val addTime: String = "",
    val constructionId: String = "",
    val id: String = "",
    val imgPath: String = ""
)
