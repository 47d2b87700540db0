/*
 * Wraps discount records in a list that defaults to empty when omitted.
 */
package cn.belreren.lm.bean.coupondata

data class DiscountDataList(
    val discountList: List<DiscountData> = mutableListOf()
)
