/*
 * Summarises one order: codes, receiver, status, totals, picture URLs and remaining time. Outside
 * code can read `status`, `totalFee` and `totalCount` but cannot assign them.
 */
package cn.belreren.lm.bean.product

class Order {
    var settlestatus = 0
    val receiver: String = ""
    val addDate: String = ""
    var status = 0
        private set
    val orderCode : String = ""
    val orderId : String = ""
    val phone : String = ""
    val statusStr : String = ""
    /**
     * 商品总价
     */
    var totalFee = 0.0f
        private set
    var totalCount = 0
        private set
    val productPicUrls: List<String> = ArrayList()

    /** 订单倒计时时间  */
    val remainingTime: String = ""
}
