/*
 * Immutable response record: code, untyped data, message text and success flag.
 */
package cn.belreren.cm.bean.design

data class MessageBean(
        val code: Int,
        val data: Any,
        val message: String,
        val success: Boolean
)
