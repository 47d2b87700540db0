/*
 * Company profile: name, introduction text and its list of images.
 */
package cn.belreren.lm.bean.store

data class Company(
    val companyImg: List<CompanyImg> = arrayListOf(),
    val companyIntroduction: String = "",
    val companyName: String = ""
)
