/*
 * Holds company branding plus the list of home menu items.
 */
package cn.belreren.lm.bean.store

data class HomeData(
    val companyLogo: String = "",
    val companyName: String = "",
    val menu: MutableList<HomeItem> = mutableListOf(),
)
