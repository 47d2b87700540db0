/*
 * Holds one page of technology entries in `list` (each a ListBean), along with the page number,
 * page size, row bounds, totals and navigation flags. `navigatepageNums` and `list` stay null
 * until assigned, so callers must check them before reading.
 */
package cn.belreren.lm.bean.process

class ProcessBean {
    var isIsFirstPage = false
    var endRow = 0
    var isIsLastPage = false
    var isHasPreviousPage = false
    var isHasNextPage = false
    var navigateFirstPage = 0
    var navigateLastPage = 0
    var navigatePages = 0
    var nextPage = 0
    var pageNum = 0
    var pageSize = 0
    var pages = 0
    var prePage = 0
    var size = 0
    var startRow = 0
    var total = 0
    var navigatepageNums: List<Int>? = null
    var list: List<ListBean>? = null

    class ListBean {
        var technologyDescribe: String? = null
        var companyId: String? = null
        var imgPath: String? = null
        var checked = false
        var id: String? = null
        var technologyName: String? = null
        var technologyTitle: String? = null
    }
}
