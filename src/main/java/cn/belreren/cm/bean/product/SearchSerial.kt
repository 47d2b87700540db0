/*
 * Mutable, serializable search query state; reset clears all of it except the two page sizes.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

class SearchSerial : Serializable {
    var search: String = ""
    var cat: String = ""
    var pageNumber= 1
    var productPriceOrder: String? = null
    var rowsPerPage = 40
    var pageSize = 40
    var classificationId = ""
    var pageNum = 1

    fun reset() {
        search = ""
        cat = ""
        pageNumber = 1
        productPriceOrder = null
        classificationId = ""
        pageNum = 1
    }

    /**
     * Keeps search and cat, clearing only order, classification and both page counters.
     */
    fun resetOrder() {
        pageNumber = 1
        productPriceOrder = null
        classificationId = ""
        pageNum = 1
    }
}
