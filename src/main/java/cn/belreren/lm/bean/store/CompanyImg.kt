/*
 * One company image with its company id, path and sort value.
 */
package cn.belreren.lm.bean.store

data class CompanyImg(
    val companyId: String = "",
    val id: String = "",
    val imgPath: String = "",
    val sort: Int = 0
)
