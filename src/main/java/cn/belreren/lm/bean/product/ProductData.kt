/*
 * Holds two product lists and a total count, defaulting to empty and zero.
 */
package cn.belreren.lm.bean.product

import java.util.ArrayList

data class ProductData(val productList: List<Product> = ArrayList(),
                       val total: Int = 0,
                       val list: List<Product> = ArrayList())
