/*
 * Groups the case filter options (area ranges, styles and apartment types), each list null until
 * set.
 */
package cn.belreren.lm.bean.decorate

/**
 * 案例类型
 */
class CaseType {

    var area: List<AreaListBean>? = null

    var style: List<StyleListBean>? = null

    var apartment: List<HouseListBean>? = null

    class StyleListBean {
        var id: String = ""
        var type: String = ""
        var value: String = ""
    }

    class AreaListBean {
        var maxVal: Int = 0
        var minVal: Int = 0
        var sort: Int = 0
        var id: String = ""
        var areaName: String = ""
    }

    /**
     * Same fields as StyleListBean, kept as a separate type.
     */
    class HouseListBean {
        var id: String = ""
        var type: String = ""
        var value: String = ""
    }
}
