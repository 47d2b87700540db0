package cn.belreren.cm.bean.virtual

/**
 * Paging fields start at zero or false, except isFirstPage, which starts true.
 */
class VirtualBean {

    /**
     * Whether the first page.
     * 是否为第一页。
     */
    var isFirstPage = true
    /**
     * Whether the last page.
     * 是否为最后一页。
     */
    var isLastPage: Boolean = false
    /**
     * Whether has previous page.
     * 是否有前一页。
     */
    var hasPreviousPage: Boolean = false
    /**
     * Whether has next page.
     * 是否有下一页。
     */
    var hasNextPage: Boolean = false
    var size: Int = 0
    /**
     * Current page num.
     * 当前页。
     */
    var pageNum: Int = 0
    /**
     * Number of items per page.
     * 每页显示数量。
     */
    var pageSize: Int = 0
    /**
     * Number of all pages.
     * 总页数。
     */
    var pages: Int = 0
    /**
     * Previous page number.
     * 前一页。
     */
    var prePage: Int = 0
    /**
     * Next page number.
     * 下一页。
     */
    var nextPage: Int = 0
    /**
     * The first row number of the current page.
     * 当前页面第一个元素的行号。
     */
    var startRow: Int = 0
    /**
     * The last row number of the current page.
     * 当前页面最后一个元素的行号。
     */
    var endRow: Int = 0
    /**
     * Total number of records (number of all records).
     * 总记录数（所有记录的数目）。
     */
    var total: Int = 0
    /**
     * Number of pages displayed in the navigation bar.
     * 导航页码数。
     */
    var navigatePages: Int = 0
    /**
     * The first page number of the navigation page.
     * 导航条上的第一页。
     */
    var navigateFirstPage: Int = 0
    /**
     * The last page number of the navigation page.
     * 导航条上的最后一页。
     */
    var navigateLastPage: Int = 0
    /**
     * Stays null until assigned, so readers must treat null separately from an empty list.
     */
    var list: List<ListBean>? = null

    /**
     * String fields are non-null and start empty. area and cost are whole numbers here, unlike the
     * Double values in VirtualDetailBean.
     */
    class ListBean {
        var vrTitle = ""
        var id = ""
        var value = ""
        var area: Int = 0
        var checked: Boolean = false
        var cover = ""
        var cost: Int = 0
        var apartment = ""
        var style = ""
        var constructionType = ""
    }
}
