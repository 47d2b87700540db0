/*
 * Company logo and name with a menu list, empty by default.
 */
package cn.belreren.cm.bean.store

data class HomeData(
    val companyLogo: String = "",
    val companyName: String = "",
    val menu: MutableList<HomeItem> = mutableListOf(),
)
