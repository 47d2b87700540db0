/*
 * Mutable plain class, not data, so equality compares object identity.
 */
package cn.belreren.cm.bean.store

class Img {
    var status: Int = 0
    var param: String = ""
    var addTime: String = ""
    var id: String = ""
    var path: String = ""
    var scene: String = ""
    var type: String = ""
}
