/*
 * Holds one detail record: an optional list of images plus an optional technology record. Every
 * field is mutable and starts as null, zero or false until something assigns it.
 */
package cn.belreren.cm.bean.todecorate

class ProcessDeatailBean {
    var img: List<ImgBean>? = null
    var technology: TechnologyBean? = null

    class ImgBean {
        var addTime: String? = null
        var id: String? = null
        var imgPath: String? = null
        var sort: Int = 0
        var technologyId: String? = null
        var checked: Boolean = false
    }

    class TechnologyBean {
        var addTime: String? = null
        var companyId: String? = null
        var id: String? = null
        var modifyTime: String? = null
        var status: Int = 0
        var technologyDescribe: String? = null
        var technologyName: String? = null
        var technologyTitle: String? = null
    }
}
