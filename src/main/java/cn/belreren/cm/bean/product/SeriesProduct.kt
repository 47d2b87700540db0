/*
 * Holds a list of SeriesProductDetail entries together with a total count.
 */
package cn.belreren.cm.bean.product

class SeriesProduct {

    val total: Int = 0

    val list: MutableList<SeriesProductDetail> = mutableListOf()
}
