/*
 * Pairs an integer status, default zero, with a non-null message.
 */
package cn.belreren.lm.bean.todecorate

class ResultBean {
    var status: Int = 0
    var message: String = ""
}
