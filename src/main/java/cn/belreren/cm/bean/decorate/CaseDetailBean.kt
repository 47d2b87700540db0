/*
 * Nested mutable holders for one case, which lists spaces, each listing entries that pair a
 * description with a path.
 */
package cn.belreren.cm.bean.decorate

class CaseDetailBean {

    var area: Int = 0
    var communityName: String? = null
    var cost: Int = 0
    var duration: Int = 0
    var house: String? = null
    var renovationType: String? = null
    var style: String? = null
    var title: String? = null
    var space: List<SpaceBean>? = null

    class SpaceBean {

        var checked: Boolean = false
        var spaceName: String? = null
        var datas: List<DatasBean>? = null

        class DatasBean {

            /**
             * Both fields default to empty strings, not null.
             */
            var description: String = ""
            var path: String = ""
        }
    }
}
