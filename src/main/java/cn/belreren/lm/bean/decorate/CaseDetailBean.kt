/*
 * Describes one case in detail; nested types group image entries under named spaces, and each
 * space carries its own checked flag.
 */
package cn.belreren.lm.bean.decorate

/**
 * 案例详情
 */
class CaseDetailBean {

    var area: Int = 0

    /**
     * Null until set, so callers must handle a missing list.
     */
    var space: List<SpaceBean>? = null

    var cost: Int = 0
    var style: String? = null
    var title: String? = null
    var duration: Int = 0
    var renovationType: String? = null
    var communityName: String? = null
    var house: String? = null

    class SpaceBean {
        var spaceName: String? = null
        var checked: Boolean = false

        var datas: List<DatasBean>? = null

        class DatasBean {
            var path: String? = null
            var description: String? = null
        }
    }
}
