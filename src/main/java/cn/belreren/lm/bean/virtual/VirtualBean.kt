/*
 * Holds one page of a paged listing: integer counters for the page number, size, totals and
 * navigation bounds, plus a nullable list of entries whose strings are never null.
 */
package cn.belreren.lm.bean.virtual

class VirtualBean {
    var endRow: Int = 0
    var nextPage: Int = 0
    var isLastPage: Boolean = false
    /**
     * Starts true while isLastPage starts false, so a fresh instance reads as a first page.
     */
    var isFirstPage: Boolean = true
    var prePage: Int = 0
    var pageSize: Int = 0
    var pageNum: Int = 0
    var navigateLastPage: Int = 0
    var total: Int = 0
    var pages: Int = 0
    var size: Int = 0
    var startRow: Int = 0
    var hasPreviousPage: Boolean = false
    var hasNextPage: Boolean = false
    var navigatePages: Int = 0
    var navigateFirstPage: Int = 0
    var list: List<ListBean>? = null

    class ListBean {
        var area: Int = 0
        var vrTitle: String = ""
        var checked: Boolean = false
        var cover: String = ""
        var cost: Int = 0
        var value: String = ""
        var id: String = ""
    }
}
