/*
 * Holds one detail record. The last three text fields are vals, so Kotlin code cannot reassign
 * them after construction.
 */
package cn.belreren.cm.bean.virtual

class VirtualDetailBean {
    var cost: Double = 0.toDouble()
    var duration: Int = 0
    var cover = ""
    var vrUrl = ""
    var vrTitle = ""
    var communityName = ""
    var id = ""
    var value = ""
    var area = 0.0
    val constructionType = ""
    val renovation = ""
    val apartment = ""
}
