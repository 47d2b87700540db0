/*
 * Models one discount offer for the cart: its kind, time rule, amounts, dates, ids and claim
 * status, plus a checked flag that defaults to false. Only fullPrice, beginTime and checked can
 * change after construction.
 */
package cn.belreren.cm.bean.product

class CartSelectDiscountData(
        val dicountType: Int, //1-满减折扣，2-买赠折扣
        val companyLogo: String,
        val mainCommodities: String,
        val companyName: String,
        val discount: Double,
        val timeType: Int, // 1-活动满足条件后七天内有效，2-每日指定时间内有效，3-活动期间内有效
        val limitedTime: Int,
        val discountAmount: Double,
        val remark: String,
        var fullPrice: Double,
        val content: String,
        var beginTime: String,
        val endTime: String,
        val discountId: String,//优惠券细信息id
        val receiveId: String,//优惠券id用于领取
        val reductionPrice: Double,
        val selfTotalPrice: Double,
        val status: Int,//(1,"已领取"),(2,"立即领取")
        var checked: Boolean = false
)
