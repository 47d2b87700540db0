/*
 * Only isSelect is settable from outside; area and imgCount have private setters, the rest are
 * val.
 */
package cn.belreren.cm.bean.store

class Case {
    val communityName = ""
    val coverPath = ""
    val house = ""
    val id = ""
    val title = ""
    val map = "map"
    var area = 0
        private set
    var imgCount = 0
        private set
    var isSelect = false
}
