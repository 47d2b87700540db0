/*
 * Summarises one order for display: codes, receiver, picture URLs, date and settlement state.
 * totalFee, status and totalCount have private setters, so only this class can change them.
 */
package cn.belreren.cm.bean.product

class Order {
    /**
     * 结算状态:0待结算 1已结算
     */
    var settlestatus: Int = 0
    val orderId: String = ""
    val orderCode: String = ""
    val statusStr: String = ""
    val receiver: String = ""
    val phone: String = ""
    val productPicUrls: MutableList<String> = mutableListOf()
    val remainingTime: String = ""
    val addDate: String = ""
    var totalFee: Float = 0f
        private set
    var status: Int = 0
        private set
    var totalCount: Int = 0
        private set

}
