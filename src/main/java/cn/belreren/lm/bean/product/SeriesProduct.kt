/*
 * Paged result pairing a total count with a list of SeriesProductDetail entries.
 */
package cn.belreren.lm.bean.product

data class SeriesProduct(
        val total: Int = 0,
        val list: MutableList<SeriesProductDetail> = mutableListOf()){


}
