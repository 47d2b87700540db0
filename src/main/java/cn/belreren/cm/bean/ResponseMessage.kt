/*
 * Open base class holding status, code, two message texts, url, interval, expiry and a random
 * string, all mutable.
 */
package cn.belreren.cm.bean

open class ResponseMessage {

    var status = 0
    var code: Int? = null
    var message: String = ""
    var msg: String = ""
    var url: String = ""
    var interval: Long? = null
    var expire: Int? = null
    var random:String = ""

}
