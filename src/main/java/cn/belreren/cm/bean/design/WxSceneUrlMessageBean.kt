/*
 * Holds a key and a qrcode string, both read-only with preset values.
 */
package cn.belreren.cm.bean.design

class WxSceneUrlMessageBean {
    val key: String = ""
    val qrcode: String = ""
}
