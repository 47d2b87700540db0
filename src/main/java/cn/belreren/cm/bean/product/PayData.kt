/*
 * Holds an order's id and code as read-only strings initialized empty.
 */
package cn.belreren.cm.bean.product

class PayData {
    val orderId = ""
    val orderCode = ""
}
