/*
 * Describes a named, typed entry and its parameter records, each with ids, a sort value, a choice
 * flag and extras.
 */
package cn.belreren.cm.bean.design

class DesignSaveTypeListBean {
    var name: String? = null
    var type: String? = null
    var params: List<ParamsBean>? = null

    /**
     * Declared inner, so creating one needs an enclosing instance.
     */
    inner class ParamsBean {
        var dictid: String? = null
        var parentid: String? = null
        var dateType = 0
        var name: String? = null
        var isChoice = false
        var seqid: String? = null
        var sort = 0
        var extend1: Any? = null
        var extend2: Any? = null
        var extend3: Any? = null
    }
}
