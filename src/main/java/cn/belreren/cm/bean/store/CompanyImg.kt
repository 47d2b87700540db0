/*
 * One company image path, tied to companyId, carrying an Int sort value.
 */
package cn.belreren.cm.bean.store

data class CompanyImg(
    val companyId: String = "",
    val id: String = "",
    val imgPath: String = "",
    val sort: Int = 0
)
