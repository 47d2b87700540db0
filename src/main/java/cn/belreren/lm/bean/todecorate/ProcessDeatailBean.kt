/*
 * Holds one process record as mutable fields: a nullable list of image entries and one nullable
 * technology entry, each described by its own nested class.
 */
package cn.belreren.lm.bean.todecorate

class ProcessDeatailBean {
    var img: List<ImgBean>? = null
    var technology: TechnologyBean? = null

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

    class ImgBean {
        var addTime: String? = null
        /**
         * Starts false on every new instance, and nothing in this class changes it.
         */
        var checked: Boolean = false
        var id: String? = null
        var imgPath: String? = null
        var sort: Int = 0
        var technologyId: String? = null

    }
}
