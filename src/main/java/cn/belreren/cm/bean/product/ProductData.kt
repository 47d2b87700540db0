/*
 * Groups products in two lists plus a total, all defaulting empty.
 */
package cn.belreren.cm.bean.product

data class ProductData(
    val productList: List<Product> = ArrayList(),
    val total: Int = 0,
    val list: List<Product> = ArrayList()
)
