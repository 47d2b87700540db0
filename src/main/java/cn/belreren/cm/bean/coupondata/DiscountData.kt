package cn.belreren.cm.bean.coupondata

/**
 * Every field is required and non-null. fullPrice and reductionPrice are Int, so only discount
 * holds a fractional value.
 */
class DiscountData(
    //开始时间
    val beginTime: String,
    //公司logo
    val companyLogo: String,
    //公司名称
    val companyName: String,
    //发布内容
    val content: String,
    //优惠内容类型 1：满减 2：打折 3：赠送
    val dicountType: Int,
    //打折比列
    val discount: Double,
    //优惠id
    val discountId: String,
    //结束时间
    val endTime: String,
    //满额
    val fullPrice: Int,
    //1：限时 0：非限时
    val limitedTime: Int,
    //主营商品
    val mainCommodities: String,
    //减免额
    val reductionPrice: Int,
    //备注
    val remark: String,
    //时间类型
    val timeType: Int)
