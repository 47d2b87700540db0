package cn.belreren.cm.bean.todecorate

/**
 * 装修字典：户型和施工方式
 */
class Decorate {

    var apartment: List<ApartmentBean>? = null
    var constructionType: List<WayBean>? = null

    class ApartmentBean {
        var id: String = ""
        var value: String = ""
    }

    class WayBean {
        var id: String = ""
        var value: String = ""
    }
}
