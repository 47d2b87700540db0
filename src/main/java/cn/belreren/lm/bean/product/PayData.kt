/*
 * Holds an order id and code; both are read-only empty strings.
 */
package cn.belreren.lm.bean.product

class PayData {
    val orderId = ""
    val orderCode = ""
}
