/*
 * Holds one page of case summaries plus paging metadata; every field is mutable and starts at
 * zero, false or null until filled in.
 */
package cn.belreren.lm.bean.decorate

/**
 * 案例列表
 */
class CaseListBean {

    var total: Int = 0
    var size: Int = 0
    var pageSize: Int = 0
    var pageNum: Int = 0
    var pages: Int = 0
    var startRow: Int = 0
    var endRow: Int = 0
    var prePage: Int = 0
    var nextPage: Int = 0
    var isIsFirstPage: Boolean = false
    var isHasPreviousPage: Boolean = false
    var isIsLastPage: Boolean = false
    var isHasNextPage: Boolean = false
    var navigatePages: Int = 0
    var navigateFirstPage: Int = 0
    var navigateLastPage: Int = 0
    var navigatepageNums: List<Int>? = null

    /**
     * Null until set, so readers must check it before iterating.
     */
    var list: List<ListBean>? = null

    class ListBean {
        var id: String? = null
        var title: String? = null
        var coverPath: String? = null
        var style: String? = null
        var house: String? = null
        var area: Int = 0
        /**
         * Per-item selection flag, false until changed.
         */
        var checked: Boolean = false
    }
}
