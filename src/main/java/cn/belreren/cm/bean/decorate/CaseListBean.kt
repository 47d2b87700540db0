/*
 * Mutable holder pairing a list of case summaries with paging counters, all of which start at
 * zero.
 */
package cn.belreren.cm.bean.decorate

class CaseListBean {

    var endRow: Int = 0
    var isHasNextPage: Boolean = false
    var isHasPreviousPage: Boolean = false
    var isIsFirstPage: Boolean = false
    var isIsLastPage: Boolean = false
    var navigateFirstPage: Int = 0
    var navigateLastPage: Int = 0
    var navigatePages: Int = 0
    var nextPage: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var pages: Int = 0
    var prePage: Int = 0
    var size: Int = 0
    var startRow: Int = 0
    var total: Int = 0
    /**
     * Both list and navigatepageNums stay null until assigned, so readers must null-check before
     * iterating.
     */
    var list: List<ListBean>? = null
    var navigatepageNums: List<Int>? = null

    class ListBean {

        var area: Int = 0
        /**
         * Each summary starts unchecked; nothing here changes the flag.
         */
        var checked: Boolean = false
        var coverPath: String? = null
        var house: String? = null
        var id: String? = null
        var style: String? = null
        var title: String? = null
    }
}
