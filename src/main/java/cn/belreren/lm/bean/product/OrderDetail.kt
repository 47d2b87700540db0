/*
 * Holds one order's full details: status, receiver, address, totals, discount content, watermark
 * and its OrderDetailItem lines. `remainingTime` is typed Any, so callers must check its type
 * before use.
 */
package cn.belreren.lm.bean.product

class OrderDetail {
    var status = 0
        private set
    val statusStr: String = ""
    val addDate: String = ""
    val receiver: String = ""
    val phone: String = ""

    val address: String = ""

    val orderDetailList: List<OrderDetailItem> = ArrayList()

    var totalFee = 0.0f
        private set
    var totalCount = 0
        private set

    val orderId: String = ""

    val orderCode: String = ""
    val remainingTime: Any = Any()


    /** 优惠内容  */
    val discountContent: String = ""
    /** 水印  */
    val waterMark: String = ""


    /** 结算状态  */
    var settleStatus = 0
        private set
}
