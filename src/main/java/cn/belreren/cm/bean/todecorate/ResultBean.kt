/*
 * Carries a numeric status, starting at 0, and a non-null message text.
 */
package cn.belreren.cm.bean.todecorate

class ResultBean {
    var status: Int = 0
    var message: String = ""
}
