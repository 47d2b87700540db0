/*
 * Holds one page of technology entries together with the paging data around it: page number and
 * size, row range, total and page counts, the previous and next page numbers, first and last page
 * flags, and the page numbers to show for navigation.
 */
package cn.belreren.cm.bean.process

class ProcessBean {
    var endRow: Int = 0
    var isIsFirstPage: Boolean = false
    var isIsLastPage:Boolean = false
    var list: MutableList<ListBean>? = null
    var navigateFirstPage: Int = 0
    var navigateLastPage: Int = 0
    var navigatePages: Int = 0
    var isHasNextPage: Boolean = false
    var isHasPreviousPage: Boolean = false
    var navigatepageNums: List<Int>? = null
    var nextPage: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var pages: Int = 0
    var prePage: Int = 0
    var size: Int = 0
    var startRow: Int = 0
    var total: Int = 0

    class ListBean {
        /**产品主键id */
        var id: String? = null
        /**生产技能 */
        var technologyName: String?=null
        /**产品图片 */
        var imgPath: String?=null
        /**描述技术 */
        var technologyDescribe: String?=null
        /**
         * Starts false on every new entry.
         */
        var checked: Boolean = false
        var technologyTitle: String? = null
        var companyId: String? = null
    }
}
