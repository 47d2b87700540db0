/*
 * Mutable status and message pair, defaulting to zero and an empty string.
 */
package cn.belreren.cm.bean.design

class DesignProjectDeleteMessage {
    var status:Int = 0
    var message:String = ""
}
