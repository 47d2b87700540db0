/*
 * Read-only discount record: each value is fixed at construction, and no field has a default, so
 * every argument must be given.
 */
package cn.belreren.lm.bean.coupondata

class DiscountData(
    val beginTime: String,
    val companyLogo: String,
    val companyName: String,
    val content: String,
    val dicountType: Int,
    val discount: Double,
    val discountId: String,
    val endTime: String,
    val fullPrice: Int,
    val limitedTime: Int,
    val mainCommodities: String,
    val reductionPrice: Int,
    val remark: String,
    val timeType: Int
)
