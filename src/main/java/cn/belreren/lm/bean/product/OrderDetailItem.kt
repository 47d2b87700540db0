/*
 * Holds one line of an order: the product ordered, its count and price, with empty or zero
 * defaults.
 */
package cn.belreren.lm.bean.product

data class OrderDetailItem(val count: Int = 0,
                           val orderId: String = "",
                           val price: Float = 0f,
                           val productId: String = "",
                           val productImg: String = "",
                           val productName: String = "",
                           val productRule: String = "")
