/*
 * Holds one store's identity, contact, address, logo and link fields, each defaulting to empty.
 */
package cn.belreren.lm.bean.product

data class UnionStore(
    val storeId: String = "",
    val storeName: String = "",
    val contacts: String = "",
    val contactPhone: String = "",
    val areaAddress: String = "",
    val companyLogo: String = "",
    val storeUrl: String = ""
)
