/*
 * Holds one order line's product, quantity, unit price and activity marker, with every field
 * defaulted.
 */
package cn.belreren.cm.bean.product

data class OrderDetailItem(
    val count: Int = 0,
    val orderId: String = "",
    val price: Float = 0F,
    val productId: String = "",
    val productImg: String = "",
    val productName: String = "",
    val productRule: String = "",
    val actStatus: Int = 0,
    val actIconImg: String = ""
)
