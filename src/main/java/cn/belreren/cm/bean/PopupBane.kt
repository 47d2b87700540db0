/*
 * Pairs a mutable name with a checked flag, defaulting to empty and false.
 */
package cn.belreren.cm.bean

class PopupBane {

    var checked = false
    var name: String = ""
}
