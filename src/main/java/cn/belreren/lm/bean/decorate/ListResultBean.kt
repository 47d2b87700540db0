/*
 * Holds one list result; all fields start null, area included as a String.
 */
package cn.belreren.lm.bean.decorate

class ListResultBean {

    var id: String? = null
    var title: String? = null
    var path: String? = null
    var updateDate: String? = null
    var styleName: String? = null
    var houseName: String? = null
    var area: String? = null
}
