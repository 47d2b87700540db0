/*
 * Describes one order in full: receiver and address, totals, status, settlement state, line items,
 * watermark and discount text, with totals and states settable only inside this class.
 */
package cn.belreren.cm.bean.product

class OrderDetail {
    val orderId: String = ""
    val orderCode: String = ""
    val statusStr: String = ""
    val receiver: String = ""
    val address: String = ""
    val phone: String = ""
    val addDate: String = ""
    var totalFee: Float = 0f
        private set

    var status: Int = 0
        private set
    var totalCount: Int = 0
        private set
    val orderDetailList: List<OrderDetailItem> = arrayListOf()
    var settleStatus: Int = 0
        private set
    /**
     * Typed as Any rather than String as in Order, so callers must check its type before use.
     */
    val remainingTime: Any = Any()
    val waterMark: String = ""
    val discountContent: String = ""
}
