/*
 * Groups three option lists; styles and apartments share an id, type and value shape, while area
 * entries add bounds and a sort key.
 */
package cn.belreren.cm.bean.decorate

class CaseType {


    var style: List<StyleListBean>? = null
    var area: List<AreaListBean>? = null
    var apartment: List<HouseListBean>? = null

    class StyleListBean {

        var id: String = ""
        var type: String = ""
        var value: String = ""
    }

    class AreaListBean {

        var id: String = ""
        var areaName: String = ""
        /**
         * Both bounds default to zero until set.
         */
        var minVal: Int = 0
        var maxVal: Int = 0
        var sort: Int = 0
    }

    class HouseListBean {
        var id: String = ""
        var type: String = ""
        var value: String = ""
    }
}
