/*
 * Company name and introduction plus its ordered list of CompanyImg entries.
 */
package cn.belreren.cm.bean.store

data class Company(
    val companyImg: List<CompanyImg> = arrayListOf(),
    val companyIntroduction: String = "",
    val companyName: String = ""
)
