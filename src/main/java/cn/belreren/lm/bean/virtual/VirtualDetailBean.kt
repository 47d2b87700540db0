/*
 * Holds one detail record with Double area and cost, an Int duration and non-null strings that
 * default to empty.
 */
package cn.belreren.lm.bean.virtual

class VirtualDetailBean {
    var area: Double = 0.0
    var cost: Double = 0.0
    var duration: Int = 0
    var cover: String = ""
    var vrUrl: String = ""
    var vrTitle: String = ""
    var communityName: String = ""
    var id: String = ""
    var value: String = ""
}
