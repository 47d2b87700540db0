/*
 * Holds mutable, serializable search state with paging and price ordering; reset() clears
 * everything, while resetOrder() keeps search and cat.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

class SearchSerial : Serializable {

    var search = ""
    var cat : String? = ""

    /**
     * Both reset methods set pageNumber and pageNum back to 1 but leave rowsPerPage and pageSize
     * as they are.
     */
    var pageNumber = 1
    var rowsPerPage = 40

    var pageSize = 40
    var pageNum = 1

    var productPriceOrder : String? = null
    var classificationId = ""

    fun reset() {
        search = ""
        cat = ""
        pageNumber = 1
        productPriceOrder = null
        classificationId = ""
        pageNum = 1
    }

    fun resetOrder() {
        pageNumber = 1
        productPriceOrder = null
        classificationId = ""
        pageNum = 1
    }
}
