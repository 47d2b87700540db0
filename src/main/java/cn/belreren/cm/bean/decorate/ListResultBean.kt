/*
 * Mutable holder for one list entry; every field is a nullable string defaulting to null.
 */
package cn.belreren.cm.bean.decorate

class ListResultBean {

    var id: String? = null

    var title: String? = null

    var area: String? = null

    var styleName: String? = null

    var houseName: String? = null

    var updateDate: String? = null


    var path: String? = null
}
