/*
 * Pairs a name with a mutable checked flag that starts false.
 */
package cn.belreren.lm.bean

class PopupBane {
    var name: String = ""
    var checked: Boolean = false
}
