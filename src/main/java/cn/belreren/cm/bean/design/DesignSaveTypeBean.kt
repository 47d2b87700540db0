/*
 * Mutable holder for a named, typed group of parameter entries, each entry a nested ParamsBean.
 */
package cn.belreren.cm.bean.design

class DesignSaveTypeBean {
    var name: String? = null
    var params: List<ParamsBean>? = null
    var type: String? = null

    class ParamsBean {
        var count: Any? = null
        var dictid: String? = null
        var extend1: Any? = null
        var extend2: Any? = null
        var extend3: Any? = null
        /**
         * Inferred as Boolean and defaults to false; because the name starts with "is", JVM
         * callers see isChoice() and setChoice().
         */
        var isChoice = false
        var lgmDictContentId: String? = null
        var name: String? = null
        var params: Any? = null
        var parentid: String? = null
        var sort = 0
    }

    companion object
}
