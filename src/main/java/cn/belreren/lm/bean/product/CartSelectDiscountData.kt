/*
 * Carries one discount's data: its type, amounts, time window, ids and status. After construction
 * only `fullPrice`, `beginTime` and `checked` can be reassigned, and `checked` defaults to false.
 */
package cn.belreren.lm.bean.product

class CartSelectDiscountData(
    val dicountType: Int,
    val companyLogo: String,
    val mainCommodities: String,
    val companyName: String,
    val discount: Double,
    val timeType: Int,
    val limitedTime: Int,
    val discountAmount: Double,
    val remark: String,
    var fullPrice: Double,
    val content: String,
    var beginTime: String,
    val endTime: String,
    val discountId: String,
    val receiveId: String,
    val reductionPrice: Double,
    val selfTotalPrice: Double,
    val status: Int,
    var checked: Boolean = false
)
